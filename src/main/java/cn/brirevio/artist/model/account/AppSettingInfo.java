/*
 * Plain holder for three setting values; only volume has a getter and setter.
 */
package cn.brirevio.artist.model.account;

public class AppSettingInfo {
    public String volume;
    public int dk_index;
    public String k_cycle;

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
