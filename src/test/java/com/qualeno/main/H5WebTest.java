/*
 * Robolectric tests for the app's web page screen H5WebActivity and for MainActivity's web tab,
 * run against StubServer, which the class-wide setup starts once. Each test builds the screen from
 * an intent and idles the main looper. It then reads the address the shadow WebView last loaded
 * and calls the JavaScript interface the screen registered, checking which activity is started or
 * whether the screen finishes. The find tab's test also fetches the loaded page over HTTP. The
 * gallery test answers the picker with a result intent, so it rests on the screen's own result
 * handling.
 */
package com.qualeno.main;

import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import cn.brirevio.base.ContextManager;

import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.activity.LoginActivity;
import com.qualeno.helper.JsBridge;
import com.qualeno.main.activity.H5WebActivity;
import com.qualeno.main.activity.MainActivity;
import com.qualeno.main.fragment.H5Fragment;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.share.dialog.ShareDialogFragment;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The app's web page screen: the page it loads and what the page asks of the app through its bridge. */
@RunWith(RobolectricTestRunner.class)
public class H5WebTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Initialised only while ContextManager holds no application, so one already set is kept.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    private static H5WebActivity open(Intent intent) {
        // setup() creates, starts and resumes the screen; idling then runs what it posted before
        // the test reads its WebView.
        H5WebActivity activity = Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void anArticlePageLoadsAndItsBridgeOpensAppLinksAndClosesIt() {
        // as a search result opens its article
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class);
        intent.putExtra("url", "/article_wap");
        intent.putExtra("Id", "1001");
        H5WebActivity activity = open(intent);
        WebView page = activity.findViewById(R.id.web_inside);
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The article id comes first in the query and the other parameters follow the '&'. Here
        // user_id and api_token appear with empty values, and device is android.
        assertTrue(loaded, loaded.startsWith(ServerConfig.articleWapUrl + "?id=1001&"));
        assertTrue(loaded, loaded.contains("user_id=&api_token=&device=android"));

        // The screen registers its bridge under the name webkit. Calling its methods directly is
        // what the page's script would do.
        JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("webkit");
        // An app link given to jump must open NewsDetailActivity, with the 1003 at the link's end
        // as the nid extra.
        bridge.jump("newsapp://finance-news.example/articles/1003");
        // Bridge calls may post their work to the main thread; idling runs it before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1003", article.getStringExtra("nid"));

        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anArticleOpenedByItsIdAloneOffersItsShare() {
        // opened with the article's id and title only, without an article entity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class);
        intent.putExtra("url", "/article_wap");
        intent.putExtra("Id", "1001");
        // Only id and title are given, with no article entity. The share button must still open a
        // ShareDialogFragment among the activity's fragments.
        intent.putExtra("title", "金价走高");
        H5WebActivity activity = open(intent);
        activity.findViewById(R.id.shareBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MainTestSupport.fragment(activity.getSupportFragmentManager(), ShareDialogFragment.class));
    }

    @Test
    public void theFindTabLoadsTheServersPageAndItsBridgeAsksAGuestToLogIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen asks the server for the find tab's page
        waitFor(() -> !SharePrefConfig.getFindUrl().isEmpty());
        // The wait above ends once SharePrefConfig holds a non-empty find address, or after about
        // 10 s. Only then is tab 2 shown.
        main.switchTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 2's fragment is looked up by the tag MainActivity gives it.
        H5Fragment tab = (H5Fragment) main.getSupportFragmentManager().findFragmentByTag(main.getTabTag(2));
        WebView page = tab.getView().findViewById(R.id.webView);
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The address must be on the server named by wall.server, under /h5/find, with
        // hideNavbar=1 among its parameters.
        assertTrue(loaded, loaded.startsWith(System.getProperty("wall.server") + "/h5/find?"));
        assertTrue(loaded, loaded.contains("hideNavbar=1"));
        // the page it loads, fetched as the web view fetches it: the live rooms, each with its subscribe link
        HttpURLConnection fetched = (HttpURLConnection) new URL(loaded).openConnection();
        // These checks apply to what the server itself returns: status 200, an HTML content type
        // and a body holding the expected text.
        assertEquals(200, fetched.getResponseCode());
        assertTrue(fetched.getContentType().startsWith("text/html"));
        // With \A as the delimiter, next() returns the whole body as one token.
        try (Scanner body = new Scanner(fetched.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(body.next().contains("外汇直播间"));
        }

        // The bridge registered as ixrelor is reached only by reflection. setAccessible lets
        // invoke succeed even when the bridge's class is not public.
        Object bridge = shadowOf(page).getJavascriptInterface("ixrelor");
        Method jump = bridge.getClass().getMethod("jump", String.class);
        jump.setAccessible(true);
        // The JSON names a class and a property carrying an id. The test expects this request to
        // start LoginActivity.
        jump.invoke(bridge, "{\"class\":\"ixrelor_live_pay\",\"property\":{\"id\":\"7\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aPictureFromTheGalleryReachesThePageAsItsUri() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class);
        intent.putExtra("url", "/article_wap");
        intent.putExtra("Id", "1001");
        H5WebActivity activity = open(intent);
        WebView page = activity.findViewById(R.id.web_inside);
        // A one-slot array holds the chooser's answer, because the lambda may capture only an
        // effectively final variable.
        Uri[][] chosen = new Uri[1][];
        // The chooser is opened through the WebView's chrome client, as the page would open it;
        // null is passed for the chooser parameters.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> chosen[0] = value, null);
        // The screen offers its choices in a dialog. Tapping the entry with this text should start
        // a picker for a result.
        MainTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机相册");
        shadowOf(Looper.getMainLooper()).idle();

        // a picker's document uri, which no file path stands behind
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The pending request is answered with the content uri, and receiveResult delivers it to
        // the activity under that request. The page's callback must receive exactly that uri, not
        // a file path derived from it.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, chosen[0][0]);
    }

    @Test
    public void aPageWithoutAnAddressClosesAtOnce() {
        // No url extra at all: the screen must already be finishing right after setup.
        H5WebActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), H5WebActivity.class));
        assertTrue(activity.isFinishing());
    }
}
