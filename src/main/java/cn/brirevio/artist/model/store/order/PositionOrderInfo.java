/*
 * Describes one held position in the trading order list: ids, quantities, direction, prices,
 * profit and loss, stop-profit and stop-loss settings, and display strings for the holdings list.
 * It is Parcelable so it can be passed between Android components, but the parcel carries only
 * twelve fields. Every other field of an object rebuilt by CREATOR is left at 0 or null.
 * writeToParcel and createFromParcel must list those fields in the same order and with the same
 * types, since a Parcel is read back in sequence with no field names.
 */
package cn.brirevio.artist.model.store.order;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brirevio.artist.model.store.SkuDetailInfo;

/**
 * 交易订单列表 数据
 */
public class PositionOrderInfo implements Parcelable {

    public float commodityId;
    /**
     * 保留头寸id
     */
    public String holdPositionId;
    /**
     * 委托买入价中的“保留头寸价”
     */
    public float holdPositionPrice;
    /**
     * 持有数量，手数，如果是头部卖出则用负数表示
     */
    public int holdQuantity;
    /**
     * 买卖方向，1买，2卖
     */
    public int openDirector;
    /**
     * 头寸数量(手数)
     */
    public int num;
    /**
     * 商品交易单位
     */
    public SkuDetailInfo skuVO;
    /**
     * 盈亏
     */
    public float profitLoss;
    /**
     * 上笔预付款
     */
    public float agreeMargin;
    /**
     * 此时市价(商品价格)
     */
    public float skuPrice;
    /**
     * 凭证id
     */
    public long voucherId;
    /**
     * 止盈订单id
     */
    public String tpLimitOrderId;
    /**
     * 止盈价格
     */
    public float tpPrice;
    /**
     * 止损订单id
     */
    public String slLimitOrderId;
    /**
     * 止损价格
     */
    public float slPrice;
    /**
     * 头寸价值
     */
    public float totalAmount;
    /**
     * 实时价格
     */
    public float curPrice;

    //以下存在于持仓列表
    /**
     * 商品名称
     */
    public String strCommodityName;

    /**
     * 更新日期
     */
    public String strOpenDate;
    /**
     * 当前剩余交易日
     */
    public int leftdateCount;

    /**
     * 买卖方向，1买，2卖
     */
    public String strOpenDirector;
    /**
     * 昨日收盘价/最新价
     */
    public String prePrice;

    /**
     * 买入时市价（买卖均价）
     */
    public float openPrice;

    /**
     * 佣金
     */
    public String commissionAmount;
    /**
     * 盈亏率
     */
    public String profitLossRatio;

    /**
     * 持有商品金额
     */
    public float amountValue;
    /**
     * 合约金额/履约保证金
     */
    public String premiumDiscount;
    /**
     * 结算金额
     */
    public String settleAmount;
    /**
     * 交割费(损耗)
     */
    public String deliveryAmount;
    /**
     * 汇聚码最小变动单位
     */
    public int hqDotnum;
    /**
     * 品种信息
     */
    public ComType comtype;
    /**
     * 合约保证金比例
     */
    public float prepay;
    /**
     * 止盈百分比字符串
     */
    public String strTpProportion;
    /**
     * 止损百分比字符串
     */
    public String strSlProportion;
    /**
     * 无委托状态下的止盈点数
     */
    public String wTpProportion;
    /**
     * 免密圈存剩余金额
     */
    public float damages;
    /**
     * 免密契约委托止损点数比例
     */
    public String lSlProportion;
    /**
     * 买卖会员id
     */
    public String agreeUnit;

    /**
     * Rebuilds through the no-argument constructor and assigns fields one by one, so adding a
     * field means adding a matching write and read at the same position in both lists.
     */
    public static final Creator<PositionOrderInfo> CREATOR = new Creator<PositionOrderInfo>() {
        @Override
        public PositionOrderInfo createFromParcel(Parcel in) {
            PositionOrderInfo entity = new PositionOrderInfo();
            entity.holdPositionId = in.readString();
            entity.holdPositionPrice = in.readFloat();
            entity.holdQuantity = in.readInt();
            entity.openDirector = in.readInt();
            entity.num = in.readInt();
            // The class loader lets the framework find SkuDetailInfo's own CREATOR; a null skuVO
            // written by writeToParcel reads back as null.
            entity.skuVO = in.readParcelable(SkuDetailInfo.class.getClassLoader());
            entity.profitLoss = in.readFloat();
            entity.agreeMargin = in.readFloat();
            entity.skuPrice = in.readFloat();
            // voucherId is the only long; reading it with another width would shift every later
            // value.
            entity.voucherId = in.readLong();
            entity.totalAmount = in.readFloat();
            entity.curPrice = in.readFloat();
            return entity;
        }

        @Override
        public PositionOrderInfo[] newArray(int size) {
            return new PositionOrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the contract for createFromParcel: String, float, three ints, Parcelable,
        // three floats, long, two floats.
        parcel.writeString(holdPositionId);
        parcel.writeFloat(holdPositionPrice);
        parcel.writeInt(holdQuantity);
        parcel.writeInt(openDirector);
        parcel.writeInt(num);
        // The flags argument is passed through, so skuVO is written with the same flags this
        // object received.
        parcel.writeParcelable(skuVO, i);
        parcel.writeFloat(profitLoss);
        parcel.writeFloat(agreeMargin);
        parcel.writeFloat(skuPrice);
        parcel.writeLong(voucherId);
        parcel.writeFloat(totalAmount);
        parcel.writeFloat(curPrice);
    }
}
