package cn.brirevio.artist.model.store.order;

/**
 * 全款交易下单订单 子订单对象
 */
public class FullPositionOrderInfo {
    /*-----------下面为CountOrderItemJMOrderItem属性---*/
    /*子订单id**/
    public String order_sub_id;
    /**
     * 父订单id
     */
    public String order_id;
    /**
     * 父订单号
     */
    public String order_num;
    /**
     * 运费
     */
    public float fare;
    /**
     * 卖家id
     */
    public String merchant_id;
    //订单状态，0等待卖家发货，1 卖家已发货，2商品待收货，3订单已完成
    public int order_status;
    //更新时间
    public String update_time;
    /**
     * 是否删除 1允许删除 0 不允许删除
     */
    public int can_delete;
    /**
     * 子订单配送方式，1：平台配送，2：仓库自提，3：
     */
    public int distri_type;
    /**
     * 子订单商品金额
     */
    public float delivery_amount;
    /**
     * 保险
     */
    public float premium;

    /**
     * 商品 id
     */
    public String sku_id;
    /**
     * 商品名称
     */
    public String sku_name;
    /**
     * 商品主图
     */
    public String commodity_pic;
    /**
     * 商品分类id
     */
    public String cat_id;
    /**
     * 商品分类 名称
     */
    public String cat_name;
    /**
     * 商品品牌id
     */
    public String brand_id;
    /**
     * 商品品牌名称
     */
    public String brand_name;
    /**
     * 供应商商品编码
     */
    public String supplier_sku;
    /**
     * 商品类别（commodity_type）
     */
    public String comtype_id;
    /**
     * 下单数量 quantity
     */
    public int num;
    /**
     * 商品价格
     */
    public String offer_price;
    /**
     * 最终成交价， (结算金额) delivery_amount
     */
    public float hq_price;

    /*-------------下面为OrderItem属性--------------*/
    /**
     * 订单明细ID
     */
    public String item_id;
    /**
     * 订单明细名称
     */
    public String item_name;
    /**
     * 数量
     */
    public int quantity;
    /**
     * 售价
     */
    public float sku_price;
    /**
     * 供应商编码
     */
    public String material;
    /**
     * 类型
     */
    public String order_type;
    /**
     * 是否需要发货
     */
    public int is_delivery;
    /**
     * 处理费
     */
    public String processing_fee;
    /**
     * 涨幅
     */
    public int spec_rate;
    /**
     * 佣金比例
     */
    public String transfer_rate;
    /**
     * 快递编号
     */
    public String delivery_no;
    /**
     * 商品规格信息
     */
    public String spec_weight;
    /**
     * 配送方名称
     */
    public String distri_name;
    /**
     * 损耗
     */
    public String wear_fee;
    /**
     * 下单时间
     **/
    public String order_time;
}
