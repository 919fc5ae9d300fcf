package cn.brirevio.base.widget.pulltorefresh;

/** The pull-to-refresh listener (com.qualeno.baseui.widget.pulltorefresh) under this name. */
public interface IRefreshListener extends com.qualeno.baseui.widget.pulltorefresh.IRefreshListener {
}
