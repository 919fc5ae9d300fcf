/*
 * Serializable snapshot of account money figures, nearly all floats; margin alone is a double.
 */
package cn.brirevio.artist.model.account;

import java.io.Serializable;

public class ForeignExchangeModel implements Serializable {

    public float balance;
    public float deposits;
    public double margin;
    public float withdraws;


    public float profit;//盈利
    public float floating_profit;

    public float copy_commission;
    public float copy_profit;


    public float equity;//净值

    public float margin_free;//可用预付款
    public float margin_level;
    public float volume;
    public float balance_not_include_credit;


    public float credit;
    public float profit_rate;

    public float wallet_balance;

    //历史总盈亏 = 存款 – 取款 +平仓盈亏
    public float getHostoryProfit() {
        // Computed on each call from the current fields. For example, deposits 1000, withdraws 300
        // and profit 50 give 750.
        return deposits - withdraws + profit;
    }

}
