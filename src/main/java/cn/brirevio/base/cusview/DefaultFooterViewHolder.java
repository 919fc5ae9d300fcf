/*
 * Inflates the load-more footer layout once and keeps references to its loading group and its
 * finished marker. isRecyclerEnd shows one of these two views and hides the other. getView hands
 * the same inflated footer to whoever attaches it.
 */
package cn.brirevio.base.cusview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.base.R;

public class DefaultFooterViewHolder implements IViewHolder, IViewLoadAdapter {

    View footerView;
    private View loadFinish;
    private View loadingParent;

    public DefaultFooterViewHolder(ViewGroup parent) {
        // With attachToRoot set to false, the layout params resolve against parent but the view is
        // not added to it; the caller attaches it.
        footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_load_more, parent, false);
        loadingParent = footerView.findViewById(R.id.loading_parent);
        loadFinish = footerView.findViewById(R.id.load_finish);
    }

    @Override
    public View getView() {
        return footerView;
    }

    @Override
    public void isRecyclerEnd(boolean isEnd) {
        if (!isEnd) {
            loadingParent.setVisibility(View.GONE);
            loadFinish.setVisibility(View.VISIBLE);
        } else {
            loadingParent.setVisibility(View.VISIBLE);
            loadFinish.setVisibility(View.GONE);
        }
    }


}
