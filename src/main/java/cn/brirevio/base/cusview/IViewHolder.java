/*
 * Contract for holders that expose a single inflated view through getView.
 */
package cn.brirevio.base.cusview;

import android.view.View;

/**
 * desc: 布局容器
 *
 */

public interface IViewHolder {

    View getView();
}
