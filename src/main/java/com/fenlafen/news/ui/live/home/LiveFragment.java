/*
 * Shows the paged live feed. The base list class drives paging through loadData, the presenter
 * fetches a page and hands it back to showData, and the fragment keeps its own copy of every shown
 * item in results. A pinned header shows the date and weekday of the item at the top of the list.
 * It stays hidden until the first page arrives, and after that each scroll updates it by looking
 * up the top child's adapter position in results, so results must keep the same order as the
 * adapter's data.
 */
package com.fenlafen.news.ui.live.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.TimeUtils;
import com.fenlafen.news.entity.LiveInfo;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.fragment.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 7*24 小时直播的 Fragment
 */

public class LiveFragment extends BaseListFragment implements LiveListPresenter.LiveListView {

    private LiveListPresenter presenter;
    /**
     * Mirrors the adapter's items index for index, because the scroll listener reads dates from it
     * by adapter position.
     */
    private List<LiveInfo.Result> results = new ArrayList<>();

    @BindView(R.id.rv_head)
    LinearLayout mRvhead;
    @BindView(R.id.tv_tittle)
    TextView mTittle;
    @BindView(R.id.tv_week)
    TextView mWeek;

    @Override
    protected BaseAdapter createDataSource() {
        return createAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        presenter = new LiveListPresenter(this);

        mRvhead.setVisibility(View.GONE);

        initLoadMore();
    }

    private void initLoadMore() {

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 顶部日期跟随列表最上方的条目
                View child = recyclerView.findChildViewUnder(0, 0);
                // No child sits at the top-left pixel, for example while the list is empty.
                if (child == null) {
                    return;
                }
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                try {
                    // getAdapterPosition returns -1 while a layout change is pending, and
                    // results.get(-1) then throws the caught IndexOutOfBoundsException, which
                    // leaves the header unchanged.
                    String date = results.get(holder.getAdapterPosition()).getCreatedAt();
                    mTittle.setText(TimeUtils.formatDate(Long.parseLong(date)));
                    mWeek.setText(TimeUtils.formatWeek(Long.parseLong(date)));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void loadData(int index) {
        // Passes the status filter and sort key as fixed strings, together with the page index
        // that the base class supplies.
        presenter.loadLiveList("published","-created_at",index);
    }

    @Override
    public int getStartPage() {
        return 1;
    }

    protected LiveAdapter createAdapter() {
        return new LiveAdapter(getActivity());
    }

    @Override
    public void showData(List data) {
        mRvhead.setVisibility(View.VISIBLE);
        // A load of the first page replaces the list, so earlier items are dropped; later pages
        // are appended after them.
        if (getCurrentPage() == getStartPage()) {
            results.clear();
        }
        results.addAll(data);
        super.showData(data);
    }

    @Override
    public void showDate(LiveInfo.Result result){
        mTittle.setText(TimeUtils.formatDate(Long.parseLong(result.getCreatedAt())));
        mWeek.setText(TimeUtils.formatWeek(Long.parseLong(result.getCreatedAt())));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fen_ui_fragment_live;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        results.clear();
        presenter.detach();
    }
}
