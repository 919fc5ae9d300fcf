/*
 * Shows one symbol's chart full screen in AFullView. The symbol comes from the intent's "symbol"
 * extra and is passed to the view unchanged. The chart style depends on night mode and the
 * "isGreenColor" flag, in the same four-way choice the detail screen uses.
 */
package com.qualeno.quotes.Main;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.ThemeUtils;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;
import com.zaltenia.marketlibrary.ui.national.full.AFullView;

public class AMarketFullScreenActivity extends BaseActivity {

    @BindView(R2.id.fullView)
    AFullView fullView;

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_a_market_fullscreen;
    }

    @Override
    public void doInitSubViews(View views) {
        // ButterKnife binds after super so that fullView is available in doInitData.
        super.doInitSubViews(views);

        ButterKnife.bind(this);
    }

    /**
     * The intent must carry extras, because getString is called on the bundle without a null
     * check.
     */
    @Override
    public void doInitData() {
        super.doInitData();
        String symbol="";
        Bundle b=getIntent().getExtras();
        symbol = b.getString("symbol");
        fullView.loadData(symbol);

        // For example, night mode with "isGreenColor" set picks NightRedDownMarketStyle.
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
    }
}
