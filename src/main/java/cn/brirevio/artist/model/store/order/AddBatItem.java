/*
 * One entry of a batch order request, pairing a SKU id with an order amount;
 * CusFullPositionListInfo turns lists of these into JSON.
 */
package cn.brirevio.artist.model.store.order;

/**
 * 进单批量下单 请求单条数据
 */
public class AddBatItem {

    /**
     * 数量 下单数量
     */
    public int amt;
    /**
     * skuid
     */
    public String sku_id;

    public AddBatItem(String sku_id,int amt){
        super();
        this.amt = amt;
        this.sku_id = sku_id;
    }
}
