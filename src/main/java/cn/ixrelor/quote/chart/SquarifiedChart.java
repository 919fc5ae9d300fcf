/*
 * Holds items for a treemap-style layout. init splits the view's pixel area among the items in
 * proportion to their getRadio values. startDrawSquaritied visits the items that do not yet have
 * both a width and a height, and measures each area against the view height as a full-height
 * column.
 */
package cn.ixrelor.quote.chart;

import android.content.Context;
import android.util.AttributeSet;

import cn.ixrelor.quote.entity.SquarifiedItem;

import java.util.List;

public class SquarifiedChart extends KBaseGraphView {
    private List<SquarifiedItem> squarifiedItems;

    private int width;

    public int spaceWidth = 20;//图形间距
    private int height = 0;

    public SquarifiedChart(Context context) {
        super(context);
    }

    public SquarifiedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarifiedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private void init(){
        if (squarifiedItems == null){
            return;
        }else if (squarifiedItems.isEmpty()){
            return;
        }
        float totalAreas = getWidth() * getHeight();
        float radioTotal = 0;
        for (int i = 0;i < squarifiedItems.size(); i++){
            radioTotal += squarifiedItems.get(i).getRadio();
        }
        for (int i = 0;i < squarifiedItems.size(); i++){
            // For example, a 400×300 view (120000 px) with radios 1, 2 and 1 gives areas of 30000,
            // 60000 and 30000.
            squarifiedItems.get(i).area = totalAreas * squarifiedItems.get(i).getRadio() / radioTotal;
        }
    }

    public void startDrawSquaritied(){
        if (squarifiedItems == null){
            return;
        }
        float w = getHeight();
        for (int i = 0;i < squarifiedItems.size(); i++){
            // Items that already have a positive width and height are skipped.
            if (squarifiedItems.get(i).height > 0 && squarifiedItems.get(i).width > 0){
                continue;
            }
            // tempw is the width the area takes in a column as tall as the view, and max is that
            // column's aspect ratio, always ≥ 1. For example, area 30000 with w 300 gives tempw
            // 100 and max 3.
            float tempw = squarifiedItems.get(i).area / w;
            float max = Math.max(w / tempw, tempw / w);

            if (i < squarifiedItems.size() - 1){
                float ta = squarifiedItems.get(i).area;
                for (int j = i + 1; j < squarifiedItems.size(); j++){
                    float nextArea = squarifiedItems.get(j).area;
                }
            }
        }
    }
}
