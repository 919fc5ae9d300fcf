/*
 * Describes one payment option as an int icon and a display name, with an optional tip and a
 * PayType kind.
 */
package cn.brirevio.artist.model.account;

import java.io.Serializable;

public class PayWayModel implements Serializable {

    public String payTip;

    public PayType payType;

    /**
     * Neither constructor sets payType, so it stays null until assigned.
     */
    public enum PayType {
        Bank, Coin, Wirt
    }

    public int icon;

    public String payway;

    public PayWayModel(int icon, String payway) {

        this.icon = icon;
        this.payway = payway;
    }

    public PayWayModel() {
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

}
