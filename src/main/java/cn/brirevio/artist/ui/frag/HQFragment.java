/*
 * Runs the market tab, which has two views the right button switches between: a tab strip with
 * pages, and a pair of treemaps of rising and falling symbols. initDatas sets up an empty pager
 * adapter and calls requestData. That asks the presenter for the symbol categories and the market
 * rank. The presenter answers through onRespSucc, which builds a watchlist page plus one list page
 * per category, and through onMarketRank, which builds the two tree models. A FxRefreshDataEvent
 * repeats both requests. The edit and add screens cause one when they return OK, and showing the
 * fragment again retries whichever result is still missing.
 */
package cn.brirevio.artist.ui.frag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.listener.RequestQuoteListener;
import cn.brirevio.artist.model.hq.MarketRankInfo;
import cn.brirevio.artist.model.hq.MarketUpAndDownInfo;
import cn.brirevio.artist.model.hq.SymbolTypeInfo;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.ui.AddFxProductActivity;
import cn.brirevio.artist.ui.EditFxProductsActivity;
import cn.brirevio.artist.utils.ReqParamsUtils;
import cn.brirevio.base.adapter.BaseFragmentAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.artist.widget.SlidingTabStrip;
import cn.ixrelor.quote.chart.treemap.MapLayoutView;
import cn.ixrelor.quote.chart.treemap.entity.AndroidMapItem;
import cn.ixrelor.quote.chart.treemap.entity.TreeModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 行情Fragment
 */
public class HQFragment extends BaseFrag<HQContract.HQPresenter> implements HQContract.IHQView {

    /**
     * Tab titles, rebuilt by initFragments: index 0 is the watchlist and each later index is one
     * category, in the same order as fragments.
     */
    private String[] mTitle =null;
    /**
     * Pages in the same order as mTitle; cleared and refilled with new instances on every category
     * response.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.fl_left1)
    FrameLayout fl_left1;
    @BindView(R.id.iv_left1)
    ImageView iv_left1;
    @BindView(R.id.fl_left2)
    FrameLayout fl_left2;
    @BindView(R.id.iv_left2)
    ImageView iv_left2;
    @BindView(R.id.fl_right)
    FrameLayout fl_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.sliding_tab_strip)
    SlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.up_treemap)
    MapLayoutView upView;
    @BindView(R.id.down_treemap)
    MapLayoutView downView;
    private BaseFragmentAdapter mAdapter;
    /**
     * Null until a rank response has a non-empty up list; onHiddenChanged uses null here to decide
     * whether to request the rank again.
     */
    private TreeModel upModel;
    private TreeModel downModel;
    /**
     * Last category list received; null or empty makes onHiddenChanged request the categories
     * again.
     */
    private List<SymbolTypeInfo> datas;

    /**
     * Position of the selected page, kept by the tab strip listener; starts at 0, the watchlist
     * page.
     */
    private int currentIndex =0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hq;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Only downView gets isUp set, marking it as the falling side; upView keeps its own value.
        downView.isUp =false;
        iv_left1.setImageResource(R.drawable.icon_edit_fcproduct);
        iv_left2.setImageResource(R.drawable.icon_add_fcproduct);
        // Matches showHq starting as true, the same mapping updateSwitchIcon uses.
        iv_right.setImageResource(R.drawable.icon_switch_zdf);
        // The adapter starts with no pages; initAdapter supplies them once the categories arrive.
        mAdapter = new BaseFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        requestData();
    }

    /**
     * The two requests are independent, and either result can arrive first.
     */
    public void requestData(){
        reqSymTypeInfos();
        reqMarketRank();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public HQContract.HQPresenter createPresenter() {
        return new HQContract.HQPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because the results rebuild views; onActivityResult below posts this
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FxRefreshDataEvent event){
        requestData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // mAdapter is null until initDatas has run.
            if (mAdapter == null) return;
            Fragment fragment = (Fragment) mAdapter.getItem(currentIndex);
            if (fragment!=null && fragment.isAdded() && !fragment.isDetached()){
                // Only pages that implement RequestQuoteListener are asked to refresh their
                // quotes.
                if (fragment instanceof RequestQuoteListener){
                    ((RequestQuoteListener) fragment).requestQuote();
                }
            }
            // Retries only the data that has not arrived yet, so a fragment that already loaded
            // does not request it again.
            if (upModel ==null || downModel ==null){
                reqMarketRank();
            }
            if (datas ==null || datas.isEmpty()){
                reqSymTypeInfos();
            }
        }
    }

    @Override
    public void setListener() {
        fl_left1.setOnClickListener((view)->{
            // A user who is not logged in is sent to the login route, and no screen opens.
            if (!SharePrefConfig.isLogined()){
                ARouter.getInstance().build("/wsmain/login").navigation();
                return;
            }
            // Request codes 1 (edit) and 2 (add) are not told apart in onActivityResult; any OK
            // result reloads the same way.
            startActivityForResult(new Intent(mActivity, EditFxProductsActivity.class).putParcelableArrayListExtra("optionals", optionals()), 1);
        });
        fl_left2.setOnClickListener((view)->{
            if (!SharePrefConfig.isLogined()){
                ARouter.getInstance().build("/wsmain/login").navigation();
                return;
            }
            startActivityForResult(new Intent(getActivity(), AddFxProductActivity.class).putParcelableArrayListExtra("optionals", optionals()), 2);
        });
        fl_right.setOnClickListener((view)->{
            // Flips the mode, then updates the icon and the visible views to match it.
            showHq = !showHq;
            updateSwitchIcon();
            updateContent();
        });

        // The listener is set on the tab strip and only tracks the selected position for
        // onHiddenChanged.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /** The watchlist (the rows of the 自选 page shown), which the edit and add screens take. */
    private ArrayList<SymbolQuoteInfo> optionals() {
        // Takes the first attached OptionalFragment. If none is attached, for example before the
        // categories have loaded, it returns an empty list, so the extra is never null.
        for (Fragment page : getChildFragmentManager().getFragments()) {
            if (page instanceof OptionalFragment) {
                return ((OptionalFragment) page).getOptionals();
            }
        }
        return new ArrayList<>();
    }

    /** The edit and add screens answer OK when they changed the watchlist: it is loaded again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The event reaches onEvent in this class, which requests both the categories and the
            // rank again.
            EventBus.getDefault().post(new FxRefreshDataEvent(1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRespSucc(boolean isAdd, List<SymbolTypeInfo> symbolTypes) {
        // Stored even when empty; initAdapter then leaves the existing pages as they were.
        datas = symbolTypes;
        initAdapter(symbolTypes);
    }

    @Override
    public void onMarketRank(MarketRankInfo marketRankInfo) {
        // Each side is rebuilt only when its list has items. A null or empty side keeps its
        // previous model and treemap.
        List<MarketUpAndDownInfo> upInfos = marketRankInfo.getUp();
        List<MarketUpAndDownInfo> downInfos = marketRankInfo.getDown();
        if(null != upInfos && upInfos.size()>0){
            upModel = new TreeModel();
            for (int i =0;i<upInfos.size();i++){
                MarketUpAndDownInfo item = upInfos.get(i);
                TreeModel model = new TreeModel(new AndroidMapItem(item.getUpRate(),item.getSymbol(),item.getCurrentBid(),item.getYesterdayClose()));
                // Order is 1-based list position: the first item gets 1, the second 2.
                model.setOrder(1+i);
                upModel.addChild(model);
            }
            upView.setMappableItems(upModel.getTreeItems());
        }

        if(null != downInfos && downInfos.size()>0){
            downModel = new TreeModel();
            for (int i =0;i<downInfos.size();i++){
                MarketUpAndDownInfo item = downInfos.get(i);
                // The absolute value turns a falling rate into a positive one, e.g. -2.5 becomes
                // 2.5, the same sign as the up side.
                TreeModel model = new TreeModel(new AndroidMapItem(Math.abs(item.getUpRate()),item.getSymbol(),item.getCurrentBid(),item.getYesterdayClose()));
                model.setOrder(1+i);
                downModel.addChild(model);
            }
            downView.setMappableItems(downModel.getTreeItems());
        }
    }

    public void reqSymTypeInfos() {
        mPresenter.reqSymbolType("pro");
    }

    private void initFragments(List<SymbolTypeInfo> datas){
        //自选(1)+各商品分类(n)
        mTitle = new String[1 + datas.size()];
        fragments.clear();
        // Each title is two lines, an English name and a Chinese name separated by a newline.
        mTitle[0] = "Wathchlist\n自选";
        fragments.add(new OptionalFragment());
        for (int i = 0; i < datas.size(); i++) {
            // For example, e_name "Forex" and name "外汇" give the title "Forex\n外汇".
            mTitle[i+1] = datas.get(i).getE_name()+"\n"+datas.get(i).getName();
            // Each category page is created with that category's id.
            ClassifyListFragment listFragment = ClassifyListFragment.newInstance(datas.get(i).getId());
            fragments.add(listFragment);
        }
    }

    /**
     * True shows the tab strip and pager, false shows the two treemaps; flipped by the right
     * button.
     */
    boolean showHq = true;
    private void initAdapter(List<SymbolTypeInfo> datas){
        // An empty or null response leaves the current pages and titles untouched.
        if(datas==null || datas.isEmpty()) return;
        initFragments(datas);
        mAdapter.configData(Arrays.asList(mTitle),fragments);
        // Rebinds the strip after the adapter holds the new titles and pages.
        tabLayout.setViewPager(mViewPager);
        tabLayout.isFixText=true;
    }

    @Override
    public void onRespFail(boolean isAdd, String msg) {
    }

    private void reqMarketRank(){
        // Only the common parameter map is sent, with no extra keys.
        Map<String,Object> params_ = ReqParamsUtils.getJavaCommonParamMap();
        mPresenter.reqMarketRank(params_);
    }

    private void updateSwitchIcon(){
        // icon_switch_zdf while the pager is shown, icon_switch_hq while the treemaps are shown.
        iv_right.setImageResource(showHq? R.drawable.icon_switch_zdf : R.drawable.icon_switch_hq);
    }

    private void updateContent(){
        // Exactly one group is visible at a time: the tab strip with the pager, or the two
        // treemaps.
        if (showHq){
            mViewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            upView.setVisibility(View.GONE);
            downView.setVisibility(View.GONE);
        }else{
            mViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            upView.setVisibility(View.VISIBLE);
            downView.setVisibility(View.VISIBLE);
        }
    }
}
