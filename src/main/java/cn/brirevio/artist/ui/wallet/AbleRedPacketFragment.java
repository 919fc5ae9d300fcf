/*
 * Lists the user's red packets for the type passed to newInstance, requesting data through the
 * presenter when the fragment becomes visible, on pull-to-refresh and on load-more. Requests flag
 * isRefresh: a refresh response decides between the empty view and the list, and a load-more
 * response hides the footer when no rows come back. The adapter is built with the presenter and
 * the type, and bonusExchangeSucc answers a successful exchange with a toast and a refresh
 * request.
 */
package cn.brirevio.artist.ui.wallet;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.account.AbleRedPackatAdapter;
import cn.brirevio.artist.model.wallet.MyRedPacketInfo;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.List;

public class AbleRedPacketFragment extends BaseAppFragment<UserContracts.IMyRedPacketView, UserContracts.MyRedPacketPresenter>
    implements UserContracts.IMyRedPacketView {

    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView ptrLayout;

    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;

    /**
     * Packet type read from the arguments in doInitData and sent with every list request.
     */
    private int type;

    @BindView(R.id.empty_icon)
    ImageView ivEmptyIcon;

    @BindView(R.id.rl_empty)
    RelativeLayout emptyView;

    CustomRecycleView listView;
    private AbleRedPackatAdapter mAdapter;


    /**
     * Keeps the type in the arguments Bundle, which Android restores when it recreates the
     * fragment, so doInitData can read it back.
     */
    public static AbleRedPacketFragment newInstance(int type) {
        AbleRedPacketFragment fragment = new AbleRedPacketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xrefreshlistview;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // getArguments() is expected to be set by newInstance; a fragment created another way has
        // no Bundle here.
        type = getArguments().getInt("type");
        // Type 2 shows a "no red packet records yet" message; any other value shows "no usable red
        // packets yet".
        if (type == 2) {
            tvEmptyTip.setText("暂无红包记录");
        } else {
            tvEmptyTip.setText("暂无可用红包");
        }
        ivEmptyIcon.setImageResource(R.mipmap.empty_coin);
        listView = ptrLayout.getCustomRecycleView();
        listView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(mActivity,R.color.trade_bg_color)));
        // The adapter gets the presenter and the type, so its items can start requests of their
        // own.
        mAdapter = new AbleRedPackatAdapter(mActivity,mPresenter, type);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        requestData(true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        requestData(true);
    }

    @Override
    public void setListener() {
        super.setListener();
        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
            }
        });

        listView.setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int pageNo) {
                // The page number supplied is ignored; only isRefresh=false is passed to the
                // presenter.
                requestData(false);
            }
        });
    }

    public void requestData(boolean isRefresh) {
        mPresenter.myBonusLists(isRefresh, type);
    }

    @Override
    public void onRespFail(boolean isRefresh, int errType) {
        if (isRefresh) {
            ptrLayout.onRefreshComplete();
            isShowEmptyView(true);
        } else {
            listView.onRefreshComplete();
        }
        if (errType == 1029) {
            isShowEmptyView(true);
        }
    }

    @Override
    public void onRespSucc(boolean isRefresh, List<MyRedPacketInfo> infos) {
        if (isRefresh) {
            // Only refresh responses change between the empty view and the list, so an empty later
            // page keeps the rows already shown.
            if (infos == null || infos.isEmpty()) {
                isShowEmptyView(true);
            } else {
                isShowEmptyView(false);
            }
            ptrLayout.onRefreshComplete();
        } else {
            listView.onRefreshComplete();
            // For load-more, a null or empty page hides the footer.
            listView.hideFooter( infos == null || infos.isEmpty());
        }
        // Called on both paths, even for null data, with isRefresh telling the adapter whether the
        // list is a first page.
        mAdapter.setList(infos, isRefresh);
    }

    /**
     * Shows either the empty view or the list, never both, so pulling to refresh is not possible
     * while the empty view is visible.
     */
    public void isShowEmptyView(boolean isShow) {
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
            ptrLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            ptrLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public UserContracts.MyRedPacketPresenter createPresenter() {
        return new UserContracts.MyRedPacketPresenter();
    }

    @Override
    public void bonusExchangeSucc(MyRedPacketInfo redPacketInfo) {
        showToastMessage("兑换成功");
        // Refreshes after an exchange so the list shows the updated packets.
        requestData(true);
    }
}
