/*
 * Mutable bean holding a content text, a sign string, a float position and a long index, each with
 * a getter and setter. Nothing is validated or derived: getters return fields exactly as set, so
 * unset ones stay null or zero.
 */
package cn.ixrelor.quote.entity;

public class SpotItem {
    private String content;
    private String point_sign;
    private float position;
    private long spot_index;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPoint_sign() {
        return point_sign;
    }

    public void setPoint_sign(String point_sign) {
        this.point_sign = point_sign;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public long getSpot_index() {
        return spot_index;
    }

    public void setSpot_index(long spot_index) {
        this.spot_index = spot_index;
    }
}
