/*
 * Shows the about screen from the layout named in getLayoutId, and initViews sets up the bound
 * header with a centred about title, an empty end text with no listener, and its line.
 */
package com.fenlafen.news.ui.setting.about;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.BekHeaderView;
import com.qualeno.basic.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    BekHeaderView bekHeaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.fen_ui_activity_about;
    }

    @Override
    protected void initViews() {
        bekHeaderView.setCenterText(this, getString(R.string.about));
        bekHeaderView.setEndText(this, "", null);
        bekHeaderView.setLine(this);
    }
}
