/*
 * Hosts the app's two top-level tabs, news and market, in one container and keeps the header,
 * bottom bar and market fragment in step. initViews creates both fragments through a
 * FragmentSwitcher, listens to the bottom bar, starts an update check and subscribes to recreate
 * messages. The bottom bar's callback then shows one fragment and reshapes the header. The
 * selected tab index is saved in the instance state, and restoreCurrentTab replays the selection
 * by clicking that tab. A second back press within two seconds finishes the activity, and only the
 * first update result opens the update screen.
 */
package com.fenlafen.news.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.fenlafen.news.R;
import com.fenlafen.news.ui.update.UpdateActivity;
import com.fenlafen.news.ui.update.UpdateHelper;
import com.fenlafen.news.ui.update.UpdateManager;
import com.fenlafen.news.widget.BekHeaderView;
import com.qualeno.basic.base.BaseActivity;

import news.goldheadline.om.messagecenter.Message;
import news.goldheadline.om.messagecenter.MessageCenter;
import news.goldheadline.om.messagecenter.MessageType;

import rx.functions.Action1;

public class MainActivity extends BaseActivity implements MainBottomTab.OnTabSelectedListener, UpdateManager.UpdateListener {
    /**
     * Bundle key under which the selected tab index (0 news, 1 market) is saved and restored.
     */
    public static final String TAG_CURRENT_KEY = "TAG_CURRENT";
    /**
     * Tag under which the news fragment is added to the FragmentSwitcher and later shown.
     */
    public static final String NEWS_TAB = "NEWS";

    public static final String MARKET_TAB = "MARKET";
    private MarketMainFragment marketFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 until then,
     * so the first press always shows the toast.
     */
    private long lastBackPressTime;
    private UpdateHelper updateChecker;

    @BindView(R.id.toolbar) BekHeaderView mBekHeaderView;
    @BindView(R.id.bottom_bar) MainBottomTab mBottomTabView;
    @BindView(R.id.tab_content) FrameLayout mTabContent;

    /**
     * Index of the last selected tab (0 news, 1 market); this is the value written to the saved
     * state.
     */
    private int currentTab = 0;
    /**
     * Set after the first update callback, so later callbacks don't open UpdateActivity again.
     */
    private boolean updateShown = false;

    private NewsMainFragment newsFragment;
    FragmentSwitcher fragmentSwitcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fen_ui_activity_main;
    }

    @Override
    protected void initViews() {

        // The fragments must exist before the tab listener is set, because a tab selection shows a
        // fragment by tag and calls into marketFragment.
        initFragments();
        mBottomTabView.setOnTabSelectedListener(this);
        mBekHeaderView.resetHeader(this,this);
        updateChecker = new UpdateHelper(this);
        updateChecker.checkUpdate();
        registerMessageListener();
    }

    private void registerMessageListener() {
        // Only RECREATE messages are requested; when one arrives, the activity calls recreate().
        addSubscription(MessageCenter.getInstance().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onMessage((Message) o);

            }
            public void onMessage(Message event) {
                if (event.type == MessageType.RECREATE) {
                    Logger.d("MainActivity->", new Object[]{event.toString()});
                    recreate();
                }
            }
        }, new int[]{MessageType.RECREATE}));
    }


    private void initFragments() {
        // Both fragments are found or added under their tags in tab_content, and marketFragment is
        // kept for direct calls from the header and from activity results.
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(),R.id.tab_content);
        newsFragment = (NewsMainFragment)fragmentSwitcher.getOrAddFragment(NewsMainFragment.class,NEWS_TAB);

        marketFragment = (MarketMainFragment) fragmentSwitcher.getOrAddFragment(MarketMainFragment.class, MARKET_TAB);
    }


    @Override protected void restoreCurrentTab() {
        super.restoreCurrentTab();
        // Without saved state, currentTab keeps its default of 0, so a fresh start selects news.
        // selectTab clicks the tab, so onTabSelected runs just as it does for a tap.
        if (getSavedState() != null) {
            currentTab = getSavedState().getInt(TAG_CURRENT_KEY, 0);
        }
        mBottomTabView.selectTab(currentTab);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 1 with RESULT_OK leaves edit mode: the header's edit button is reset,
            // choose mode ends and the custom quote list reloads.
            case 1:
                if (resultCode == RESULT_OK) {
                    mBekHeaderView.setComplete(false);
                    mBekHeaderView.setupEditButton(this, this, marketFragment);
                    marketFragment.setChooseMode(false);
                    marketFragment.refreshCustomList();
                }
                break;
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 11500 ms are 1500 ms apart, so the second one finishes
            // the activity. A press at 13000 after one at 10000 is 3000 ms later and only shows
            // the toast again. The back key is consumed either way.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                CharSequence exitTip = "再按一次退出程序";
                Toast.makeText(this, exitTip, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void onTabSelected(int tab) {
        currentTab = tab;
        // Tab 0 shows news, resets the header and leaves market choose mode; tab 1 shows market
        // and puts the edit button on the header. Any other index changes only currentTab.
        switch (tab) {
            case 0:
                fragmentSwitcher.show(NEWS_TAB);
                mBekHeaderView.resetHeader(this,this);
                marketFragment.setChooseMode(false);
                break;

            case 1:
                fragmentSwitcher.show(MARKET_TAB);
                mBekHeaderView.setComplete(false);
                mBekHeaderView.setupEditButton(this, this, marketFragment);

                break;
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAG_CURRENT_KEY, currentTab);
    }

    @Override protected void onDestroy() {
        // The switcher is released and the update check cancelled before super.onDestroy runs.
        fragmentSwitcher.release();
        updateChecker.cancel();
        super.onDestroy();
    }

    @Override public void onUpdateChecked(final String version, String url, boolean forceUpdate) {
        // updateShown keeps UpdateActivity from opening more than once per activity instance;
        // version, url and forceUpdate are not read here.
        if (!updateShown) {
            UpdateActivity.start(this);
        }
        updateShown = true;
    }

    /**
     * The progress and error callbacks are empty; this activity reacts only to a finished check.
     */
    @Override public void onUpdateProgress(int progress, int max, boolean completed) {

    }

    @Override public void onUpdateError(String msg) {

    }
}
