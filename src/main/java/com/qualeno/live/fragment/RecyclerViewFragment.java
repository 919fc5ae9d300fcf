/*
 * Fragment that shows a title passed to newInstance above a pull-to-refresh list; it has no
 * listeners and no presenter.
 */
package com.qualeno.live.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.live.R;

public class RecyclerViewFragment extends BaseFrag {


    @BindView(R.id.fragment_title)
    TextView tvTitle;
    private String title;
    @BindView(R.id.pullToRefreshCustomRecyclerView)
    PullToRefreshCustomRecyclerView pullToRefreshCustomRecyclerView;
    /**
     * Stores title in a field rather than in the argument bundle; initDatas puts it into tvTitle.
     */
    public static RecyclerViewFragment newInstance(String title) {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_fragment;
    }

    /**
     * A null title leaves the TextView showing no text.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        tvTitle.setText(title);
    }


    @Override
    public void setListener() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
