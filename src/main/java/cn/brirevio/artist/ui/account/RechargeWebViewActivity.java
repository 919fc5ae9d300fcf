/*
 * Shows a recharge page in a WebView, loaded from the "link" intent extra. The WebViewClient keeps
 * every navigation inside the view and rewrites one payment URL before loading it. It treats a
 * finished page whose URL contains "Succeed" as a completed recharge, posting
 * AccountRefreshDataEvent(0) on EventBus and closing. The back key steps through the WebView
 * history before leaving the activity.
 */
package cn.brirevio.artist.ui.account;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.event.account.AccountRefreshDataEvent;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class RechargeWebViewActivity extends BaseParentActivity {
    @BindView(R.id.web_inside)
    WebView web_inside;
    @BindView(R.id.pb_inside)
    ProgressBar pb_inside;
    @BindView(R.id.midle_title)
    TextView mTvTitle;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;

    /**
     * Replaced by the "link" extra in initDatas and again in LoadWebView, which also loads it.
     */
    private String link = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_webview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

        //获取当前webview对象的setting对象

        WebSettings settings = web_inside.getSettings();

        //设置WebView是否允许执行javascript脚本的方法，默认是false

        web_inside.getSettings().setJavaScriptEnabled(true);

        //设置是否允许webview使用缓存

        settings.setAppCacheEnabled(false);

        //设置webview加载页面资源的方式，这里设置的是只从网络获取资源，不从缓存中获取

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        web_inside.requestFocus(); //将webview设置为可操作的焦点

        //缩放操作

        settings.setUseWideViewPort(true); //设定支持viewport

        settings.setLoadWithOverviewMode(true);   //自适应屏幕

        settings.setSupportZoom(true);   //设置是否支持变焦

        settings.setDomStorageEnabled(true);

        settings.setBuiltInZoomControls(true); //设置是否使用内置的缩放机制

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            // On API 21 and above, HTTP resources are blocked inside HTTPS pages.
            web_inside.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }

        mTvTitle.setText("充值");

        link = getIntent().getStringExtra("link");
        LoadWebView(link);
        setListener();

    }

    private void LoadWebView(String link){

        this.link = link;

        web_inside.setWebViewClient(new WebViewClient() {

            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {//如果返回true，webview不做跳转

                // URLs carrying the app-scheme prefix are dropped without loading. Every other URL
                // loads in this same view, with the one exact match swapped for its replacement
                // first.
                if(!url.contains("cmbnetpay://m.cmbchina.com?")){

                    if(url.equals("https://netpay.cmbchina.com/netpayment/BaseHttp.dll?PrePayC2")){

                        url = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?MB_Pay_FromPC";

                    }

                    view.loadUrl(url);

                }

                // Returning true for every URL means the WebView never passes a navigation to the
                // system or another app.
                return true;

            }

            @Override

            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

            }

            @Override

            public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, SslError e) {

                //证书有误时不继续加载
                handler.cancel();

            }

            @Override

            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                // Success is detected only from this substring in the finished URL, so a page
                // whose URL contains it closes the activity once the refresh event has been
                // posted.
                if(url.contains("Succeed")){
                    EventBus.getDefault().post(new AccountRefreshDataEvent(0));
                    finish();
                }

            }

        });

        web_inside.loadUrl(this.link);

        web_inside.setWebChromeClient(new WebChromeClient() {

            @Override

            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);

                pb_inside.setProgress(newProgress);

                pb_inside.postInvalidate();

                // The bar hides when the first load reaches 100, and nothing in this class shows
                // it again for later pages.
                if (newProgress == 100) {

                    pb_inside.setVisibility(View.GONE);

                }

            }

            @Override

            public void onReceivedTitle(WebView view, String title) {

                super.onReceivedTitle(view, title);
            }

        });

    }

    @Override
    public void setListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back walks the page history first and closes the activity only when there is nothing
        // left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_inside.canGoBack()) {

            web_inside.goBack();//返回上一页面

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

}
