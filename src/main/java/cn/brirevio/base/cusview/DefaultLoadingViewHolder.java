/*
 * Inflates the default loading layout and replaces the layout params from inflation with
 * MATCH_PARENT in both directions, so the view fills whatever container it is added to.
 */
package cn.brirevio.base.cusview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.base.R;

/**
 * desc:   默认完整布局loading
 */
public class DefaultLoadingViewHolder implements IViewHolder {
    private View view;

    public DefaultLoadingViewHolder(ViewGroup parent) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_view_recycler_default_loading, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        return view;
    }


}
