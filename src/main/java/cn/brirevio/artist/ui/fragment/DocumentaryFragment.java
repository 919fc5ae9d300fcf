/*
 * Shows a pull-to-refresh list of master entries, topped by a swiping banner of top masters.
 * doInitSubViews builds the banner header and the list adapter. Becoming visible, or pulling down,
 * calls requestData, which asks the presenter for the master list. setDatas and loadFail, the
 * contract's view callbacks, handle the outcome, and both stop the refresh spinner. A one-time
 * guide overlay is shown on first visibility.
 */
package cn.brirevio.artist.ui.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.documentary.DocumentaryAdapter;
import cn.brirevio.artist.base.BasePageAdapter;
import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.model.docu.MasterInfo;
import cn.brirevio.artist.model.docu.MasterListInfo;
import cn.brirevio.artist.mvp.documentary.DocumentaryContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.documentary.DocumentaryDetailActivity;
import cn.brirevio.artist.widget.CircleImageView;
import cn.brirevio.artist.widget.DecorViewGuideHelper;
import cn.brirevio.artist.widget.HorizontalStackTransformer;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.newsmain.Sub.widget.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class DocumentaryFragment extends BaseAppFragment<DocumentaryContract.IDocumentaryFragment, DocumentaryContract.DocumentaryFragmentPresenter> implements DocumentaryContract.IDocumentaryFragment {

    /**
     * Filled by DocumentaryFragment_ViewBinding from R.id.ptrLayout; it must be bound before
     * doInitSubViews runs, since that method uses it directly.
     */
    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView mPullRefreshView;
    private List<View> mTopViews;

    /**
     * Banner inside the list header; set in doInitSubViews and given a new page adapter on every
     * non-empty load.
     */
    BannerViewPager mViewPager;
    private DocumentaryAdapter mListAdapter;

    /**
     * Number of top entries from the latest non-empty load; stays -1 until one arrives and is not
     * reset by empty loads.
     */
    private int count = -1;

    private DecorViewGuideHelper mHelper;
    /**
     * Image resources handed to the guide helper in showMainDocument.
     */
    private int[] guideRes = {R.mipmap.ic_guide_main_doucment};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_documentary;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public DocumentaryContract.DocumentaryFragmentPresenter createPresenter() {
        return new DocumentaryContract.DocumentaryFragmentPresenter();
    }

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        mTopViews = new ArrayList<>();
        //设置下拉刷新列表
        View mHeadView = LayoutInflater.from(mActivity).inflate(R.layout.scal_view_pager, mPullRefreshView, false);
        mViewPager = (BannerViewPager) mHeadView.findViewById(R.id.grlleryViewContainer);
        mViewPager.setPageTransformer(true, new HorizontalStackTransformer(getActivity()));
        // A negative margin of 5dp, converted to pixels, makes neighbouring banner pages overlap
        // by that amount.
        mViewPager.setPageMargin(-DisplayUtils.dip2px(mActivity, 5f));

        mPullRefreshView.getCustomRecycleView().addItemDecoration(new DividerItemDecoration(1,ContextCompat.getColor(mActivity,
                R.color.trade_bg_color)));
        mListAdapter = new DocumentaryAdapter();
        mPullRefreshView.getCustomRecycleView().setAdapter(mListAdapter);
        mListAdapter.addHeader(mHeadView);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        // The guide check runs only here, on first visibility; later visibility just reloads data.
        showMainDocument();
        requestData();
    }


    @Override
    public void onUserVisible() {
        super.onUserVisible();
        requestData();
    }

    public void showMainDocument() {
        //显示主界面引导使用
        boolean isShowed = SharePrefUtils.getBoolean("setting_info", "document_index_guide_flag");
        if (isShowed) return;
        // The flag is stored before display, so later calls return early whatever happens inside
        // display.
        SharePrefUtils.putBoolean("setting_info", "document_index_guide_flag", true);
        // Helper is created lazily and reused on later calls.
        if (mHelper == null)
            mHelper = new DecorViewGuideHelper(mActivity, guideRes, android.R.id.tabhost);
        mHelper.display();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Pull-down triggers the same reload as becoming visible.
        mPullRefreshView.setRefreshListener(new IRefreshListener() {

            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setDatas(MasterListInfo masterListInfo) {

        // These two steps run before the null check, so a null result still clears the spinner but
        // leaves the banner and list unchanged.
        viewManager.showContentView();
        mPullRefreshView.onRefreshComplete();
        if (masterListInfo == null) {
            return;
        }

        // Empty tops stop autoplay but keep the old pages; the list below is still updated.
        if (masterListInfo.tops == null || masterListInfo.tops.isEmpty()) {//空数据，停止播放
            mViewPager.stopTurning();
        } else {
            mTopViews = new ArrayList<>();
            count = masterListInfo.tops.size();
            // 多于一页时首尾各补一页，用于循环滑动
            if (count > 1) {

                // Example: tops A, B, C yield pages C, A, B, C, A, five in all; a single top
                // yields just one page with no padding.
                mTopViews.add(initHeaderItemByMasterInfo(masterListInfo.tops.get(masterListInfo.tops.size() - 1)));
            }
            for (int i = 0; i < masterListInfo.tops.size(); i++) {

                mTopViews.add(initHeaderItemByMasterInfo(masterListInfo.tops.get(i)));
            }
            if (count > 1) {
                mTopViews.add(initHeaderItemByMasterInfo(masterListInfo.tops.get(0)));
            }
            BasePageAdapter adapter = new BasePageAdapter(mTopViews);
            mViewPager.setAdapter(adapter);
        }
        // Normally already created in doInitSubViews; an adapter made here has no banner header.
        if (mListAdapter == null) {
            mListAdapter = new DocumentaryAdapter();
            mPullRefreshView.getCustomRecycleView().setAdapter(mListAdapter);
        }
        mListAdapter.setData(masterListInfo.lists);
        mListAdapter.notifyItemChanged();



        mPullRefreshView.getCustomRecycleView().hideFooter(true);

    }

    /**
     * Builds a new view per call, so the padded copies made in setDatas are separate views bound
     * to the same MasterInfo.
     */
    private View initHeaderItemByMasterInfo(MasterInfo info) {
        // With a null parent, the root layout params from the XML are not applied.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.item_documentary_top, null);
        CircleImageView mUserICon = (CircleImageView)header.findViewById(R.id.iv_user_icon);
        TextView mUserName = (TextView)header.findViewById(R.id.tv_user_name);
        TextView mUserIntro = (TextView)header.findViewById(R.id.tv_user_intro);
        TextView mTotalRevenue = (TextView)header.findViewById(R.id.tv_total_revenue);
        TextView mMaxReduce = (TextView)header.findViewById(R.id.tv_max_drop);
        TextView mDocumentaryNum = (TextView)header.findViewById(R.id.tv_documentary_num);

        PicassoImageLoader.showImage(mActivity,info.master_head_pic,mUserICon);

        mUserName.setText(info.username);
        mUserIntro.setText(info.master_desc);
        mTotalRevenue.setText(info.getProfitRate());
        mMaxReduce.setText(info.getMaxRetract());
        mDocumentaryNum.setText(info.history_copy_count);

        // Tapping passes the whole MasterInfo as the extra "info" to the detail screen.
        header.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, DocumentaryDetailActivity.class);
            intent.putExtra("info",info);
            startActivity(intent);
        });

        return header;
    }

    @Override
    public void loadFail() {
        // Failure only ends the refresh; the existing banner and list stay as they were.
        mPullRefreshView.onRefreshComplete();
    }

    @Override
    public void handlerException(DataSource dataSource) {
        super.handlerException(dataSource);
    }

    public void requestData() {
        // Every load path, whether first visibility, later visibility or pull-down, ends here.
        mPresenter.getMasterList();
    }
}
