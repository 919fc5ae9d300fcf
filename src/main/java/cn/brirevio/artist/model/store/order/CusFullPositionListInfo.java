/*
 * Groups a parent order with its sub orders for the full-payment order list. addOrderInfo builds
 * the sub order list and keeps totalFee and premium as running sums. getCardAddBatReqStr turns the
 * same list into a batch order JSON body.
 */
package cn.brirevio.artist.model.store.order;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆用户的全款下单列表数据对象
 */
public class CusFullPositionListInfo {
    /**
     * 父订单id
     */
    public String orderId;
    /**
     * 父订单号
     */
    public String order_num;
    /**
     * 运费
     */
    public float fare;
    //总金额
    public float totalFee;
    //保费
    public float premium;
    //订单状态
    public int orderStatus;
    //是否可以删除 1允许删除 0 不允许删除
    public int can_delete;
    /**
     * 订单配送方式，1：平台配送，2：仓库自提，3：
     */
    public int distri_type;
    /**
     * 子订单项 各个childItem
     */
    public List<FullPositionOrderInfo> subOrderList;

    /**
     * 进单批量下单 请求数据
     *
     * @return 数组
     */
    public String getCardAddBatReqStr() {

        // With no sub orders there is no request, so callers get null rather than an empty JSON
        // array.
        if (subOrderList == null || subOrderList.isEmpty()) {
            return null;
        }
        List<AddBatItem> list = new ArrayList<>();

        for (int i = 0; i < subOrderList.size(); i++) {
            // The sub order's num becomes amt; for example, sku_id "A" with num 2 gives an item
            // with amt 2 and sku_id "A".
            list.add(new AddBatItem(subOrderList.get(i).sku_id, subOrderList.get(i).num));
        }
        return new Gson().toJson(list);
    }

    public void addOrderInfo(FullPositionOrderInfo orderInfo) {
        if (subOrderList == null) {
            subOrderList = new ArrayList<>();
        }
        subOrderList.add(orderInfo);
        // The sums only grow, so adding the same item twice counts it twice; for example, items
        // with delivery_amount 100 and 50 raise totalFee by 150.
        totalFee += orderInfo.delivery_amount;
        premium += orderInfo.premium;
    }
}
