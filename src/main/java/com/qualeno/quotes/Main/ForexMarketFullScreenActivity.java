/*
 * Shows a full-screen chart for one symbol. The symbol is read from the "symbol" extra only, with
 * no fallback key. fullView is bound in doInitSubViews and then themed and loaded in doInitData,
 * so that order matters. Subclasses such as CropMarketActivity reuse this setup with their own
 * layout.
 */
package com.qualeno.quotes.Main;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.ThemeUtils;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;
import wangyuwei.me.marketlibrary.ui.foreign.full.ForexFullView;

public class ForexMarketFullScreenActivity extends BaseActivity {

    @BindView(R2.id.fullView)
    ForexFullView fullView;

    @Override
    public void doInitData() {
        super.doInitData();
        // Chooses among the same four styles as the detail page. Night mode picks the Night pair,
        // and "isGreenColor" (default false) picks RedDown when true, RedUp otherwise.
        if (!ThemeUtils.isNightMode()) {
            if (!PrefsUtils.getBoolean("config", "isGreenColor", false)) {
                fullView.setMarketAppearance(R.style.RedUpMarketStyle);
            } else {
                fullView.setMarketAppearance(R.style.RedDownMarketStyle);
            }
        } else {
            if (!PrefsUtils.getBoolean("config", "isGreenColor", false)) {
                fullView.setMarketAppearance(R.style.NightRedUpMarketStyle);
            } else {
                fullView.setMarketAppearance(R.style.NightRedDownMarketStyle);
            }
        }
        // Uses only the "symbol" key, which is the key the detail page's chart click puts in the
        // bundle.
        String symbol = getIntent().getExtras().getString("symbol");
        fullView.loadData(symbol);
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Binds the running class, so a subclass gets its own binding, which includes this one's
        // fullView.
        ButterKnife.bind(this);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_forex_fullscreen;
    }

}
