/*
 * Shows the detail screen for one A-share security. The symbol comes from the launching intent's
 * "symbol" extra, or from "string" when that key is absent. A MarketDetailPresenter built from it
 * loads the entity and the follow state, and ADetailView draws the chart. StockDataListener
 * callbacks drive the screen: onStockLoaded sets the title and builds tabs through loadContent,
 * onFollowChanged updates the follow button, and onChanged shows or hides the notification icon.
 * The follow button, the unfollow dialog and the notification button all end in
 * presenter.toggleFollow. The fields remindOnAdd, remindOnDelete and notificationAdded decide
 * whether a toast appears when the follow state comes back.
 */
package com.qualeno.quotes.Main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.widget.AddReminderToast;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.ThemeUtils;
import com.qualeno.helper.utils.image.ViewCapture;
import com.qualeno.helper.utils.router.ActivityLauncher;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.helper.utils.track.EventTracker;
import com.qualeno.quotes.Main.presenter.MarketDetailPresenter;
import com.qualeno.quotes.Main.view.StockDataListener;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;
import com.qualeno.quotes.Sub.dialog.QuoteShareDialog;
import com.qualeno.quotes.Sub.dialog.QuotesShareViewHolder;
import com.qualeno.quotes.Sub.fragment.FundFlowFragment;
import com.qualeno.quotes.Sub.fragment.IndexRankFragment;
import com.qualeno.quotes.Sub.fragment.StockNewsFragment;
import com.qualeno.quotes.Sub.helper.SubscribeHelper;
import com.zaltenia.marketlibrary.callback.OnMarketClickListener;
import com.zaltenia.marketlibrary.data.common.SecuritiesType;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import wangyuwei.me.marketlibrary.data.utils.HSNameHelper;
import com.zaltenia.marketlibrary.ui.national.detail.ADetailView;
import com.zaltenia.marketlibrary.ui.notification.LaunchNotification;
import com.zaltenia.marketlibrary.util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

public class AMarketActivity extends BaseActivity implements StockDataListener<HSStockEntity> {

    @BindView(R2.id.newsTabLayout)
    TabLayout newsTabLayout;

    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    private BaseFragmentAdapter fragmentAdapter;

    private List<String> newsTitles;

    @BindView(R2.id.aMarketView)
    ADetailView aMarketView;

    private String symbol;

    private HSStockEntity stockEntity;

    /**
     * Looked up with findViewById in doInitSubViews, not bound by ButterKnife, and hidden for
     * index securities in onStockLoaded.
     */
    RelativeLayout saleBtn;

    RelativeLayout buyBtn;

    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R2.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;

    @BindView(R2.id.share)
    RelativeLayout share;

    @BindView(R2.id.notification)
    RelativeLayout notification;

    /**
     * Set in doInitData to a listener that only records remindOnAdd, and invoked with true just
     * before a follow is requested from the title bar.
     */
    OnStockAddListener addListener;

    OnStockRemoveListener removeListener;

    @BindView(R2.id.titlebar)
    TitleBar titleBar;

    /**
     * Holds the follow state last reported through onFollowChanged. The notification click also
     * sets it to true before the presenter answers.
     */
    boolean followed;

    /**
     * Becomes true once the user follows from the title bar, so onFollowChanged shows the "added"
     * toast.
     */
    boolean remindOnAdd;

    boolean remindOnDelete;

    boolean isIndex;

    private String productName;

    private QuotesShareViewHolder shareViewHolder;

    @BindView(R2.id.content)
    TextView content;

    private CoordinatorLayout coordinatorLayout;

    /**
     * Becomes true when the notification button starts a follow, so the "added" toast also shows
     * for that path.
     */
    private boolean notificationAdded;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    /**
     * The intent must carry extras, because containsKey is called on the bundle without a null
     * check. The "string" key is the fallback when "symbol" is missing.
     */
    protected MarketDetailPresenter createPresenter() {
        Bundle extras=getIntent().getExtras();
        String symbol="";
        if(extras.containsKey("symbol")){
        symbol=  extras.getString("symbol");
        }else{
            symbol=  extras.getString("string");
        }
        return new MarketDetailPresenter(symbol);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_a_market;
    }

    @Override
    public void doInitSubViews(View views) {
        super.doInitSubViews(views);
        ButterKnife.bind(this);
        coordinatorLayout= (CoordinatorLayout) findViewById(R.id.coordinatorlayout);
        fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(4);
        newsTabLayout.setupWithViewPager(viewPager);
        buyBtn = (RelativeLayout) findViewById(R.id.buyBtn);
        saleBtn = (RelativeLayout) findViewById(R.id.saleBtn);
        setupTitleBarListener();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        final Bundle extras=getIntent().getExtras();
         symbol="";
        if(extras.containsKey("symbol")){
            symbol=  extras.getString("symbol");
        }else{
            symbol=  extras.getString("string");
        }

        ((MarketDetailPresenter) mPresenter).loadStockInfo();
        // The chart expects the symbol converted by HSNameHelper.transferFromHS. A tap on the
        // chart opens the full-screen chart with the symbol that the chart's own callback
        // supplies.
        aMarketView.loadData(HSNameHelper.transferFromHS(symbol));
        aMarketView.setOnMarketClickListener(new OnMarketClickListener() {
            @Override
            public void onClick(String symbol) {
                Bundle bundle=new Bundle();
                bundle.putString("symbol",symbol);
                ActivityLauncher.launch(AMarketActivity.this,AMarketFullScreenActivity.class,bundle);
            }
        });

        // The style comes from two flags, night mode and the "isGreenColor" flag in "config". For
        // example, day mode with the flag unset gives RedUpMarketStyle, and night mode with it set
        // gives NightRedDownMarketStyle.
        if (!ThemeUtils.isNightMode()) {
            if (!PrefsUtils.getBoolean("config", "isGreenColor", false)) {
                aMarketView.setMarketAppearance(R.style.RedUpMarketStyle);
            } else {
                aMarketView.setMarketAppearance(R.style.RedDownMarketStyle);
            }
        } else {
            if (!PrefsUtils.getBoolean("config", "isGreenColor", false)) {
                aMarketView.setMarketAppearance(R.style.NightRedUpMarketStyle);
            } else {
                aMarketView.setMarketAppearance(R.style.NightRedDownMarketStyle);
            }
        }
        // Both listeners only store their argument, so onFollowChanged can tell whether the user
        // started the change and a toast should appear.
        setAddListener(new OnStockAddListener() {
            @Override
            public void onChanged(boolean isFollowed) {
                remindOnAdd = isFollowed;
            }
        });
        setRemoveListener(new OnStockRemoveListener() {
            @Override
            public void onChanged(boolean isFollowed) {
                remindOnDelete = isFollowed;
            }
        });
        ((MarketDetailPresenter) mPresenter).setIndexCallback(hasConstituents -> {
            // isIndex is assigned before setupIndexTabs runs, because that method branches on it.
            isIndex = hasConstituents;
            setupIndexTabs();
        });
        SubscribeHelper.subscribe(this,symbol);
        EventTracker.onEvent(this,"quotation_detail_Astock");
    }
    /**
     * Refreshes through the presenter each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((MarketDetailPresenter) mPresenter).refresh();
    }

    /**
     * Keeps the entity so shareQuote can use it. Buy and sell are hidden for indices, and the
     * title reads "name(code)", with the code converted back through transferToHS. Any exception,
     * including one from a null entity, is printed, and the rest of the setup is skipped.
     */
    public void onStockLoaded(HSStockEntity stockEntity) {
        try {
            this.stockEntity = stockEntity;
            if (stockEntity.getSecurities_type()== SecuritiesType.INDEX) {
                saleBtn.setVisibility(View.GONE);
                buyBtn.setVisibility(View.GONE);
                EventTracker.onEvent(this, "quotation_indice_detail");
            }else {
                EventTracker.onEvent(this, "quotation_Astock_detail");
            }
            productName=stockEntity.getProd_name();
            String title = String.format("%s(%s)", stockEntity.getProd_name(), HSNameHelper.transferToHS(symbol));
            titleBar.setTitle(title);
            loadContent(stockEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the title bar's notification icon according to isSupport.
     */
    @Override
    public void onChanged(boolean isSupport) {
        if (isSupport) {
            titleBar.setQuotesNtfIconVisible(View.VISIBLE);
        } else {
            titleBar.setQuotesNtfIconVisible(View.GONE);
        }
    }

    /**
     * Indices wait for the presenter's constituent check, which later calls back into
     * setupIndexTabs. Every other type builds its tabs straight away.
     */
    private void loadContent(HSStockEntity stockEntity) {
        if (stockEntity.getSecurities_type()==SecuritiesType.INDEX) {
            ((MarketDetailPresenter) mPresenter).checkIndexConstituents();
        } else {
            setupTabs(stockEntity);
        }
    }

    /**
     * The order matters: createNewsFragments creates newsTitles and the fragment list, and
     * addFundFlowFragment appends to both.
     */
    private void setupTabs(HSStockEntity stockEntity) {
        final Bundle extras = getIntent().getExtras();
        List<BaseFragment> fragments=createNewsFragments(stockEntity, extras);
        addFundFlowFragment(stockEntity, extras, fragments);
        setupTabListener(stockEntity);
    }

    @NonNull
    private List<BaseFragment> createNewsFragments(HSStockEntity stockEntity, Bundle extras) {
        List<BaseFragment> fragments = new ArrayList<>();
        String[] emptyStrings = new String[]{"暂无相关新闻", "暂无相关公告", "暂无相关研报"};
        String[] type = new String[]{"news", "announcement", "report"};
        for (int i = 0; i < 3; i++) {
            Bundle bundle=new Bundle(extras);
            bundle.putString("type", type[i]);
            bundle.putString("symbol", symbol);
            bundle.putString("emptyString", emptyStrings[i]);
            StockNewsFragment stockNewsFragment = new StockNewsFragment();
            stockNewsFragment.setIsStock(stockEntity.getSecurities_type() == SecuritiesType.STOCK);
            stockNewsFragment.setArguments(bundle);
            fragments.add(stockNewsFragment);
        }
        newsTitles = new ArrayList<>();
        newsTitles.add("新闻");
        newsTitles.add("公告");
        newsTitles.add("研报");
        fragmentAdapter.configData(newsTitles, fragments);
        return fragments;
    }

    private void addFundFlowFragment(HSStockEntity stockEntity, Bundle extras, List<BaseFragment> fragments) {
        // Funds stop at three tabs. Any other type gets a fourth fund-flow tab, and the adapter is
        // reconfigured with the longer lists, so a stock ends with titles news, announcements,
        // reports and fund flow.
        if (stockEntity.getSecurities_type()!= SecuritiesType.FUND) {
            FundFlowFragment fundFlowFragment = new FundFlowFragment();
            Bundle bundle=new Bundle(extras);
            bundle.putString("symbol", symbol);
            fundFlowFragment.setArguments(bundle);
            fragments.add(fundFlowFragment);
            newsTitles.add("资金流向");
            fragmentAdapter.configData(newsTitles, fragments);
        }
    }

    /**
     * When the index has constituents, the tabs become three IndexRankFragment pages, each keyed
     * by "index_type" (increase, decrease, turnover). newsTitles is replaced rather than appended
     * to.
     */
    final void setupIndexTabs() {
        if (isIndex) {
            Bundle extras = getIntent().getExtras();
            List<BaseFragment> fragments = new ArrayList<>();
            String[] types = new String[]{"increase", "decrease", "turnover"};
            for (int i = 0; i < 3; i++) {
                Bundle bundle = new Bundle(extras);
                bundle.putString("symbol", symbol);
                bundle.putString("index_type", types[i]);
                IndexRankFragment indexRankFragment = new IndexRankFragment();
                indexRankFragment.setArguments(bundle);
                fragments.add(indexRankFragment);
            }
            newsTitles = new ArrayList<>();
            newsTitles.add("成份股涨幅");
            newsTitles.add("成份股跌幅");
            newsTitles.add("成份股换手率");
            fragmentAdapter.configData(newsTitles, fragments);
        } else {
            // With no constituents, the tab strip and pager are hidden and only the chart area
            // remains.
            newsTabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            // Consume all touches on the layout
            coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * When already followed, the button asks for confirmation before unfollowing. Otherwise
     * addListener is told first, so remindOnAdd is already true when onFollowChanged reports the
     * result of toggleFollow.
     */
    private void setupTitleBarListener() {
        titleBar.setCustomStockBgOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followed) {
                    showUnfollowDialog();
                    EventTracker.onEvent(AMarketActivity.this, "quotation_detail_cancel");
                } else {
                    if (addListener != null) {
                        addListener.onChanged(true);
                    }
                    ((MarketDetailPresenter) mPresenter).toggleFollow();
                    EventTracker.onEvent(AMarketActivity.this, "quotation_detail_add");
                }
            }
        });
    }

    /**
     * Toggles only when LoginManager.checkLogin returns true for this activity.
     */
    private void checkLoginAndFollow() {
        if (LoginManager.getInstance().checkLogin(this, true, null)) {
            ((MarketDetailPresenter) mPresenter).toggleFollow();
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons. The title
     * uses productName, or a generic label if the stock has not loaded yet. Confirming sets
     * remindOnDelete through removeListener before toggleFollow.
     */
    final void showUnfollowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        String title=productName!=null?productName:"该资产";
        builder.setTitle("确定不再关注" + title + " ?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (removeListener != null) {
                    removeListener.onChanged(true);
                }
                ((MarketDetailPresenter) mPresenter).toggleFollow();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

   @Override
    public void onFollowChanged(boolean isFollow) {
        if (isFollow) {
            titleBar.setCustomStockContent("已关注");
            titleBar.setCustomStockIcon("");
            titleBar.setCustomStockBgDrawable(getResources().getDrawable(R.drawable.custom_icon_bg));
            if (remindOnAdd || notificationAdded) {
                new AddReminderToast(this, R.layout.quotes_add_custom_toast).show();
            }

        } else {
            titleBar.setCustomStockContent("关注");
            titleBar.setCustomStockIcon(R.string.icon_add);
            titleBar.setCustomStockIconSize(8);
            titleBar.setCustomStockBgDrawable(getResources().getDrawable(R.drawable.custom_icon_bg));
            if (remindOnDelete) {
                new AddReminderToast(this, R.layout.quotes_delete_custom_toast).show();
                titleBar.setQuotesNtfIconVisible(View.GONE);
            }
        }
        followed = isFollow;
    }

    /**
     * Tracks selections only for plain stocks, and matches tabs by their title text, so renaming a
     * title silently stops its event.
     */
    private void setupTabListener(final HSStockEntity stockEntity) {
        newsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CharSequence title = tab.getText();
                if (stockEntity.getSecurities_type()==SecuritiesType.STOCK) {
                    if (title.equals("研报")) {
                        EventTracker.onEvent(AMarketActivity.this, "Quoation_AStock_research");
                    } else if (title.equals("公告")) {
                        EventTracker.onEvent(AMarketActivity.this, "Quotation_AStock_announcement");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The notification path requires a login. If the security is not yet followed, followed is set
     * at once, a follow is requested, and notificationAdded is marked so the "added" toast
     * appears. The token is copied into the market library's prefs before its notification screen
     * is launched.
     */
    @OnClick({R2.id.share, R2.id.notification})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share) {
            shareQuote();
        } else if (id == R.id.notification) {
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().checkLogin(this, true, null);
            } else {
                if (!followed) {
                    followed = !followed;
                    checkLoginAndFollow();
                    notificationAdded = true;
                }
                // the market library's notification screen sends the user's token from its own prefs
                PrefsManager.getInstance().putString("token", LoginManager.getInstance().getToken());
                LaunchNotification.launchNtf(this, symbol);
                EventTracker.onEvent(this,"quotation_detail_clock");
            }
        }
    }

    /**
     * The share view holder is inflated once and reused. The caption is the product name and
     * converted code on two lines, or empty before the stock loads. The bitmap is a capture of the
     * chart as it looks at the moment of the click.
     */
    private void shareQuote() {
        EventTracker.onEvent(this, "quotation_detail_share");
        if (shareViewHolder == null) {
            View viewContent = LayoutInflater.from(this).inflate(R.layout.quotes_view_share_pic, null);
            shareViewHolder = new QuotesShareViewHolder(viewContent);
        }
        if (stockEntity != null) {
            String text = ClipboardUtil.join(new String[]{stockEntity.getProd_name(), "\n", HSNameHelper.transferToHS(symbol)});
            shareViewHolder.setShowTitle(text);
        } else {
            shareViewHolder.setShowTitle("");
        }
        final Bitmap bitmap = ViewCapture.capture(aMarketView);
        shareViewHolder.setShareBitmap(bitmap);
        QuoteShareDialog dialog = new QuoteShareDialog();
        dialog.setShareViewHolder(shareViewHolder);
        dialog.show(getSupportFragmentManager(), "");
    }

    public void setAddListener(OnStockAddListener addListener) {
        this.addListener = addListener;
    }

    public void setRemoveListener(OnStockRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Called with true from the unfollow dialog. The add listener receives the same value from the
     * title bar button.
     */
    public interface OnStockRemoveListener {
        void onChanged(boolean isFollow);
    }

    public interface OnStockAddListener {
        void onChanged(boolean isFollow);
    }



}
