package cn.brirevio.base.widget.pulltorefresh;

/** The list divider (com.qualeno.baseui.widget.DividerItemDecoration) under this name. */
public class DividerItemDecoration extends com.qualeno.baseui.widget.DividerItemDecoration {

    public DividerItemDecoration(int orientation, int color) {
        super(orientation, color);
    }

    public DividerItemDecoration(int orientation, int height, int color) {
        super(orientation, height, color);
    }

    public DividerItemDecoration(int orientation, int height, int color, int margin) {
        super(orientation, height, color, margin);
    }
}
