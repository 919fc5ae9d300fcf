/*
 * Shows the market quotes screen: a ViewPager of MarketListFragment pages, one per category, under
 * a TabLayout, plus a draggable list for choosing custom quotes. A MarketPresenter is created the
 * first time the fragment becomes visible to the user, and it is started or stopped as visibility
 * and the network change. Its quote data and category requests go to whichever page is current,
 * found through the pager adapter's position cache. setChooseMode shows the choose list, loaded
 * from Realm sorted by sort, or hides it while refreshing the custom page. EventBus and a
 * connectivity receiver are registered in initViews and released in onDestroy.
 */
package com.fenlafen.news.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.event.RangeClickEvent;
import com.fenlafen.news.util.AlertUtil;
import com.fenlafen.news.util.AnalyticsUtils;
import com.fenlafen.news.util.drag.ItemMoveCallback;
import com.fenlafen.news.util.drag.OnStartDragListener;
import com.fenlafen.news.ui.base.adapter.RealmDataAdapter;
import com.fenlafen.news.ui.market.home.MarketChooseAdapter;
import com.fenlafen.news.ui.market.home.MarketListFragment;
import com.fenlafen.news.ui.market.home.MarketPresenter;
import com.fenlafen.news.widget.BekHeaderView;
import com.qualeno.basic.base.BaseActivity;
import com.qualeno.basic.base.BaseFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketMainFragment extends BaseFragment implements
        OnStartDragListener,
        MarketPresenter.QuotesCallback{

    @BindView(R.id.tab_market) TabLayout tabMarket;
    @BindView(R.id.vp_market) ViewPager vpMarket;

    @BindView(R.id.rv_market_choose) RecyclerView mMarketChoose;

    @BindView(R.id.lyt_choose) LinearLayout mLytChoose;

    /**
     * The toolbar header belongs to the host activity and is found by id in initViews; page
     * changes switch its edit button on or reset it.
     */
    private BekHeaderView headerView;

    private MarketPresenter presenter;

    private ItemTouchHelper touchHelper;

    private MarketPagerAdapter pagerAdapter;

    /**
     * Category key for each pager position, passed to MarketListFragment.newInstance; position 0
     * is the custom list. getItem indexes this by position, so it needs at least as many entries
     * as tab_market_list.
     */
    private String[] categories;

    private MarketChooseAdapter chooseAdapter;

    /**
     * Holds the Realm results shown by chooseAdapter; setChooseMode replaces them with a sorted
     * query.
     */
    private RealmDataAdapter<MarketQuote> chooseDataAdapter;

    /**
     * True until the fragment becomes visible to the user and again after it is hidden; while it
     * is true, connectivity changes are ignored.
     */
    private boolean isPaused = true;
    /**
     * Whether the choose list is shown; page 0 reads this to choose between its edit state and its
     * list state.
     */
    private boolean isChooseMode = false;

    @Override protected int getLayoutId() {
        return R.layout.fen_ui_fragment_market;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RangeClickEvent event) {
        // Acts on the page currently selected in the pager, which must already be instantiated in
        // the cache.
        currentListFragment().toggleAmountMode();
    }



    @Override protected void initViews() {
        // The order matches pager positions: 0 is custom, followed by the six categories from
        // string resources.
        categories = new String[]{"custom",
                getString(R.string.shge),
                getString(R.string.tjme),
                getString(R.string.forex),
                getString(R.string.commodity),
                getString(R.string.indice),
                getString(R.string.bond)};

        // The guard stops a repeated initViews from registering twice, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerNetworkReceiver();

        // The toolbar lives in the activity layout, so it is found through getActivity.
        headerView = (BekHeaderView)getActivity().findViewById(R.id.toolbar);
        pagerAdapter = new MarketPagerAdapter(getChildFragmentManager());
        vpMarket.setAdapter(pagerAdapter);
        vpMarket.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                // Page 0 in choose mode keeps the choose list visible and puts the header into its
                // edit state. Page 0 outside choose mode reloads the custom list, hides the choose
                // list and shows the edit button. Other pages reset the header. Example: swiping
                // from 0 to 3 in choose mode hides the list but leaves isChooseMode true.
                if (position == 0 && isChooseMode) {
                    AnalyticsUtils.trackEvent(getContext(), "markets_tabs", "行情_自选");
                    mLytChoose.setVisibility(View.VISIBLE);
                    headerView.setComplete(false);
                    headerView.setupEditButton(getContext(),(BaseActivity)getActivity(),MarketMainFragment.this);
                    headerView.toggleEditMode(getContext(),(BaseActivity)getActivity(),false);
                    return;
                }else if (position == 0 && !isChooseMode) {
                    AnalyticsUtils.trackEvent(getContext(), "markets_tabs", "行情_自选");
                    refreshCustomList();
                    mLytChoose.setVisibility(View.GONE);
                    headerView.setupEditButton(getContext(),(BaseActivity)getActivity(),MarketMainFragment.this);
                    return;
                }  else {
                  switch (position) {
                        case 1:
                            AnalyticsUtils.trackEvent(getContext(), "markets_tabs", "行情_上海黄金交易所");
                            break;
                        case 2:
                            AnalyticsUtils.trackEvent(getContext(), "markets_tabs", "行情_天津贵金属交易所");
                            break;
                        case 3:
                            AnalyticsUtils.trackEvent(getContext(), "markets_tabs", "行情_外汇");
                            break;
                        case 4:
                            AnalyticsUtils.trackEvent(getContext(), "markets_tabs", "行情_商品");
                            break;
                        case 5:
                            AnalyticsUtils.trackEvent(getContext(), "markets_tabs", "行情_股指");
                            break;
                        case 6:
                            AnalyticsUtils.trackEvent(getContext(), "markets_tabs", "行情_债券");
                            break;
                        default:
                            break;
                    }
                    headerView.resetHeader(getContext(),(BaseActivity)getActivity());
                    mLytChoose.setVisibility(View.GONE);
                }
            }



            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        tabMarket.setupWithViewPager(vpMarket);

        initChooseList();

    }

    private MarketListFragment currentListFragment() {
        // Looks up the page for the current pager item; the result is null if that page was
        // destroyed or not yet created.
        return pagerAdapter.getFragmentCache().get(vpMarket.getCurrentItem());
    }

    private void registerNetworkReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, filter);
    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A network change is handled only while the fragment is visible, and isPaused becomes
            // false only after onUserVisible has created the presenter. With no active network, or
            // one that is unavailable, the presenter is stopped.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (!isPaused) {
                    ConnectivityManager manager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

                    if (activeNetwork != null && activeNetwork.isAvailable()) {
                        AlertUtil.showToast(context, getString(R.string.net_available));
                        presenter.start();
                    } else {
                        AlertUtil.showToast(context, getString(R.string.net_disable));
                        presenter.stop();
                    }
                }

            }
        }
    };


    private void initChooseList() {
        // Loads every stored MarketQuote without sorting. ItemMoveCallback lets the touch helper
        // move rows in chooseAdapter, and drags start through onStartDrag.
        RealmResults<MarketQuote> dbQuotes = Realm.getDefaultInstance().where(MarketQuote.class).findAll();
        chooseDataAdapter = new RealmDataAdapter<>();
        chooseDataAdapter.setData(dbQuotes);
        mMarketChoose.setLayoutManager(new LinearLayoutManager(getContext()));
        chooseAdapter = new MarketChooseAdapter(chooseDataAdapter, this);
        mMarketChoose.setAdapter(chooseAdapter);
        touchHelper = new ItemTouchHelper(new ItemMoveCallback(chooseAdapter));
        touchHelper.attachToRecyclerView(mMarketChoose);
    }

    public void refreshCustomList() {
        // Page 0 is the custom list; nothing happens when it has not been instantiated.
        if (pagerAdapter.getFragmentCache().get(0) != null) {
            ((MarketListFragment) pagerAdapter.getFragmentCache().get(0)).onRefresh();
        }
    }

    /**
     * Turning choose mode off hides the list and reloads the custom page. Turning it on shows the
     * list and reloads the choose data, sorted by the sort field, inside a Realm transaction.
     */
    public void setChooseMode(boolean enabled) {
        isChooseMode = enabled;
        if (!enabled) {
            mLytChoose.setVisibility(View.GONE);
            refreshCustomList();
        } else {
            mLytChoose.setVisibility(View.VISIBLE);
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<MarketQuote> realmResults = realm.where(MarketQuote.class).findAll().sort("sort");
                    chooseDataAdapter.setData(realmResults);
                }
            });
            chooseAdapter.refreshChooseList();
        }
    }

    @Override protected void onUserVisible(boolean firstTime) {
        super.onUserVisible(firstTime);
        // The presenter is created on first visibility and reused afterwards; start runs every
        // time the fragment becomes visible.
        if (presenter == null) {
            presenter = new MarketPresenter(this);
        }
        isPaused = false;
        presenter.start();
    }

    @Override protected void onUserInvisible() {
        super.onUserInvisible();
        isPaused = true;
        // The presenter is null if the fragment never became visible.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Pager over the categories that also records each instantiated page by position, so
     * currentListFragment and refreshCustomList can reach the live fragment.
     */
    public class MarketPagerAdapter extends FragmentStatePagerAdapter {
        private String[] tabNames;
        private ArrayMap<Integer, MarketListFragment> fragmentCache;

        public MarketPagerAdapter(FragmentManager fm) {
            super(fm);
            tabNames = getResources().getStringArray(R.array.tab_market_list);
            fragmentCache = new ArrayMap<>();
        }

        @Override public CharSequence getPageTitle(int position) {
            return tabNames[position];
        }

        @Override public Fragment getItem(int position) {
            return MarketListFragment.newInstance(categories[position]);
        }

        @Override public int getCount() {
            // The page count comes from the titles array, not from categories.
            return tabNames.length;
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            Object object = super.instantiateItem(container, position);
            // super may return a fragment the manager already holds, and either way the returned
            // page is cached under its position.
            fragmentCache.put(position, (MarketListFragment) object);
            return object;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // The entry is set to null rather than removed, so a lookup for a destroyed page
            // returns null.
            fragmentCache.put(position, null);
        }

        /**
         * Fills positions from the current size up to size-1 with null; for example, a cache of 2
         * with size 4 gains keys 2 and 3.
         */
        private void ensureCacheSize(int size) {
            for (int i = fragmentCache.size(); i < size; i++) {
                fragmentCache.put(i, null);
            }
        }

        public ArrayMap<Integer, MarketListFragment> getFragmentCache() {
            return fragmentCache;
        }

        public MarketListFragment getCachedFragment(int position) {
            return fragmentCache.get(position);
        }
    }

    @Override
    public void onDataLoaded(Map<String, MarketQuote> quoteMap) {
        // Quotes go only to the current page; other pages are not updated.
        currentListFragment().updateQuotes(quoteMap);
    }

    @Override
    public String getCurrentCategory() {
        // The presenter asks for the current category, and the current page's initLoadMore
        // supplies it.
        return currentListFragment().initLoadMore();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the choose adapter when a row's drag starts.
        touchHelper.startDrag(viewHolder);
    }

    @Override public void onDestroy() {
        // popBackStack is asynchronous, so the count stays fixed during the loop and one pop is
        // queued for each entry.
        clearChildFragments();
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (presenter != null) {
            presenter.release();
        }
        // Undoes the receiver registration made in initViews.
        getActivity().unregisterReceiver(connectivityReceiver);

    }

    private void clearChildFragments() {
        FragmentManager fmanager = getChildFragmentManager();
        for (int i = 0; i < fmanager.getBackStackEntryCount(); i++) {
            fmanager.popBackStack();
        }
    }


}
