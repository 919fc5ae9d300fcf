/*
 * Plain record of one closed position in the order history: opening and closing order ids, dates,
 * prices and directions, the money figures of the trade, stop-profit and stop-loss settings, and
 * the nested SkuDetailInfo. It has no behaviour, and HistoryOrderInfoStat holds lists of these.
 * Amounts come in mixed types: most prices and gains are float and amountValue is double, while
 * totalAmount, commissionAmount, deliveryAmount, quantity and hqDotnum are Strings that callers
 * must parse before doing arithmetic.
 */
package cn.brirevio.artist.model.store.order;

import cn.brirevio.artist.model.store.SkuDetailInfo;

/**
 * Direction uses the codes 1 buy and 2 sell on both sides, but openType is a String while
 * closeDirector is an int, so compare each with a value of matching type.
 */
public class HistoyOrderInfo {

    /**
     * 用户id
     */
    public String userid;
    /**
     * 商品名称
     */
    public String commodityName;
    /**
     * 商品简称
     */
    public String commoditySName;
    /**
     * 下单总额
     */
    public String totalAmount;
    /**
     * 开仓订单编号
     */
    public String openPositionId;
    /**
     * 买卖方向（1：买：2：卖）
     */
    public String openType;
    /**
     * 当前开仓市价（下单时市价）
     */
    public float openPrice;
    /**
     * 建仓时间
     */
    public String openDate;
    /**
     * 平仓订单编号
     */
    public String closePositionId;
    /**
     * 平仓日期
     */
    public String closeDate;
    /**
     * 平仓类型（0；手动平仓；1；止盈委托平仓；2；止损委托平仓；3；风险平仓）
     */
    public int closeType;
    /**
     * 买卖方向（1：买：2：卖）
     */
    public int closeDirector;
    /**
     * 平仓价
     */
    public float closePrice;
    /**
     * 预付款金额
     */
    public float prepay;
    /**
     * 违约金金额
     */
    public float damages;
    /**
     * 盈亏
     */
    public float closeGainAndLoss;
    /**
     * 实际收入 profitLoss
     */
    public float netGainAndLoss;
    /**
     * 佣金总额
     */
    public String commissionAmount;
    /**
     * 交割费
     */
    public String deliveryAmount;
    /**
     * 建仓文华码最小变动单位
     */
    public String hqDotnum;
    /**
     * 交易价格
     */
    public float skuPrice;
    /**
     * 交割数量
     */
    public String quantity;
    /**
     * 交易数量 1手 ,2手
     */
    public int num;
    /**
     * skuVO
     */
    public SkuDetailInfo skuVO;
    /**
     * 平仓持有商品金额
     */
    public double amountValue;
    /**
     * 上笔预付款
     */
    public float agreeMargin;
    /**
     * 结算金额
     */
    public float settleAmount;
    /**
     * 止盈点数
     */
    public String strTpProportion;
    /**
     * 止损点数
     */
    public String strSlProportion;
    /**
     * 登陆用户
     */
    public String memberId;
    /**
     * loginAccount   此字段已包含买卖方向
     */
    public String closeLoginAccount;
}
