/*
 * Shows the detail page for one forex symbol: a chart, a title bar with a follow button, a
 * price-alert entry and tabs for news and a calendar. The symbol comes from the intent extras. The
 * screen and ForexMarketPresenter share that symbol. The presenter loads data and calls back
 * through ForexListView. onDataLoaded fills the title and tabs, and updateCustomStock shows follow
 * state. Follow changes always go through the presenter's toggleWatchlist(). The listener
 * callbacks and the notification click set flags that updateCustomStock reads to decide which
 * toast to show.
 */
package com.qualeno.quotes.Main;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.widget.AddReminderToast;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.registry.FragmentRegistry;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.ThemeUtils;
import com.qualeno.helper.utils.image.ViewCapture;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.helper.utils.track.EventTracker;
import com.qualeno.quotes.Main.presenter.ForexMarketPresenter;
import com.qualeno.quotes.Main.view.ForexListView;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;
import com.qualeno.quotes.Sub.dialog.QuoteShareDialog;
import com.qualeno.quotes.Sub.dialog.QuotesShareViewHolder;
import com.qualeno.quotes.Sub.fragment.NewsFragment;
import com.qualeno.quotes.Sub.util.QuoteReporter;
import com.zaltenia.marketlibrary.callback.OnMarketClickListener;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;
import com.zaltenia.marketlibrary.ui.foreign.detail.ForexDetailView;
import com.zaltenia.marketlibrary.ui.notification.LaunchNotification;
import com.zaltenia.marketlibrary.util.PrefsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ForexMarketActivity extends BaseActivity implements ForexListView<ForexListEntity> {

    ViewPager viewPager;
    TitleBar titleBar;
    TabLayout tabLayout;
    RelativeLayout shareLayout;
    private RelativeLayout notificationLayout;
    OnWatchlistAddListener addListener;
    OnWatchlistRemoveListener removeListener;
    ForexDetailView detailView;
    private String symbol;
    private String prodName;
    private String quotationType;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Mirrors the follow state last reported to updateCustomStock. The title-bar button reads it
     * to choose between the cancel dialog and a direct add.
     */
    boolean inWatchlist;
    /**
     * Set when the alert entry adds the symbol to the watchlist. It makes the next followed-state
     * update show the add toast.
     */
    private boolean reminderSet;
    /**
     * Set through addListener when the follow button adds the symbol. It is read by
     * updateCustomStock.
     */
    boolean ntfAdded;
    /**
     * Set through removeListener when the cancel dialog is confirmed. It makes the
     * unfollowed-state update show the delete toast.
     */
    boolean deleteTipShown;
    private ForexListEntity forexEntity;
    private QuotesShareViewHolder shareViewHolder;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_forex;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        Bundle bundle = getIntent().getExtras();
        detailView = (ForexDetailView) mViewQuery.findViewById(R.id.forex_view);
        titleBar = (TitleBar) mViewQuery.findViewById(R.id.titlebar);
        tabLayout = (TabLayout) mViewQuery.findViewById(R.id.news_tablayout);
        viewPager = (ViewPager) mViewQuery.findViewById(R.id.view_pager);
        shareLayout = (RelativeLayout) mViewQuery.findViewById(R.id.share);
        notificationLayout = (RelativeLayout) mViewQuery.findViewById(R.id.notification);
        // Reads "symbol" and falls back to the "string" key when it is absent. The same rule
        // appears in createPresenter, so both agree on the symbol.
        symbol = bundle.containsKey("symbol") ? bundle.getString("symbol") : bundle.getString("string");
        quotationType = bundle.getString("quotation_type");
        detailView.loadData(symbol);
        fragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        setupListeners();
        // Reports the opened symbol and its quotation type once, when the views are set up.
        QuoteReporter.report(this, symbol, quotationType);
    }

    private void setupListeners() {
        // When the symbol is followed, tapping asks for confirmation first. When it is not, the
        // add flag is raised before toggleWatchlist, so the resulting state update can show the
        // add toast.
        titleBar.setCustomStockBgOnclickListener(v -> {
            if (inWatchlist) {
                showCancelWatchDialog();
                EventTracker.onEvent(this, "quotation_detail_cancel");
            } else {
                if (addListener != null) {
                    addListener.onResult(true);
                }
                ((ForexMarketPresenter) mPresenter).toggleWatchlist();
                EventTracker.onEvent(this, "quotation_detail_add");
            }
        });
        detailView.setOnMarketClickListener(new OnMarketClickListener() {
            @Override
            public void onClick(String symbol) {
                Bundle bundle = new Bundle();
                bundle.putString("symbol", symbol);
                // Tapping the chart opens the full-screen chart for the tapped symbol, passed
                // under the "symbol" key that screen reads.
                ActivityLauncher.launch(ForexMarketActivity.this, ForexMarketFullScreenActivity.class, bundle);
            }
        });
        shareLayout.setOnClickListener(v -> shareQuote());
        // The alert layout goes to this activity's onClick(View), which handles the notification
        // id.
        notificationLayout.setOnClickListener(this);
    }

    protected ForexMarketPresenter createPresenter() {
        Bundle bundle = getIntent().getExtras();
        // Reads the symbol from the intent itself, using the same "symbol"/"string" fallback,
        // because the presenter is created in doGetPresenter.
        symbol = bundle.containsKey("symbol") ? bundle.getString("symbol") : bundle.getString("string");
        return new ForexMarketPresenter(symbol);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        ((ForexMarketPresenter) mPresenter).loadData();
        // Picks one of four chart styles. Night mode chooses the Night pair. The "isGreenColor"
        // preference, default false, chooses the RedDown style when true and the RedUp style
        // otherwise.
        if (!ThemeUtils.isNightMode()) {
            if (!PrefsUtils.getBoolean("config", "isGreenColor", false)) {
                detailView.setMarketAppearance(R.style.RedUpMarketStyle);
            } else {
                detailView.setMarketAppearance(R.style.RedDownMarketStyle);
            }
        } else {
            if (!PrefsUtils.getBoolean("config", "isGreenColor", false)) {
                detailView.setMarketAppearance(R.style.NightRedUpMarketStyle);
            } else {
                detailView.setMarketAppearance(R.style.NightRedDownMarketStyle);
            }
        }
        // These callbacks only record flags. For example, after an add, ntfAdded becomes true, and
        // a later updateCustomStock(true) shows the add toast.
        setAddListener(flag -> ntfAdded = flag);
        setRemoveListener(flag -> deleteTipShown = flag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ForexMarketPresenter) mPresenter).refresh();
    }

    public void onDataLoaded(ForexListEntity entity) {
        forexEntity = entity;
        prodName = entity.getProdName();
        String title;
        // Drops the symbol from the title when name plus symbol exceed 16 characters. A
        // 6-character name with a 6-character symbol gives 12, so the title shows as
        // "NAME(SYMBOL)". A 12-character name with the same symbol gives 18, so only the name is
        // shown.
        if ((entity.getProdName() + this.symbol).length() > 16) {
            title = String.format("%s", entity.getProdName());
        } else {
            title = String.format("%s(%s)", entity.getProdName(), symbol);
        }
        titleBar.setTitle(title);
        NewsFragment newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        // Both tab fragments receive a copy of every extra this screen was started with.
        Bundle origin = getIntent().getExtras();
        if (origin != null) {
            bundle.putAll(origin);
        }
        newsFragment.setArguments(bundle);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(newsFragment);
        fragmentList.add(createCalendarFragment());
        String[] titles = {"相关新闻", "财经日历"};
        // The titles list lines up by index with fragmentList: news first, then the calendar.
        fragmentAdapter.configData(Arrays.asList(titles), fragmentList);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a tab whose text equals the calendar title logs the calendar event.
                if (tab.getText().equals("财经日历")) {
                    EventTracker.onEvent(ForexMarketActivity.this, "Quotation_nonA_calendar");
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

    private Fragment createCalendarFragment() {
        // The calendar fragment is found by name in a shared registry and built through its no-arg
        // constructor. The method returns null when the key is missing or construction throws.
        HashMap<String, Class> registry = FragmentRegistry.getRegistry();
        if (registry.containsKey("forexcalendarfragment")) {
            Class clz = registry.get("forexcalendarfragment");
            try {
                Fragment fragment = (Fragment) clz.newInstance();
                Bundle bundle = new Bundle();
                Bundle origin = getIntent().getExtras();
                if (origin != null) {
                    bundle.putAll(origin);
                }
                fragment.setArguments(bundle);
                return fragment;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void setNtfIconVisible(boolean show) {
        if (show) {
            titleBar.setQuotesNtfIconVisible(View.VISIBLE);
        } else {
            titleBar.setQuotesNtfIconVisible(View.GONE);
        }
    }

    @Override
    public void updateCustomStock(boolean inWatchlist) {
        // The followed state shows the followed label and the add toast, but only when a follow
        // was triggered by the button or by the alert entry.
        if (inWatchlist) {//变为自选
            titleBar.setCustomStockContent("已关注");
            titleBar.setCustomStockIcon("");
            titleBar.setCustomStockBgDrawable(getResources().getDrawable(R.drawable.custom_icon_bg));
            if (ntfAdded || reminderSet) {
                new AddReminderToast(this, R.layout.quotes_add_custom_toast).show();
            }
        } else {//移除自选
            titleBar.setCustomStockContent("关注");
            titleBar.setCustomStockIcon(R.string.icon_add);
            titleBar.setCustomStockIconSize(8);
            titleBar.setCustomStockBgDrawable(getResources().getDrawable(R.drawable.custom_icon_bg));
            // An unfollow after a confirmed cancel dialog also shows the delete toast and hides
            // the alert icon in the title bar.
            if (deleteTipShown) {
                new AddReminderToast(this, R.layout.quotes_delete_custom_toast).show();
                titleBar.setQuotesNtfIconVisible(View.GONE);
            }
        }
        // Stored last, so the next title-bar tap uses the state just displayed.
        this.inWatchlist = inWatchlist;
    }

    final void showCancelWatchDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back and outside taps can't dismiss the dialog, so it ends only through one of the two
        // buttons.
        builder.setCancelable(false);
        String msg;
        // Uses the product name once data has loaded, and a generic label before that.
        if (prodName != null) {
            msg = prodName;
        } else {
            msg = "该资产";
        }
        builder.setTitle("确定不再关注" + msg + " ?");
        builder.setPositiveButton("确认", (dialogInterface, which) -> {
            dialogInterface.dismiss();
            // Raises deleteTipShown before toggling, so the unfollow update that follows can show
            // the delete toast.
            if (removeListener != null) {
                removeListener.onResult(true);
            }
            ((ForexMarketPresenter) mPresenter).toggleWatchlist();
        });
        builder.setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    @OnClick(R2.id.notification)
    public void onClick(View v) {
        if (v.getId() == R.id.notification) {
            // Users who are not logged in are sent to login, and nothing else happens on that tap.
            if (!LoginManager.getInstance().isLoggedIn()) {
                LoginManager.getInstance().login(this, true, null);
            } else {
                // Setting an alert on an unfollowed symbol also follows it. The local flag flips
                // at once, the presenter toggles, and reminderSet makes the follow update show the
                // add toast.
                if (!inWatchlist) {
                    inWatchlist = !inWatchlist;
                    ((ForexMarketPresenter) mPresenter).toggleWatchlist();
                    reminderSet = true;
                }
                // the market library's notification screen sends the user's token from its own prefs
                PrefsManager.getInstance().putString("token", LoginManager.getInstance().getToken());
                // Opens the alert screen for the current symbol after the token has been stored.
                LaunchNotification.launchNtf(this, symbol);
                EventTracker.onEvent(this, "quotation_detail_clock");
            }
        }
    }

    final void shareQuote() {
        EventTracker.onEvent(this, "quotation_detail_share");
        // Inflates the share layout once and reuses it on later shares, updating its title and
        // bitmap each time.
        if (shareViewHolder == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.quotes_view_share_pic, null);
            shareViewHolder = new QuotesShareViewHolder(view);
        }
        if (forexEntity != null) {
            // The share title is the product name and the symbol on separate lines. Before data
            // has loaded, it is left blank.
            String text = ClipboardUtil.join(new String[]{forexEntity.getProdName(), "\n", symbol});
            shareViewHolder.setShowTitle(text);
        } else {
            shareViewHolder.setShowTitle("");
        }
        // Captures the chart as it looks at the moment of sharing.
        Bitmap bitmap = ViewCapture.capture(detailView);
        shareViewHolder.setShareBitmap(bitmap);

        QuoteShareDialog shareDialog = new QuoteShareDialog();
        shareDialog.setShareViewHolder(shareViewHolder);
        shareDialog.show(getSupportFragmentManager(), "");
    }

    public void setAddListener(OnWatchlistAddListener addListener) {
        this.addListener = addListener;
    }

    public void setRemoveListener(OnWatchlistRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * Receives a flag when the follow button adds the symbol. doInitData installs a callback that
     * stores it in ntfAdded.
     */
    public interface OnWatchlistAddListener {
        void onResult(boolean flag);
    }

    /**
     * Receives a flag when the cancel dialog is confirmed. doInitData installs a callback that
     * stores it in deleteTipShown.
     */
    public interface OnWatchlistRemoveListener {
        void onResult(boolean flag);
    }
}
