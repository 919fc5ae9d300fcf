/*
 * Reads the channel from the starting Intent, shows the matching MarketAddDetailFragment in the
 * container, and sets up the header's two actions. The back icon simply finishes. The end text
 * action goes through finishWithResult, so the caller can tell completing from backing out.
 */
package com.fenlafen.news.ui.market.edit;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.widget.HeaderView;
import com.qualeno.basic.base.BaseActivity;

/**
 * Hosts MarketAddDetailFragment for the channel passed in CHANNEL_EXTRA and reports "done" back to
 * MarketAddActivity.
 */
public class MarketAddDetailActivity extends BaseActivity {
    public static final String CHANNEL_EXTRA = "channel";
    public static final String TAGS_EXTRA = "tags";
    @BindView(R.id.head_view)
    HeaderView headView;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_add_detail;
    }

    @Override
    protected void initViews() {
        String channel = getIntent().getStringExtra(CHANNEL_EXTRA);
        // replace is used rather than add, so the container holds only this one fragment.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_container, MarketAddDetailFragment.newInstance(channel)).commit();
        headView.setStartImageAction(this, R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        headView.setCenterText(this, "");
        headView.setEndText(this, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        // Recolors a header child with the secondary text color. The index 2 is passed through to
        // HeaderView as it stands.
        headView.setChildTextColor(ContextCompat.getColor(this, R.color.textSec), 2);
    }

    private void finishWithResult() {
        // The result reuses the starting Intent, so the caller gets the original channel extra
        // back along with "done" set to true, which is the key MarketAddActivity checks.
        Intent intent = getIntent();
        intent.putExtra("done", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
