package cn.brirevio.artist.model.store.order;

/**
 * 全款交易 订单结算时 单独渲染订单信息，正常是父订单有的数据在获取到订单结算时，只会携带一个子订单信息，故需要该重构的子订单
 */
public class FullSubOrderInfo {
    /**
     * 订单id
     */
    public String order_id;
    /**
     * 订单时间
     */
    public String order_time;
    /**
     * Parent order number.
     */
    public String order_num;
    /**
     * 订单状态，0等待卖家发货，1 卖家已发货，2商品待收货，3订单已完成
     */
    public int order_status;
    /**
     * 运费
     */
    public float fare;
    /**
     * 是否删除 1允许删除 0 不允许删除
     */
    public int can_delete;
    /**
     * 更新时间
     */
    public String update_time;
    /**
     * 付款方式 0--转账  1网上支付
     */
    public String pay_way;
    /*下面为CountOrder属性*/
    /**
     * 登陆账号
     */
    public String login_id;
    /**
     * 用户id
     */
    public String user_id;
    /**
     * 收货人姓名
     */
    public String ship_name;
    /**
     * 配送地址
     */
    public String distri_addr;
    /**
     * 收货人电话
     */
    public String ship_phone;
    /**
     * 是否为自提订单 1为是
     */
    public String pickup_flag;
    /**
     * 下单发票类型 0 代表个人 1代表公司
     */
    public int invoice_type;
    /**
     * 发票抬头
     */
    public String invoice_header;
    /**
     * 发票内容
     */
    public String invoice_content;
    /**
     * 库存id
     */
    public String hold_position_id;
    /**
     * 配送方式，1：平台配送，2：仓库自提，3：
     */
    public int distri_type;
    //订单类型 1代表请求专库上货订单，2代表所有其他类型订单
    public int order_type;
    //订单状态字符串
    public String str_order_status;
    //下单时间字符串
    public String str_order_time;
}
