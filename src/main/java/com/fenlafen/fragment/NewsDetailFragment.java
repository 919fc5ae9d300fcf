/*
 * Shows one news article in a WebView, taking its data either from the network by article id or
 * from a Base64-encoded JSON copy stored in the local `download_news` table. `onViewCreated` reads
 * the arguments and sets up the WebView: cache mode, JavaScript, font size, day or night colours
 * and a JavaScript bridge. `onActivityCreated` then starts loading, but only while the fragment is
 * visible to the user. Both loaders fill `mData` and call `initNewsDetail`, which builds and loads
 * the HTML. When the page finishes, a script is injected that gives every image a click handler
 * calling back into `jsObject.openImage`, which shares `mImgSrcList` with the image viewer.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlafen.db.DBHelper;
import com.fenlafen.global.InitApplication;
import com.fenlafen.news.NewsDetailActivity;
import com.fenlafen.news.R;
import com.fenlafen.news.ShowWebImageActivity;
import com.fenlafen.news.WebViewActivity;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.utils.Util;
import com.fenlafen.view.WebViewNewsDetail;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailFragment extends Fragment {

    private Activity mActivity;

    public WebViewNewsDetail mWebView;
    public String mNid;
    /**
     * Keys read later by `initNewsDetail` are title, name, created, body, sourceName and
     * sourceUrl; a null map or a missing body or sourceName makes `initNewsDetail` throw.
     */
    public HashMap<String, String> mData;
    /**
     * Filled in `initNewsDetail` before placeholder images are swapped in, so it keeps the real
     * image URLs for the injected script and the image viewer.
     */
    public ArrayList<String> mImgSrcList;
    /**
     * Set to true only after a successful network load, so `loadData` fetches at most once per
     * fragment; the download path never sets it.
     */
    public Boolean mLoaded = false;
    private RelativeLayout mTopLayoutView;
    private ImageView mLoadErrorView;
    private LinearLayout mLoadingProgress;

    /**
     * Index into `mArrayFont`, not a size in points; it must stay within that array's bounds.
     */
    private int mSelectedFontIndex = 0;
    private int[] mArrayFont = InitApplication.arrayFont;
    /**
     * The value "download" selects the local database path; any other value selects the network
     * request.
     */
    private String mSource = "";

    public NewsDetailFragment() {

    }

    /**
     * Stores the id and source in the arguments bundle, which the framework keeps when it
     * recreates the fragment, so `onViewCreated` can read them back.
     */
    public static NewsDetailFragment newInstance(String nid, String source) {
        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nid", nid);
        bundle.putString("source", source);
        newsDetailFragment.setArguments(bundle);
        return newsDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        Bundle arg = getArguments();
        // Requires arguments set as in `newInstance`; without a bundle `getArguments` returns null
        // and this line throws.
        mNid = arg.getString("nid");
        mSource = arg.getString("source");

        mSelectedFontIndex = Util.getFontIndex(mActivity);


        mTopLayoutView = (RelativeLayout) view.findViewById(R.id.top_layout);
        mLoadErrorView = (ImageView) view.findViewById(R.id.load_error);
        mLoadingProgress = (LinearLayout) view.findViewById(R.id.loading_progress);
        mWebView = (WebViewNewsDetail) view.findViewById(R.id.webview);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultFontSize(mArrayFont[mSelectedFontIndex]);

        mWebView.setWebViewClient(new NewsWebViewClient());
        // The name "imagelistner" must match `window.imagelistner` in the script injected by
        // `addImageClickListner`.
        mWebView.addJavascriptInterface(new jsObject(mActivity), "imagelistner");
        if (Util.getIsNightMode(mActivity)) {
            mWebView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
            mTopLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
        }
        else {
            mWebView.setBackgroundColor(Color.parseColor("#EFEFEF"));

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the fragment is not yet visible nothing loads here; loading waits for a later call
        // to one of the public load methods.
        if (getUserVisibleHint()) {
            // `mSource` comes from the arguments, so a null "source" passed to `newInstance`
            // throws here.
            if (mSource.equals("download")) {
                loadDownloadData();
            }
            else {
                loadData();
            }
        }
    }

    public void loadData() {
        if (!mLoaded) {

            // Shows only the progress view and clears any retry listener left by an earlier
            // failure, so a tap cannot start a second request while one is running.
            mLoadingProgress.setVisibility(View.VISIBLE);
            mLoadErrorView.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            mTopLayoutView.setOnClickListener(null);

            // `doInBackground` runs the HTTP request off the main thread; `onPostExecute` runs on
            // the main thread, where touching the views is allowed.
            AsyncTask asyncTask = new AsyncTask<Object, Object, HashMap<String, String>>()
            {
                @Override
                protected HashMap<String, String> doInBackground(Object[] params)
                {
                    return JsonUtil.getNewsDetailBeanJSON("http://api.news-host.example:80/v2/posts/" + mNid);
                }

                protected void onPostExecute(HashMap<String, String> result)
                {
                    mData = result;
                    mLoadingProgress.setVisibility(View.GONE);

                    // A null result means the request or parse failed: the error image appears and
                    // a tap on the top layout calls `loadData` again, which first clears this
                    // listener.
                    if (result == null ) {
                        mLoadErrorView.setVisibility(View.VISIBLE);
                        mTopLayoutView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                loadData();
                            }
                        });
                        return;
                    }

                    mLoaded = true;
                    mWebView.setVisibility(View.VISIBLE);


                    initNewsDetail();
                    return;
                }
            };

            asyncTask.execute();
        }
    }


    /**
     * Unlike `loadData`, this runs the database read and JSON parse on the calling thread and does
     * not check or set `mLoaded`.
     */
    public void loadDownloadData(){

        mLoadingProgress.setVisibility(View.VISIBLE);
        mLoadErrorView.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        mTopLayoutView.setOnClickListener(null);
        DBHelper dbHelper = new DBHelper(mActivity);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM download_news WHERE `nid`=?", new String[]{String.valueOf(mNid)});
        // When no row matches, `jsonStr` stays empty, `new JSONObject` throws JSONException, and
        // the catch below shows the error view.
        c.moveToFirst();
        String jsonStr = "";
        if(c.getCount()>0) {
            // The `news_detail` column holds the article JSON in Base64; the decoded bytes become
            // a String in the platform default charset.
            byte[] bite = Base64.decode(c.getString(c.getColumnIndex("news_detail")), Base64.DEFAULT);
            jsonStr = new String(bite);
        }
        c.close();
        db.close();

        HashMap<String, String> result = new HashMap<String, String>();

        JSONObject item;
        try {
            item = new JSONObject(jsonStr);
            result.put("title", item.getString("title"));
            result.put("name", item.getString("name"));
            result.put("created", Util.getDateFromTimestamp(item.getString("created"), "yyyy年MM月dd日 hh:mm"));
            // The body HTML is read from `body.und[0].safe_value`; if any step of this path is
            // missing, a JSONException sends the whole load to the error branch.
            String bodyValue = item.getJSONObject("body").getJSONArray("und").getJSONObject(0).getString("safe_value");
            result.put("body", bodyValue);

            String summary = item.getJSONObject("body").getJSONArray("und").getJSONObject(0).getString("safe_summary");
            summary = Util.htmlToText(summary);
            result.put("summary", summary);
            // `optString` stores "" when the source fields are absent, which `initNewsDetail`
            // treats as having no source.
            result.put("sourceName", item.optString("sourceName", ""));
            result.put("sourceUrl", item.optString("sourceUrl", ""));
            // The image is optional: any failure here only leaves `image_url` empty instead of
            // failing the article.
            try {
                JSONObject imgJson = item.getJSONObject("upload");
                String imageUrl = imgJson.getJSONArray("und").getJSONObject(0).getString("filename");
                result.put("image_url", Util.getThumbUrl("http://thumbnail.qualeno.com/thumb/sites/default/files/" + imageUrl));
            }catch (Exception e){
                result.put("image_url", "");
            }

        }catch (JSONException e){
            e.printStackTrace();
            mLoadingProgress.setVisibility(View.GONE);
            mLoadErrorView.setVisibility(View.VISIBLE);
            return;
        }

        mData = result;
        mLoadingProgress.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        initNewsDetail();
    }

    /**
     * Requires `mData` to be set; it calls `loadDataWithBaseURL`, which leads to `onPageFinished`
     * and then to the image-click script.
     */
    public void initNewsDetail(){
        StringBuilder htmlSB = new StringBuilder();
        String CSS_STYLE = Util.getWebViewDayCssStyle();

        // Title, author and date are HTML-escaped; the body below is inserted as HTML without
        // escaping.
        htmlSB.append("<h3>" + htmlEncode(mData.get("title")) + "</h3>");
        htmlSB.append("<h5><font  color='Gray'>文 / " + htmlEncode(mData.get("name")) + " "
                + htmlEncode(mData.get("created")) + "</font></h5>");
        String body = mData.get("body");
        // Strips style attributes whose value contains no slash and ends in "px", for example
        // style="width:300px".
        body = body.replaceAll("style=\"[^/]+px\"", "");
        // Drops width and height attributes from img tags, e.g. `<img width="600" src="a.jpg">`
        // becomes `<img src="a.jpg">`.
        body = body.replaceAll("(<img[^>]*?)\\s+width\\s*=\\s*\\S+", "$1");
        body = body.replaceAll("(<img[^>]*?)\\s+height\\s*=\\s*\\S+", "$1");
        mImgSrcList = Util.getImgSrc(body);
        // With the no-image setting on and no Wi-Fi, every src becomes the asset placeholder; the
        // injected click handler restores the real URL from `data-src`.
        if (Util.getIsNoImage(mActivity) && !Util.isConnectWIFI(mActivity)) {
            body = body.replaceAll("src=\"[^\"]+\"", "src=\"file:///android_asset/img_clickload.png\"");
        }
        htmlSB.append(body);

        String s = mData.get("sourceUrl");
        String sourceName = mData.get("sourceName");
        // The literal text "null" counts as no source, the same as an empty string; that literal
        // is what `htmlEncode` returns for a null value.
        if (!sourceName.equals("null") && !sourceName.equals(""))
            htmlSB.append("<p><span style='font-size:16px;;text-color:#777777;'>文章来源:&nbsp;<a href='" + htmlEncode(mData.get
                    ("sourceUrl")) + "'>" + htmlEncode(sourceName) + "</a></span></p>");
        else
            htmlSB.append("<p><span style='font-size:16px;text-color:#777777;'>文章来源:&nbsp;黄金头条</span></p>");
        // The article's own markup may run no script nor embed a frame; the app's image script,
        // loaded as a javascript: url, is not stopped by the policy.
        String CSP = "<meta http-equiv=\"Content-Security-Policy\" content=\"script-src 'none'; frame-src 'none'\">";
        mWebView.loadDataWithBaseURL("", CSP + CSS_STYLE + htmlSB.toString(), "text/html", "utf-8", "");

    }

    /**
     * Returns the text "null" for a null value instead of throwing, so a missing field shows up as
     * that word in the page.
     */
    private static String htmlEncode(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    /**
     * Builds a JavaScript object literal from `mImgSrcList`, e.g. ["a.jpg","b.jpg"] gives {0 :
     * "a.jpg",1 : "b.jpg"}, with each URL escaped by `JSONObject.quote`. The script pairs the n-th
     * img element with entry n, so the list order must match the order of images in the document.
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，
        // 在还是执行的时候调本地接口传递url过去
        StringBuilder src = new StringBuilder();
        src.append("{");
        for (int i = 0; i < mImgSrcList.size(); i++) {
            if (i == mImgSrcList.size() - 1)
                src.append(i + " : " + JSONObject.quote(mImgSrcList.get(i)));
            else
                src.append(i + " : " + JSONObject.quote(mImgSrcList.get(i)) + ",");
        }
        src.append("}");
        // A tap on a placeholder loads the real image and returns; a tap on a loaded image calls
        // the bridge's `openImage` instead.
        mWebView.loadUrl("javascript:(function(){" +
                "var src = " + src + ";" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{objs[i].setAttribute('data-src', src[i]);" +
                "objs[i].onclick=function() { " +
                "if (this.src == \"file:///android_asset/img_clickload.png\") {" +                 "this.src = \"file:///android_asset/img_loading.png\";" +
                "this.src = this.getAttribute('data-src'); return;}" +
                "window.imagelistner.openImage(this.src, i);      " +
                "}  }" +
                "})()");
    }

    /**
     * Handles every link tapped in the article; returning true keeps the article page itself from
     * navigating.
     */
    private class NewsWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Article links open another `NewsDetailActivity`, using the last path segment as the
            // id (".../node/123" gives "123") and a one-element `nid_array`.
            if (url.matches("http://qualeno.com/node/\\w+")) {
                Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                String nid = url.substring(url.lastIndexOf("/") + 1);
                bundle.putString("nid", nid);
                ArrayList<String> nidArray = new ArrayList<String>();
                nidArray.add(nid);
                bundle.putStringArrayList("nid_array", nidArray);

                intent.putExtras(bundle);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
            }
            else {
                // Any other link opens in `WebViewActivity` with the full URL.
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Turns JavaScript on again before injection, since `addImageClickListner` depends on
            // it.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            //只有在文章加载完毕才添加图片点击事件
            addImageClickListner();
        }

    }

    /**
     * Its methods run when page script calls them through the "imagelistner" bridge;
     * JavascriptInterface calls arrive on a WebView thread, not the main thread.
     */
    public class jsObject {

        private Activity activity;

        public jsObject(Activity conn_Activity) {
            activity = conn_Activity;
        }

        @JavascriptInterface
        public void openImage(String imagePath, String index) {
            // Passes the tapped URL along with the fragment's shared `mImgSrcList`, letting the
            // viewer show all images of the article.
            Intent intent = new Intent(activity, ShowWebImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("imagePath", imagePath);
            bundle.putStringArrayList("imgSrcList", mImgSrcList);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }


    /**
     * `fontSize` is an index into `mArrayFont`, like `mSelectedFontIndex`; a value outside the
     * array throws.
     */
    public void setWebViewFontSize(int fontSize) {
        mWebView.getSettings().setDefaultFontSize(mArrayFont[fontSize]);
    }



}
