/*
 * Holds one int flag through a getter and setter; it reads 0 when never set.
 */
package cn.brirevio.artist.model.store.user;

public class FundPasswordSatuesInfo {

    private int isSet;

    public int getIsSet() {
        return isSet;
    }

    public void setIsSet(int isSet) {
        this.isSet = isSet;
    }
}
