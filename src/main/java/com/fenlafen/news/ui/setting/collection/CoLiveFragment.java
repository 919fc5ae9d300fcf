/*
 * Lists the collected live items in a base list fragment that has no load-more footer. A
 * CoLivePresenter created in initView fetches the collections on start, on refresh and on each
 * page request. It hands the list back through showData, which fills the adapter and shows or
 * hides an empty view inflated from a ViewStub. The presenter is detached in onDestroy.
 */
package com.fenlafen.news.ui.setting.collection;

import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.fragment.BaseListFragment;

import io.realm.Realm;

import java.util.List;

public class CoLiveFragment extends BaseListFragment implements CoLivePresenter.CoLiveView {
    private CoLivePresenter mPresenter;
    @BindView(R.id.vs_error)
    ViewStub mVsError;
    private View mErrorView;

    @Override
    protected BaseAdapter createDataSource() {
        return initFooter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_list;
    }

    @Override
    protected boolean isFooterEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before the next line, because loadData calls straight into it.
        mPresenter = new CoLivePresenter(this);
        loadData(getCurrentPage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts. loadData ignores the page number and always asks
        // for every collection.
        loadData(1);
    }

    protected CoLiveAdapter initFooter() {
        return new CoLiveAdapter(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        Realm.getDefaultInstance().close();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.loadCollections();
    }

    @Override
    protected void loadData(int page) {
        mPresenter.loadCollections();
    }

    @Override
    public void showData(List data) {
        // data must not be null. An empty list shows the empty view, and any other size hides it
        // before the adapter gets the list.
        if (data.size() == 0) {
            setErrorVisibility(View.VISIBLE);
        } else {
            setErrorVisibility(View.GONE);
        }
        getAdapter().setData(data, 0);
        onLoadSuccess();
    }

    /**
     * Only VISIBLE and GONE are handled. ViewStub.inflate can run only once, and the view it
     * creates is already visible, so later calls just toggle mErrorView. GONE before the first
     * inflation has nothing to hide and does nothing.
     */
    private void setErrorVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            // The empty view is inflated lazily on first use
            if (mErrorView == null) {
                mErrorView = mVsError.inflate();
            } else {
                mErrorView.setVisibility(visibility);
            }
        } else if (visibility == View.GONE) {
            if (mErrorView != null) {
                mErrorView.setVisibility(visibility);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }
}
