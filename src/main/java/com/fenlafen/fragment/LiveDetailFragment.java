/*
 * Shows one live item: its time as text, its icon as an image resource, and its HTML content in a
 * WebView, preceded by day or night CSS. newInstance packs the bean into arguments, and
 * onViewCreated unpacks them under the same keys. onViewCreated also sets the WebView's cache
 * mode, JavaScript and default font size from the saved font index. onActivityCreated then fills
 * the views. setWebViewFontSize changes the font later and needs the view already created.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.global.InitApplication;
import com.fenlafen.model.LiveNewsBean;
import com.fenlafen.news.R;
import com.fenlafen.utils.Util;
import com.fenlafen.view.WebViewNewsDetail;

public class LiveDetailFragment extends Fragment {

	private Activity mActivity;
	public WebViewNewsDetail mWebView;
	public TextView mLiveTimeTextView;
	public ImageView mLiveIconImageView;
	public String mLiveContent;
	public int mLiveIcon;
	public String mLiveTime;
	public String mNid;
	public Boolean mLoaded = false;
	private ImageView mLoadErrorView;
	private LinearLayout mLoadingProgress;
	private RelativeLayout mTopLayoutView;
	private int mSelectedFontIndex = 0;
	/**
	 * Font sizes indexed by the font index that Util.getFontIndex and setWebViewFontSize supply.
	 */
	private int[] mArrayFont = InitApplication.arrayFont;
	
	/**
	 * The keys written here must match those read in onViewCreated; live_icon is an int used as an
	 * image resource id.
	 */
	public static LiveDetailFragment newInstance(LiveNewsBean bean) {
		LiveDetailFragment fragment = new LiveDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("nid", bean.getNid());
		bundle.putString("live_content", bean.getNodeContent());
		bundle.putString("live_time", bean.getNodeCreated());
		bundle.putInt("live_icon", bean.getNodeIcon());
		fragment.setArguments(bundle);
		return fragment;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_live_detail, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mActivity = getActivity();
		Bundle arg = getArguments();
		mNid = arg.getString("nid");
		mLiveContent = arg.getString("live_content");
		mLiveIcon = arg.getInt("live_icon");
		mLiveTime = arg.getString("live_time");
		// Used directly as an index into mArrayFont, so a value outside its bounds throws
		// ArrayIndexOutOfBoundsException.
		mSelectedFontIndex = Util.getFontIndex(mActivity);
		mTopLayoutView = (RelativeLayout) view.findViewById(R.id.top_layout);
		mLiveIconImageView = (ImageView) view.findViewById(R.id.live_icon);
		mLiveTimeTextView = (TextView) view.findViewById(R.id.live_time);
		mWebView = (WebViewNewsDetail) view.findViewById(R.id.webview);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDefaultFontSize(mArrayFont[mSelectedFontIndex]);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mLiveTimeTextView.setText(mLiveTime);
		mLiveIconImageView.setImageResource(mLiveIcon);
		StringBuilder htmlSB = new StringBuilder();
		
		// The CSS string is appended first, so it precedes the live content in one HTML string.
		if(Util.getIsNightMode(mActivity)) {
			htmlSB.append(Util.getWebViewNightCssStyle());
		} else {
			htmlSB.append(Util.getWebViewDayCssStyle());
		}
		htmlSB.append(mLiveContent);
		// The HTML is passed as a string with an empty base URL, the text/html MIME type and UTF-8
		// encoding.
		mWebView.loadDataWithBaseURL("", htmlSB.toString(), "text/html", "utf-8", "");
	}

	/**
	 * fontSize is an index, not a size: index 2 sets mArrayFont[2]. mWebView is null until
	 * onViewCreated has run.
	 */
	public void setWebViewFontSize(int fontSize) {
		mWebView.getSettings().setDefaultFontSize(mArrayFont[fontSize]);
	}
}
