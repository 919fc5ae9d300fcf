/*
 * Holds one wallet record: times, type, statuses, a float amount and a double balance.
 */
package cn.brirevio.artist.model.wallet;

public class WalletInfo {
    public String created_at;//交易詳情產生的時間
    public String type;
    public float amount;//金額
    public String created_at_date;//消息通知產生的時間
    public String finance_status;
    public String status;//交易狀態
    public double wallet_balance;//餘額
}
