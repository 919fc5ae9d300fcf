/*
 * Loads a web page in a WebView, with extra handling for article pages. initDatas reads the
 * intent's url extra, turning the article marker into an article page address, and buildUrl
 * appends user, token, device, version, night-mode and third-tag parameters before initWebClients
 * loads the result. For articles, a top bar replaces the title bar and drives sharing and a
 * collect toggle; collectStatus holds that state and the presenter callbacks update it. A page's
 * file input goes through H5WebChromeClient to a camera-or-gallery sheet, and onActivityResult
 * hands the pick to the static callback fields. A login refresh rewrites the credential parameters
 * in url and reloads it.
 */
package com.qualeno.main.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.widget.dialog.ActionSheetDialog;
import cn.brirevio.reflect.AppInfoUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.qualeno.global.widget.TitleBar;
import com.qualeno.helper.JsBridge;
import com.qualeno.helper.util.FileHelper;
import com.qualeno.main.R;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.newsdetail.model.ResourceArticleEntity;
import com.qualeno.newsdetail.mvp.NewsArticleContracts;
import com.qualeno.newsdetail.widget.NewsDetailTopView;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareHelper;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other modules open it by path; callers must put a
 * non-empty url extra or the activity closes at once.
 */
@Route(path = "/wsmain/webview_v2")
public class H5WebActivity extends BaseParentActivity implements View.OnClickListener, NewsArticleContracts.ArticleDetailView {
    @BindView(R.id.web_inside)
    WebView web_inside;
    @BindView(R.id.pb_inside)
    ProgressBar pb_inside;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.news_detail_top_view)
    NewsDetailTopView newsDetailTopView;

    /**
     * Created during field initialisation with this activity; only the picker sheet's request
     * calls use it.
     */
    RxPermissions permissionHelper = new RxPermissions(this);
    /**
     * Holds the fully built address; handlerAfterLoginSucc rewrites it in place and shareArticle
     * sends it as the link to share.
     */
    private String url = "";
    /**
     * Checked in onResume to reload once with fresh login parameters; onEvent sets it and clears
     * it around its direct reload.
     */
    boolean reloadOnResume = false;
    /**
     * Set only in onPause in this class; once it is true, the back key finishes the activity
     * instead of going back in WebView history.
     */
    private boolean paused = false;

    // 相机拍摄文件的保存路径
    public static String cameraPhotoPath;

    /**
     * Comes from the newsDetailinfo parcelable or is built from separate extras; while it is null,
     * share and favorite show an error toast and do nothing.
     */
    ResourceArticleEntity articleEntity;

    // 用于选择照片后接收返回值
    public static ValueCallback<android.net.Uri> uploadMessage;
    /**
     * Set by onShowFileChooser and answered by the result handlers; being static, it is shared by
     * every instance of this activity, and the cancel paths null it after sending null.
     */
    public static ValueCallback<Uri[]> filePathCallback;

    /**
     * The base class keeps this presenter as mPresenter, which later code casts to
     * ArticleDetailPresenter, so an override must still return that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_inside;
    }

    /**
     * Hook that subclasses can override to supply their own detail presenter.
     */
    protected NewsArticleContracts.ArticleDetailPresenter createDetailPresenter() {
        return new NewsArticleContracts.ArticleDetailPresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("url");
        String Id = getIntent().getStringExtra("Id");

        // With no url extra there is nothing to load, so the activity closes and skips all setup.
        if (TextUtils.isEmpty(path) || path == null) {
            this.finish();
            return;
        }

        // The article marker becomes articleWapUrl?id=<Id>&thirdTag=<tag>&platForm=ad; because
        // that already holds '?', buildUrl later joins its own parameters with '&'.
        if ("/article_wap".equals(path)) {
            articleEntity = getIntent().getParcelableExtra("newsDetailinfo");
            path = ServerConfig.articleWapUrl + "?id=" + Id + "&thirdTag=" + GoldReqParamsUtils.getThirdTag()
                    + "&platForm=ad";
            titlebar.setVisibility(View.GONE);
            newsDetailTopView.setVisibility(View.VISIBLE);
            newsDetailTopView.setCollectIcon(R.mipmap.ic_article_uncolleted);

            articleEntity = getIntent().getParcelableExtra("newsDetailinfo");
            // The collected state is requested only when an Id exists; the presenter answers
            // through onReqIsCollected.
            if (!TextUtils.isEmpty(Id)) {
                ((NewsArticleContracts.ArticleDetailPresenter) mPresenter).reqIsCollected(Id);
            }
            // Builds a minimal entity from the plain title, summary and image extras, so share and
            // favorite still work when no parcelable was passed.
            if (!TextUtils.isEmpty(Id) && articleEntity == null) {
                articleEntity = new ResourceArticleEntity();
                String title = getIntent().getStringExtra("title");
                String content_short = getIntent().getStringExtra("content_short");
                String image_uri = getIntent().getStringExtra("image_uri");

                articleEntity.id = Id;
                articleEntity.title = title;
                articleEntity.content_short = content_short;
                articleEntity.image_uri = image_uri;
            }

        }

        // The order matters: url must be set before initWebClients, because that method loads it
        // right away.
        url = buildUrl(path);
        initWebSettings();
        initWebClients();

    }

    private String buildUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String version = AppInfoUtils.getVersionName(mActivity);
        String uid = SharePrefConfig.getUserId();
        String token = SharePrefConfig.getAPiKey();

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(version)) {
            version = "";
        }

        // Night mode is sent as 2 and day mode as 1.
        int atNight = DayNightModeManager.isNightMode() ? 2 : 1;

        // The separator depends on whether the path already has a query string; a logged-out user
        // gets empty user_id and api_token values rather than missing keys.
        if (path.contains("?")) {
            if (TextUtils.isEmpty(uid)) {
                return path + "&user_id=&api_token=" + "&device=android&version=" + version + "&atnight=" + atNight
                        + "&third_tag=" + GoldReqParamsUtils.getThirdTag();
            } else {
                return path + "&user_id=" + uid + "&api_token=" + token + "&device=android&version=" + version + "&atnight=" + atNight
                        + "&third_tag=" + GoldReqParamsUtils.getThirdTag();
            }
        } else {
            if (TextUtils.isEmpty(uid)) {
                return path + "?user_id=&api_token=" + "&device=android&version=" + version + "&atnight=" + atNight
                        + "&third_tag=" + GoldReqParamsUtils.getThirdTag();
            } else {
                return path + "?user_id=" + uid + "&api_token=" + token + "&device=android&version=" + version + "&atnight=" + atNight
                        + "&third_tag=" + GoldReqParamsUtils.getThirdTag();
            }
        }
    }

    /**
     * Does nothing unless logged in. It replaces the existing user_id, api_token, device and
     * version values in url, adds device and version when absent, then reloads the WebView with
     * the result.
     */
    @Override
    public void handlerAfterLoginSucc() {
        if (SharePrefConfig.isLogined()) {
            // Example: "...?user_id=&api_token=&..." with uid 7 becomes
            // "...?user_id=7&api_token=&..." before the token is filled in the same way.
            if (url.contains("user_id=")) {
                String uid = SharePrefConfig.getUserId();
                url = replaceParam(url, "user_id", uid);
            }
            if (url.contains("api_token=")) {
                String token = SharePrefConfig.getAPiKey();
                url = replaceParam(url, "api_token", token);
            }

            if (url.contains("device=")) {
                url = replaceParam(url, "device", "android");
            } else {
                if (url.contains("?")) {
                    url = url + "device=android";
                } else {
                    url = url + "?device=android";
                }
            }

            if (url.contains("version=")) {
                url = replaceParam(url, "version", AppInfoUtils.getVersionName(this));
            } else {
                if (url.contains("?")) {
                    url = url + "version=" + AppInfoUtils.getVersionName(this);
                } else {
                    url = url + "?version=" + AppInfoUtils.getVersionName(this);
                }

            }

            web_inside.loadUrl(url);

        }
    }


    /**
     * Uses a regex replaceAll on paramName=[^&]*, so every occurrence's value, up to the next '&',
     * becomes target. A null url or target returns "", which then becomes the new url.
     */
    private String replaceParam(String url, String paramName, String target) {
        if (url == null || target == null) {
            return "";
        }
        return url.replaceAll(paramName + "=[^&]*", paramName + "=" + target);
    }

    /**
     * Runs on the main thread because it touches the WebView. The flag is set and cleared around
     * the direct call, so it ends false and onResume does not reload a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FxRefreshDataEvent event) {
        reloadOnResume = true;
        handlerAfterLoginSucc();
        reloadOnResume = false;
    }

    /**
     * Enables JavaScript and DOM storage. Mixed content is allowed in compatibility mode from
     * Lollipop, and the page fits the screen width with zoom. Caching is off, so every load goes
     * to the network.
     */
    private void initWebSettings() {
        WebSettings webSettings = web_inside.getSettings();
        // Safe Browsing checks are turned off on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        web_inside.getSettings().setJavaScriptEnabled(true);
        web_inside.getSettings().setBlockNetworkImage(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            web_inside.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 不缓存文件
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        web_inside.requestFocus();
        //缩放设置
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setBuiltInZoomControls(true);
        // Downloads are not handled in the WebView; the URL goes to any app that handles
        // ACTION_VIEW, and if none can start it the exception is swallowed.
        web_inside.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                android.net.Uri uri = android.net.Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                return;
            }
        });
    }

    private void initWebClients() {
        // Attached before loadUrl so that the first load already goes through these overrides.
        web_inside.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {

                // Non-http schemes open as a system intent with request code 10, which
                // onActivityResult ignores. The method returns true even when that launch throws,
                // so the WebView never tries such a URL itself.
                if (url != null) {
                    if (!url.startsWith("http")) {
                        try {

                            Intent intent = new Intent();
                            android.net.Uri uri = android.net.Uri.parse(url);
                            intent.setData(uri);
                            H5WebActivity.this.startActivityForResult(intent, 10);
                        } catch (Exception e) {
                            return true;
                        }
                        return true;
                    } else {
                        // http and https links load in this same WebView rather than opening a
                        // browser.
                        view.loadUrl(url);
                    }
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error is cancelled, so a page with a certificate problem does not
                // load.
                try {
                    handler.cancel();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Swaps the WebView's error page for an empty HTML document.
                view.loadData("", "text/html;charset=UTF-8", null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sets the title bar again when the page finishes, in addition to onReceivedTitle.
                titlebar.setTitle(view.getTitle());
            }
        });
        web_inside.loadUrl(url);

        web_inside.setWebChromeClient(new H5WebChromeClient());
        web_inside.addJavascriptInterface(new JsBridge(this), "webkit");
    }

    /**
     * Bridges the page's file inputs, progress and title to the activity's views and fields.
     */
    public class H5WebChromeClient extends WebChromeClient {

        /**
         * Returning true tells the WebView that the app will answer valueCallback. The sheet
         * appears first, but the user can only pick after this method returns, so the callback is
         * already stored by then.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            showPickDialog();
            filePathCallback = valueCallback;
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Mirrors load progress on the bar and hides it once progress reaches 100.
            pb_inside.setProgress(newProgress);
            pb_inside.postInvalidate();
            if (newProgress == 100) {
                pb_inside.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, java.lang.String title) {
            super.onReceivedTitle(view, title);
            titlebar.setTitle(title);
        }

    }

    @Override
    public void setListener() {
        newsDetailTopView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so only one reload runs per resume.
        if (reloadOnResume) {
            reloadOnResume = false;
            handlerAfterLoginSucc();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history while the activity has not been paused; otherwise it
        // falls through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (paused) {
                H5WebActivity.this.finish();
            } else {
                if (web_inside.canGoBack()) {
                    web_inside.goBack();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * filePathCallback wins over uploadMessage. A picked Uri becomes a file Uri when FileHelper
     * can resolve a path; otherwise the original Uri is sent. That path is also stored in
     * cameraPhotoPath. Cancel or missing data sends null and clears the callback.
     */
    private void handleFileResult(int resultCode, Intent data) {
        String cameraPath = null;
        if (filePathCallback != null) {
            android.net.Uri selectFileUri = null;
            if (data != null && resultCode == RESULT_OK) {
                selectFileUri = data.getData();
            }

            if (selectFileUri != null) {
                cameraPath = FileHelper.getPath(this, selectFileUri);
                android.net.Uri result = cameraPath == null ? selectFileUri : android.net.Uri.fromFile(new File(cameraPath));
                filePathCallback.onReceiveValue(new Uri[]{result});
                cameraPhotoPath = cameraPath;

            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        } else if (uploadMessage != null) {
            android.net.Uri result = null;
            android.net.Uri selectFileUri = null;
            if (data != null && resultCode == RESULT_OK) {
                selectFileUri = data.getData();
            }
            if (selectFileUri != null) {
                cameraPath = FileHelper.getPath(this, selectFileUri);
                result = cameraPath == null ? selectFileUri : android.net.Uri.fromFile(new File(cameraPath));
                uploadMessage.onReceiveValue(result);
            } else {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }

    }

    /**
     * A successful capture sends a file Uri built from cameraPhotoPath, which openCamera set
     * before launching the camera; a cancel sends null and clears the callback.
     */
    private void handleCameraResult(int resultCode) {
        if (filePathCallback != null) {
            if (resultCode == RESULT_OK) {
                android.net.Uri results = null;
                results = android.net.Uri.fromFile(new File(cameraPhotoPath));
                filePathCallback.onReceiveValue(new Uri[]{results});
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        } else if (uploadMessage != null) {
            if (resultCode == RESULT_OK) {
                android.net.Uri results = null;
                results = android.net.Uri.fromFile(new File(cameraPhotoPath));
                uploadMessage.onReceiveValue(results);
            } else {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
    }


    /**
     * The sheet cannot be cancelled by touching outside it, so its own click listener is what
     * reports a cancel. Camera asks for camera and storage permissions, and gallery asks for
     * storage only. A refusal shows a toast and answers the chooser with null.
     */
    public void showPickDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(mActivity)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("手机拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                permissionHelper.request(Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe((Consumer<Boolean>) success -> {
                                            if (success) {
                                                openCamera();
                                            } else {
                                                showToastMessage("你取消了权限授权");
                                                cancelFileChooser();
                                            }
                                        });
                            }
                        }).addSheetItem("手机相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe((Consumer<Boolean>) success -> {
                                            if (success) {
                                                Intent intent = new Intent(Intent.ACTION_PICK);
                                                intent.setType("image/*");
                                                // Request code 222 sends the gallery result to
                                                // handleFileResult.
                                                H5WebActivity.this.startActivityForResult(intent, 222);
                                            } else {
                                                showToastMessage("你取消了权限授权");
                                                cancelFileChooser();
                                            }
                                        });
                            }
                        });
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFileChooser();
            }
        });

    }

    /**
     * Answers the pending chooser with null so the page's input can open the chooser again;
     * uploadMessage is checked before filePathCallback.
     */
    private void cancelFileChooser() {
        //这里表示取消上传
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * The photo file is named by the current time in milliseconds, in the public Pictures folder.
     * From Android M, a MediaStore row with that path is inserted and its content Uri becomes the
     * output; below M the file Uri is used directly.
     */
    private void openCamera() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File imgDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File cameraPhotoFile = new File(imgDir, System.currentTimeMillis() + ".jpg");
        cameraPhotoPath = cameraPhotoFile.getAbsolutePath();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, cameraPhotoPath);
            android.net.Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(cameraPhotoFile));
        }
        startActivityForResult(imageCaptureIntent, 0x110);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 222 and 0x112 go to the file handler and 0x110 to the camera handler; any other code,
        // including 10 from link intents, is ignored.
        switch (requestCode) {
            case 222:
            case 0x112:
                handleFileResult(resultCode, data);
                break;

            case 0x110:
                handleCameraResult(resultCode);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the WebView and turns off its zoom controls before finishing. After 1.5 seconds it
     * removes every view from the window's decor view.
     */
    @Override
    public void finish() {
        if (web_inside != null) {
            web_inside.getSettings().setBuiltInZoomControls(false);
            web_inside.setVisibility(View.GONE);
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                ViewGroup root = (ViewGroup) getWindow().getDecorView();
                root.removeAllViews();
            }

        }, 1500);
        super.finish();
    }

    /**
     * The WebView is hidden now and destroyed 2 seconds later on a posted Runnable; any exception
     * during that setup is swallowed.
     */
    @Override
    public void onDestroy() {
        AppInfoUtils.release();
        try {
            if (web_inside != null) {
                web_inside.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        web_inside.destroy();
                    }

                }, 2000);

            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            this.finish();

        } else if (id == R.id.shareBtn) {
            shareArticle();
        }else if(id == R.id.content_btn){
            if (!SharePrefConfig.isLogined()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wsmain/login").navigation();
                return;
            }
            toggleFavorite();
        }

    }

    /**
     * 1 shows the uncollected icon and 2 the collected one; the value goes to the server as
     * status, and a successful response flips it.
     */
    private int collectStatus = 1;
    /**
     * Null title, date or image fields become the text "null" through the +"" concatenation; a
     * missing author gives an empty name. The presenter reports success through
     * onReqSetFavoriteSucc.
     */
    public void toggleFavorite() {
        if (articleEntity == null) {
            showToastMessage("获取文章信息错误");
            return;
        }
        Map params = GoldReqParamsUtils.getLoginParams();
        params.put("article_id", articleEntity.id);
        params.put("article_title", articleEntity.title+"");
        params.put("article_date", articleEntity.display_time+"");
        params.put("article_img", articleEntity.image_uri+"");
        params.put("author_name", (articleEntity.author != null && articleEntity.author.display_name != null) ? articleEntity.author.display_name+"" : "");
        params.put("type", "1");
        params.put("status", collectStatus);
        ((NewsArticleContracts.ArticleDetailPresenter) mPresenter).reqSetFavorite(params);
    }

    /**
     * The icon and collectStatus change only after the server confirms, and each success flips
     * between 1 and 2.
     */
    @Override
    public void onReqSetFavoriteSucc() {
        if(collectStatus == 1) {
            newsDetailTopView.setCollectIcon(R.mipmap.ic_article_colleted);
            collectStatus = 2;
        } else {
            newsDetailTopView.setCollectIcon(R.mipmap.ic_article_uncolleted);
            collectStatus = 1;
        }
    }

    @Override
    public void onReqIsCollected() {
        collectStatus = 2;
        newsDetailTopView.setCollectIcon(R.mipmap.ic_article_colleted);
    }

    /**
     * Shares the entity's title, summary and image, with the fully built url (query parameters
     * included) as the link.
     */
    private void shareArticle() {
        if (articleEntity == null) {
            showToastMessage("获取文章信息错误");
            return;
        } else {
            if (articleEntity != null) {
                String title = articleEntity.title;
                String content_short = articleEntity.content_short;
                if (TextUtils.isEmpty(content_short)) {
                    content_short = (!TextUtils.isEmpty(articleEntity.content_short) && articleEntity.content_short.length() > 50)
                            ? articleEntity.content_short.substring(0, 50) : articleEntity.content_short;
                }
                String image_uri = articleEntity.image_uri;
                String targetUrl = this.url;

                ShareEntity shareEntity = new ShareEntityBuilder().setImageUrl(image_uri).setContent(content_short).setTitle(title).setTargetUrl(targetUrl).build();
                ShareHelper.share(mActivity, shareEntity, null);
            }
        }
    }

    /**
     * Returning true makes the base class register this activity with the event bus, so that
     * onEvent receives refresh events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

}
