/*
 * Lets the user choose a market refresh interval separately for mobile data and Wi-Fi. Each choice
 * is an index into a fixed list of checkable rows. Indices are loaded from preferences in
 * doInitData, changed in onClick, and written back in onDestroy, which also sets the static
 * currentRefreshInterval. computeRefreshInterval maps the two indices to seconds for the network
 * NetworkUtils reports as current. loadRefreshInterval does the same from stored values without
 * opening the screen.
 */
package com.qualeno.setting.Main;

import android.view.View;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.global.customView.SettingItemView;
import cn.brirevio.reflect.NetworkUtils;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.setting.R;

import java.util.ArrayList;
import java.util.List;

public class MarketRefreshActivity extends BaseActivity {
    private SettingItemView noRefresh3gItem;
    private SettingItemView tenSeconds3gItem;
    private SettingItemView thirtySeconds3gItem;
    private SettingItemView fiftySeconds3gItem;
    private SettingItemView sixtySeconds3gItem;
    private SettingItemView oneSecondWifiItem;
    private SettingItemView fiveSecondsWifiItem;
    private SettingItemView tenSecondsWifiItem;
    /**
     * Seconds, set in this class only in onDestroy; it stays 0 until the screen first closes.
     */
    public static int currentRefreshInterval = 0;
    /**
     * An index, not seconds: mobile index 1 maps to 10 seconds in computeRefreshInterval.
     */
    public static int DEFAULT_3G_SELECTION = 1;//10 Seconds
    /**
     * Wi-Fi index 0 maps to 1 second.
     */
    public static int DEFAULT_WIFI_SELECTION = 0;//1 Second

    private int selected3gIndex = DEFAULT_3G_SELECTION;
    private int selectedWifiIndex = DEFAULT_WIFI_SELECTION;

    /**
     * List position is the index: position i is the row highlight3gItem checks for index i.
     */
    private List<SettingItemView> items3g = new ArrayList<>();
    private List<SettingItemView> itemsWifi = new ArrayList<>();

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_market_refresh;
    }

    @Override
    public void doInitData() {
        noRefresh3gItem = (SettingItemView) findViewById(R.id.no_refresh_3g);
        tenSeconds3gItem = (SettingItemView) findViewById(R.id.ten_seconds_3g);
        thirtySeconds3gItem = (SettingItemView) findViewById(R.id.thirty_seconds_3g);
        fiftySeconds3gItem = (SettingItemView) findViewById(R.id.fifty_seconds_3g);
        sixtySeconds3gItem = (SettingItemView) findViewById(R.id.sixty_seconds_3g);
        oneSecondWifiItem = (SettingItemView) findViewById(R.id.one_second_wifi);
        fiveSecondsWifiItem = (SettingItemView) findViewById(R.id.five_seconds_wifi);
        tenSecondsWifiItem = (SettingItemView) findViewById(R.id.ten_seconds_wifi);
        noRefresh3gItem.setOnClickListener(this);
        tenSeconds3gItem.setOnClickListener(this);
        thirtySeconds3gItem.setOnClickListener(this);
        fiftySeconds3gItem.setOnClickListener(this);
        sixtySeconds3gItem.setOnClickListener(this);
        oneSecondWifiItem.setOnClickListener(this);
        fiveSecondsWifiItem.setOnClickListener(this);
        tenSecondsWifiItem.setOnClickListener(this);

        // Insertion order must match the indices used in onClick and computeRefreshInterval;
        // reordering these lines would check the wrong row and map to the wrong seconds.
        items3g.add(noRefresh3gItem);
        items3g.add(tenSeconds3gItem);
        items3g.add(thirtySeconds3gItem);
        items3g.add(fiftySeconds3gItem);
        items3g.add(sixtySeconds3gItem);

        itemsWifi.add(oneSecondWifiItem);
        itemsWifi.add(fiveSecondsWifiItem);
        itemsWifi.add(tenSecondsWifiItem);


        // Both values live in the MARKET_REFRESH group under 2G3G and WIFI. With nothing stored,
        // the defaults give 10 seconds on mobile and 1 second on Wi-Fi.
        selected3gIndex = PrefsUtils.getInt("MARKET_REFRESH", "2G3G", DEFAULT_3G_SELECTION);
        selectedWifiIndex = PrefsUtils.getInt("MARKET_REFRESH", "WIFI", DEFAULT_WIFI_SELECTION);
        // Shows the loaded choices before any click; a stored index outside the list leaves every
        // row unchecked.
        highlight3gItem(selected3gIndex);
        highlightWifiItem(selectedWifiIndex);
    }

    /**
     * Checks only the row at index and clears the rest, so exactly one Wi-Fi row shows as
     * selected, or none for an out-of-range index.
     */
    private void highlightWifiItem(int index) {
        for (int i = 0; i < itemsWifi.size(); i++) {
            if (i == index) {
                itemsWifi.get(i).setCheckedFlagShow(true);
            } else {
                itemsWifi.get(i).setCheckedFlagShow(false);
            }
        }
    }

    /**
     * Same rule as highlightWifiItem, over the five mobile rows.
     */
    private void highlight3gItem(int index) {
        for (int i = 0; i < items3g.size(); i++) {
            if (i == index) {
                items3g.get(i).setCheckedFlagShow(true);
            } else {
                items3g.get(i).setCheckedFlagShow(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each row sets only its own list's index; the other network's choice is untouched, and
        // nothing is saved until onDestroy.
        int id = v.getId();
        if (id == R.id.no_refresh_3g) {
            selected3gIndex = 0;
            highlight3gItem(selected3gIndex);
        } else if (id == R.id.ten_seconds_3g) {
            selected3gIndex = 1;
            highlight3gItem(selected3gIndex);
        } else if (id == R.id.thirty_seconds_3g) {
            selected3gIndex = 2;
            highlight3gItem(selected3gIndex);
        } else if (id == R.id.fifty_seconds_3g) {
            selected3gIndex = 3;
            highlight3gItem(selected3gIndex);
        } else if (id == R.id.sixty_seconds_3g) {
            selected3gIndex = 4;
            highlight3gItem(selected3gIndex);
        } else if (id == R.id.one_second_wifi) {
            selectedWifiIndex = 0;
            highlightWifiItem(selectedWifiIndex);
        } else if (id == R.id.five_seconds_wifi) {
            selectedWifiIndex = 1;
            highlightWifiItem(selectedWifiIndex);
        } else if (id == R.id.ten_seconds_wifi) {
            selectedWifiIndex = 2;
            highlightWifiItem(selectedWifiIndex);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen is what saves the choice; there is no separate confirm step.
        PrefsUtils.putInt("MARKET_REFRESH", "2G3G", selected3gIndex);
        PrefsUtils.putInt("MARKET_REFRESH", "WIFI", selectedWifiIndex);
        // Uses the network current at close; e.g. on mobile with index 2 this stores 30.
        currentRefreshInterval = computeRefreshInterval(selected3gIndex, selectedWifiIndex);
        super.onDestroy();
    }

    /**
     * The interval for the stored choices; with nothing stored, the screen's defaults (10s on
     * mobile data, 1s on Wi-Fi).
     */
    public static int loadRefreshInterval() {
        // Same keys and defaults as doInitData, so the screen and this method read identical
        // values.
        int selected3gIndex = PrefsUtils.getInt("MARKET_REFRESH", "2G3G", DEFAULT_3G_SELECTION);
        int selectedWifiIndex = PrefsUtils.getInt("MARKET_REFRESH", "WIFI", DEFAULT_WIFI_SELECTION);
        return computeRefreshInterval(selected3gIndex, selectedWifiIndex);
    }

    /**
     * Only one index matters per call: on Wi-Fi the options are 1, 5 or 10 seconds, and otherwise
     * 0, 10, 30, 50 or 60. For example, indices (3, 1) give 5 on Wi-Fi and 50 off it. An unknown
     * index hits default and returns the initial 0.
     */
    public static int computeRefreshInterval(int selected3gIndex, int selectedWifiIndex) {
        int selectedSeconds = 0;
        if (NetworkUtils.isWifi()) {
            switch (selectedWifiIndex) {
                case 0:
                    selectedSeconds = 1;
                    break;
                case 1:
                    selectedSeconds = 5;
                    break;
                case 2:
                    selectedSeconds = 10;
                    break;
                default:
                    break;
            }
        } else {
            switch (selected3gIndex) {
                case 0:
                    // The no-refresh row returns 0 seconds, the same value an out-of-range index
                    // yields.
                    selectedSeconds = 0;
                    break;
                case 1:
                    selectedSeconds = 10;
                    break;
                case 2:
                    selectedSeconds = 30;
                    break;
                case 3:
                    selectedSeconds = 50;
                    break;
                case 4:
                    selectedSeconds = 60;
                    break;
                default:
                    break;
            }
        }

        return selectedSeconds;
    }
}
