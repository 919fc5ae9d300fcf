package cn.brirevio.artist.ui.webview;

/**
 * The home page's advertisement, a web page at the "url" extra.
 */
public class H5HomePageAdsActivity extends CustomServiceWebView {
}
