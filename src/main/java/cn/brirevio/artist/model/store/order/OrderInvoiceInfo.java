/*
 * Invoice details attached to an order: the invoice type code plus taxpayer, company, registration
 * and bank data.
 */
package cn.brirevio.artist.model.store.order;

public class OrderInvoiceInfo {
    public int invoice_type;//发票类型 0：个人，1：单位,2: 增直，3： 商品普票
    public String taxpayer;//纳税人识别码
    public String company_name;//公司名称
    public String taxpayer_code;//纳税人识别号
    public String register_address;//注册地址
    public String register_phone;//开户电话
    public String bank_name;//开户银行
    public String bank_account;//银行账户
    public String memo;//备注
    public String order_id;

    /**
     * Fills eight fields from its arguments in declaration order. memo and order_id are not
     * parameters, so they stay null until assigned directly, and there is no no-argument
     * constructor.
     */
    public OrderInvoiceInfo(int invoice_type,
                            String taxpayer, String company_name, String taxpayer_code,
                            String register_address, String register_phone,
                            String bank_name, String bank_account) {
        super();
        this.invoice_type = invoice_type;
        this.taxpayer = taxpayer;
        this.company_name = company_name;
        this.taxpayer_code = taxpayer_code;
        this.register_address = register_address;
        this.register_phone = register_phone;
        this.bank_name = bank_name;
        this.bank_account = bank_account;
    }
}
