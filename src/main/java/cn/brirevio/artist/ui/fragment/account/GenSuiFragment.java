/*
 * Shows the user's following account: a list of active copy relations, a list of past ones, a
 * total floating profit and a paid total from the pandect. requestDatas runs on each visibility
 * change, on pull-to-refresh, on a FxRefreshDataEvent and after an uncopy succeeds. When the user
 * is logged in it asks the presenter for past copies, the pandect and active copies, and the
 * presenter answers through setPastDatas, setPandect and setCopyingDatas. Long-pressing an active
 * row opens UnCopyDialog, whose close callback sends master_uncopy. Both list callbacks end the
 * pull-to-refresh spinner 200 ms later through uiHandler.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.documentary.CopyingAdapter;
import cn.brirevio.artist.adapter.documentary.PastInfoAdapter;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.model.docu.CopyingInfo;
import cn.brirevio.artist.model.docu.GensuiPandect;
import cn.brirevio.artist.model.docu.PastInfo;
import cn.brirevio.artist.mvp.account.AccountContract;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.widget.DecorViewGuideHelper;
import cn.brirevio.artist.widget.FullyLinearLayoutManager;
import cn.brirevio.artist.widget.RecyclerLongItemClickListener;
import cn.brirevio.artist.widget.SimplePaddingDecoration;
import cn.brirevio.artist.widget.dialog.UnCopyDialog;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：我的账户-跟随
 */
public class GenSuiFragment extends BaseAppFragment<AccountContract.IGensuiFragView, AccountContract.GensuiFragPresenter>
        implements AccountContract.IGensuiFragView {
    /**
     * Pull-to-refresh container; its listener calls requestDatas.
     */
    @BindView(R.id.ptrLayout)
    PullToRefreshAdapterView xRefreshView;
    /**
     * Holds active copy rows through CopyingAdapter, which is attached on the first
     * setCopyingDatas call.
     */
    @BindView(R.id.lv_position)
    RecyclerView lv_position;
    /**
     * Holds past copy rows through PastInfoAdapter, which is attached on the first setPastDatas
     * call.
     */
    @BindView(R.id.lv_penging)
    RecyclerView lv_penging;
    //跟随中流水
    @BindView(R.id.tv_total_revenue)
    TextView tv_total_revenue;
    /**
     * Shows total_sum_pay from the pandect, or "--" when the pandect is null.
     */
    @BindView(R.id.tv_subtract_value)
    TextView tv_subtract_value;
    /**
     * Header for the active list; its text changes when there are no active rows.
     */
    @BindView(R.id.tv_following)
    TextView tv_following;
    /**
     * Header for the past list; its text changes when there are no past rows.
     */
    @BindView(R.id.tv_rent_record)
    TextView tv_rent_record;
    /**
     * Both adapters are created lazily, once, and reused for every later response.
     */
    PastInfoAdapter mPastAdapter;
    CopyingAdapter mCopyingAdapter;
    UnCopyDialog unCopyDialog;
    /**
     * Delays the end of the refresh spinner; onDestroy removes its pending posts so they do not
     * run after the fragment is destroyed.
     */
    private Handler uiHandler = new Handler();
    long lastRefreshTime = 0;
    /**
     * Sum of floating_profit over the last active list, reset to 0 before each sum.
     */
    private float totalProfit;
    private DecorViewGuideHelper mHelper;
    /**
     * Single guide image handed to DecorViewGuideHelper in showGensuiGuide.
     */
    private int[] gensuiRes = new int[]{
            R.mipmap.ic_guide_main_gensui
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_gensui;
    }

    @Override
    public void doInitData() {
        super.doInitData();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Both lists are made non-focusable and get a vertical FullyLinearLayoutManager and
        // padding decoration; their adapters are only set once data arrives.
        lv_position.setFocusable(false);
        lv_penging.setFocusable(false);
        FullyLinearLayoutManager positionManager = new FullyLinearLayoutManager(mActivity);
        positionManager.setOrientation(RecyclerView.VERTICAL);
        lv_position.setLayoutManager(positionManager);
        lv_position.addItemDecoration(new SimplePaddingDecoration(mActivity));

        FullyLinearLayoutManager pendingManager = new FullyLinearLayoutManager(mActivity);
        pendingManager.setOrientation(RecyclerView.VERTICAL);
        lv_penging.setLayoutManager(pendingManager);
        lv_penging.addItemDecoration(new SimplePaddingDecoration(mActivity));
    }

    @Override
    public AccountContract.GensuiFragPresenter createPresenter() {
        return new AccountContract.GensuiFragPresenter();
    }

    @Override
    public void setListener() {
        super.setListener();
        xRefreshView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                lastRefreshTime = System.currentTimeMillis();
                requestDatas();
            }
        });
    }


    /**
     * usercode is captured from the long-pressed row and the dialog supplies its own code; both go
     * to master_uncopy. A new dialog is built on every call and replaces the previous reference.
     */
    private void showUnCopyDialog(final String usercode) {
        unCopyDialog = new UnCopyDialog(mActivity).builder()
                .setCancelable(true).setCanceledOnTouchOutside(true).setCloseListener(new UnCopyDialog.CloseGensuiListener() {
                    @Override
                    public void close(String code) {
                        mPresenter.master_uncopy(usercode, code);
                    }
                });
        unCopyDialog.show();
    }


    @Override
    public void uncopySucc() {
        // A full reload rather than a local row removal, so the lists and totals all come from the
        // presenter again.
        requestDatas();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        requestDatas();
        showGensuiGuide();
    }


    /**
     * The flag in "setting_info" is written true before the guide is displayed, so every later
     * call from onUserVisible skips it even if the display is interrupted. mHelper is built on
     * first use and anchored to android.R.id.tabhost.
     */
    public void showGensuiGuide() {
        boolean gensuiIndexGuideFlag = SharePrefUtils.getBoolean("setting_info", "gensui_index_guide_flag");
        if (!gensuiIndexGuideFlag) {
            SharePrefUtils.putBoolean("setting_info", "gensui_index_guide_flag", true);
            if (mHelper == null) {
                mHelper = new DecorViewGuideHelper(mActivity, gensuiRes, android.R.id.tabhost);
            }
            mHelper.display();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        requestDatas();
        showGensuiGuide();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FxRefreshDataEvent event) {
        // Events whose action is null are ignored.
        if (event != null && event.getAction() != null)
            requestDatas();
    }

    @Override
    public void setPandect(GensuiPandect mData) {
        if(mData!=null){
            tv_subtract_value.setText(mData.total_sum_pay);
        }else{
            tv_subtract_value.setText("--");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) uiHandler.removeCallbacksAndMessages(null);
    }

    public void requestDatas() {
        // Nothing is requested unless SharePrefConfig.isLogined() is true; each of the three calls
        // is answered through its own view callback.
        if (SharePrefConfig.isLogined()) {
            mPresenter.getPastCopys();
            mPresenter.getPandect();
            mPresenter.getActiveCopys();
        }
    }


    @Override
    public void setCopyingDatas(List<CopyingInfo> mList) {
        // The adapter and its long-click listener are set up on the first response only; later
        // calls just swap the items.
        if (mCopyingAdapter == null) {
            mCopyingAdapter = new CopyingAdapter();
            mCopyingAdapter.setRecyclerLongItemClickListener(new RecyclerLongItemClickListener() {
                @Override
                public boolean onItemLongClickListener(View view, int position) {
                    // Returning true consumes the long press; a null item opens no dialog.
                    CopyingInfo item = mCopyingAdapter.getItem(position);
                    if (item != null) {
                        showUnCopyDialog(item.user_code);
                    }
                    return true;
                }
            });
            lv_position.setAdapter(mCopyingAdapter);
        }
        mCopyingAdapter.setItems(mList);
        // Null and empty lists both take the else branch, showing "--" and the header that says no
        // master is being followed.
        if (mList != null && !mList.isEmpty()) {
            tv_following.setText("跟随中");
            // Worked case: floating_profit values 12.5 and -20 sum to -7.5, so the total turns
            // green; a positive sum is red and exactly 0 is white.
            totalProfit = 0;
            for (CopyingInfo copyingInfo : mList) {
                totalProfit += copyingInfo.floating_profit;
            }
            if (totalProfit > 0)
                tv_total_revenue.setTextColor(getResources().getColor(R.color.red_color));
            else if (totalProfit < 0)
                tv_total_revenue.setTextColor(getResources().getColor(R.color.green_color));
            else
                tv_total_revenue.setTextColor(getResources().getColor(R.color.white));
            tv_total_revenue.setText(KNumberUtil.beautifulDouble(totalProfit));
        } else {
            tv_following.setText("跟随中(当前无跟随高手)");
            tv_total_revenue.setText("--");
        }
        // Each list callback schedules the same completion, so whichever arrives first ends the
        // spinner; the null check skips it once unbind has cleared the view.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (xRefreshView != null)
                    xRefreshView.onRefreshComplete();
            }
        }, 200);
    }

    @Override
    public void setPastDatas(List<PastInfo> list) {
        // Unlike the active list, past rows get no click handling and no totals.
        if (mPastAdapter == null) {
            mPastAdapter = new PastInfoAdapter();
            lv_penging.setAdapter(mPastAdapter);
        }
        mPastAdapter.setItems(list);
        // Null and empty lists both show the header that says there is no history.
        if (list != null && !list.isEmpty()) {
            tv_rent_record.setText("历史跟随");
        } else {
            tv_rent_record.setText("历史跟随(当前无历史跟随)");
        }
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (xRefreshView != null)
                    xRefreshView.onRefreshComplete();
            }
        }, 200);
    }
}
