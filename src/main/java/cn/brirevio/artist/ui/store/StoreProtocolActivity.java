/*
 * Shows the store's purchase protocol for one buyer. The page is loaded from the protocol API with
 * the user name and ID number as query parameters. Pressing sure or cancel returns the buyer's
 * answer to the caller as the activity result.
 */
package cn.brirevio.artist.ui.store;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.brirevio.artist.api.StoreApiConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.base.BasePresenter;

/**
 * The store's purchase protocol for the buyer ("userName", "idNumber" extras): sure agrees
 * (RESULT_OK), cancel leaves without agreeing.
 */
public class StoreProtocolActivity extends BaseParentActivity {
    WebView webView;
    TextView cancel;
    TextView sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_protocol;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Uri.Builder percent-encodes each value, so names with spaces or Chinese characters still
        // form a valid query string.
        String url = Uri.parse(StoreApiConfig.MALL_PROTOCOL_API).buildUpon()
                .appendQueryParameter("userName", getIntent().getStringExtra("userName"))
                .appendQueryParameter("idNumber", getIntent().getStringExtra("idNumber"))
                .build().toString();
        // Setting a WebViewClient keeps page links loading inside this WebView rather than in an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void setListener() {
        cancel.setOnClickListener(v -> {
            // The back key also returns RESULT_CANCELED, since no other result is set before it.
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        sure.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
