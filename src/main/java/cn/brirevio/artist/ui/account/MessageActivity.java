/*
 * Shows the logged-in user's system messages in a pull-to-refresh list, loaded page by page
 * through the presenter. Requests come from startup, pull-down, scrolling to the end and the retry
 * action of the network error view. Each request builds login params with a cursor and passes a
 * refresh flag. The presenter answers through getMessageList or getMessageListFail with the same
 * flag, which decides which loading indicator is stopped and is passed on to the adapter.
 * currentPage is the shared paging cursor: it is reset to empty for a fresh load and advanced
 * after each non-empty page.
 */
package cn.brirevio.artist.ui.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.brirevio.artist.adapter.account.SysMessageAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.user.MessageModel;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseParentActivity<UserContracts.IMessageView, UserContracts.MessagePresenter> implements UserContracts.IMessageView {

    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshCustomRecyclerView mPullToRefreshLayout;

    SysMessageAdapter messageAdapter;

    /**
     * Id of the last message received so far, sent as lastid. An empty value is what every fresh
     * load sends.
     */
    String currentPage = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_message;
    }

    @Override
    public UserContracts.MessagePresenter createPresenter() {
        return new UserContracts.MessagePresenter();
    }
    
    @Override
    public void initDatas(Bundle intentArgs) {
        requestMessageList(true);
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        mPullToRefreshLayout.getCustomRecycleView().addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.trade_bg_color)));
        messageAdapter = new SysMessageAdapter();
        mPullToRefreshLayout.getCustomRecycleView().setAdapter(messageAdapter);

        // Tapping the network error view retries with a fresh load, which resets the cursor.
        viewManager.setNetErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMessageList(true);
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mPullToRefreshLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                requestMessageList(true);
            }
        });
        // The nextPage number from the list is ignored; paging follows the lastid cursor instead.
        mPullToRefreshLayout.getCustomRecycleView().setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int nextPage) {
                requestMessageList(false);
            }
        });
    }

    /**
     * 请求消息列表
     *
     * @param isfresh 为 true 时从头重新加载
     */
    private void requestMessageList(boolean isfresh) {
        // When the user is not logged in, no request is made, so neither callback runs and this
        // method stops no indicator.
        if (SharePrefConfig.isLogined()) {
            if (isfresh)
                 currentPage = "";
            Map<String, Object> params = ApiParamsUtils.getLoginParams();
            params.put("source", "1");
            // Example: if the last page ended with a message whose id is "120", the next load-more
            // sends lastid=120 with pagesize 5.
            params.put("lastid", currentPage);
            params.put("pagesize", "5");
            mPresenter.getMessageList(params, isfresh);
        }
    }

    @Override
    public void getMessageList(List<MessageModel> data, boolean isfresh) {
        viewManager.showContentView();
        // A fresh load ends the outer pull-to-refresh indicator; a load-more ends the inner list's
        // loading state instead.
        if (isfresh)
            mPullToRefreshLayout.onRefreshComplete();
        else
            mPullToRefreshLayout.getCustomRecycleView().onRefreshComplete();
        if (data != null && data.size() > 0) {
            messageAdapter.setDatas(data, isfresh);
            // Moves the cursor to the last item of this page. Only a non-empty page moves it.
            currentPage = data.get(data.size() - 1).id;
        } else {
            // An empty load-more page is treated as the end: the footer shows the loading-error
            // state and is then hidden. An empty fresh result only stops the indicator and leaves
            // the adapter as it was.
            if (!isfresh) {
                mPullToRefreshLayout.getCustomRecycleView().onLoadingError();
                mPullToRefreshLayout.getCustomRecycleView().hideFooter(true);
            }
        }
    }
    
    @Override
    public void getMessageListFail(boolean isfresh) {
        // A failed fresh load switches to the network error view, whose retry is set in
        // doInitSubViews. A failed load-more keeps the list and only ends the footer.
        if (isfresh) {
            mPullToRefreshLayout.onRefreshComplete();
            viewManager.showNetworkErrorView();
        } else {
            mPullToRefreshLayout.getCustomRecycleView().onRefreshComplete();
            mPullToRefreshLayout.getCustomRecycleView().onLoadingError();
            mPullToRefreshLayout.getCustomRecycleView().hideFooter(true);
        }
    }

}
