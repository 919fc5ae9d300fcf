/*
 * One ring-chart slice: name, proportion, count, color and angles. The angles are public and
 * filled in by the caller.
 */
package cn.ixrelor.quote.entity;

import android.text.TextUtils;

/**
 * 环形图数据实体类
 */
public class LoopInfo {

    public String name;
    public float proportion;
    public int count;
    public float startAngle;
    public float endAngle;
    public int color;

    /**
     * This constructor leaves color at 0 and both angles at 0f.
     */
    public LoopInfo(String name, float proportion, int count){
        this.name = name;
        this.proportion = proportion;
        this.count = count;
    }

    public LoopInfo(String name, float proportion, int count, int color){
        this.name = name;
        this.proportion = proportion;
        this.count = count;
        this.color = color;
    }

    public String getName() {
        // A null or empty name gives ""; otherwise it is upper-cased, so "gold" gives "GOLD".
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.toUpperCase();
    }
}
