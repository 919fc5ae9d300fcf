package cn.brirevio.base.widget.pulltorefresh.endless;

/** The load-more listener (com.qualeno.baseui.widget.endless) under this name. */
public interface ILoadMorePageListener extends com.qualeno.baseui.widget.endless.ILoadMorePageListener {
}
