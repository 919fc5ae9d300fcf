/*
 * Drives the article detail screen under Robolectric against a local StubServer started once per
 * class, opening each article through its deep link. Tests first wait for the comment count text
 * to fill, which is the sign that the article answer has been applied. They then check the bottom
 * bar, the intent to the comments screen, the server's page-view counter, the comment dialog's
 * send action and the page's bridge controls. Tests that comment or collect call
 * AccountTestSupport.login before opening the screen, so it opens with a session.
 */
package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.fragment;
import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.qualeno.account.AccountTestSupport;
import com.qualeno.global.dialog.FontDialogFragment;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A feed article, opened by its link: its page with the comment count, and on to its comments. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Runs before every test so each one opens its screen on a freshly initialised app.
        MainTestSupport.initApp();
    }

    private NewsDetailActivity open(String articleId) {
        // Builds the deep link from the article id and lets openLink resolve it, so the screen is
        // reached through the same routing a tapped link takes.
        return openLink("newsapp://finance-news.example/articles/" + articleId, NewsDetailActivity.class);
    }

    @Test
    public void theArticleShowsItsCommentCountAndOpensItsComments() {
        NewsDetailActivity activity = open("1001");
        TextView count = activity.findViewById(R.id.comment_count_textview);
        // The count starts empty, so a non-empty text means the article request has answered;
        // asserting earlier would read the initial blank.
        waitFor(() -> count.getText().length() > 0);

        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_parent).getVisibility());
        activity.findViewById(R.id.content_btn).performClick();
        // the click handler takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the shadow's queue and returns null if the
        // click started nothing, so a missing start fails on the next line.
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsCommentActivity.class.getName(), comments.getComponent().getClassName());
        // "nid" carries the article id from the detail screen to the comments screen.
        assertEquals("1001", comments.getStringExtra("nid"));
    }

    /** The article's page views as the server counts them. */
    private static int pageviews(String articleId) {
        // The "\\A" delimiter makes next() return the whole response body as one token; the base
        // address comes from the wall.server system property.
        try (Scanner body = new Scanner(new URL(System.getProperty("wall.server") + "/apiv1/content/articles/" + articleId).openStream(), "UTF-8").useDelimiter("\\A")) {
            // Takes the first "pageviews" number in the JSON body, so a body holding
            // "pageviews":41 gives 41; assertTrue fails the test when the field is absent instead
            // of letting group(1) throw.
            Matcher views = Pattern.compile("\"pageviews\":(\\d+)").matcher(body.next());
            assertTrue(views.find());
            return Integer.parseInt(views.group(1));
        } catch (IOException e) {
            // Keeps the helper free of a checked exception so it can be called inside the waitFor
            // lambdas.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void openingTheArticleCountsOneView() {
        // Read before opening, because the server's count is shared by every test that opens this
        // article, so only the change is asserted.
        int before = pageviews("1003");
        NewsDetailActivity activity = open("1003");
        TextView count = activity.findViewById(R.id.comment_count_textview);
        waitFor(() -> count.getText().length() > 0);
        // The view is counted by a request of its own, so the test waits for the count to move;
        // the exact before + 1 then catches a view counted twice.
        waitFor(() -> pageviews("1003") > before);
        assertEquals(before + 1, pageviews("1003"));
    }

    @Test
    public void anUnknownArticleShowsTheLoadError() {
        NewsDetailActivity activity = open("999");
        TextView count = activity.findViewById(R.id.comment_count_textview);
        // isShown is false once the count or any parent is hidden, which is how the failed load
        // shows.
        waitFor(() -> !count.isShown());

        assertEquals("", count.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_parent).getVisibility());
    }

    @Test
    public void aCommentIsSentWithTheKeyboardsSendKey() {
        AccountTestSupport.login("13800000000", "abc123");
        NewsDetailActivity activity = open("1002");
        TextView count = activity.findViewById(R.id.comment_count_textview);
        waitFor(() -> count.getText().length() > 0);
        // The baseline comes from the server's current count, which earlier tests may already have
        // raised.
        int before = Integer.parseInt(count.getText().toString());

        activity.findViewById(R.id.bottom_editText).performClick();
        // The fragment helper returns null until the dialog is added, hence the wait before taking
        // it.
        waitFor(() -> fragment(activity.getSupportFragmentManager(), CommentDialogFragment.class) != null);
        CommentDialogFragment dialog = fragment(activity.getSupportFragmentManager(), CommentDialogFragment.class);
        EditText field = dialog.getView().findViewById(R.id.editText);
        field.setText("金价还会涨");
        // the keyboard's action key performs the action that the field asks for
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // The dialog leaves the fragment manager once the comment has been sent.
        waitFor(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());

        // A fresh screen reloads the count from the server, so this checks the comment was stored
        // there, not only shown locally.
        TextView again = open("1002").findViewById(R.id.comment_count_textview);
        waitFor(() -> again.getText().length() > 0);
        assertEquals(String.valueOf(before + 1), again.getText().toString());
    }

    /** Does what the page's control of that id does when tapped: its call of the app's bridge. */
    private static void tapPageControl(WebView page, String id) throws Exception {
        // Robolectric does not run the page's script, so the test reads the HTML the screen loaded
        // with loadDataWithBaseURL and makes the bridge call itself.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // Group 1 is the bridge method and group 3 its single-quoted argument, null when the call
        // is empty: onclick="WSCNJSBridge.m('a')" gives m and a. The id must come before onclick
        // in the tag and is put into the pattern unescaped.
        Matcher control = Pattern.compile("id=\"" + id + "\"[^>]*onclick=\"WSCNJSBridge\\.(\\w+)\\(('([^']*)')?\\)\"").matcher(html);
        assertTrue("the page has no " + id + " control calling the bridge", control.find());
        Object bridge = shadowOf(page).getJavascriptInterface("WSCNJSBridge");
        // With no argument a public no-arg method is looked up; otherwise one taking a single
        // String.
        if (control.group(3) == null) {
            bridge.getClass().getMethod(control.group(1)).invoke(bridge);
        } else {
            bridge.getClass().getMethod(control.group(1), String.class).invoke(bridge, control.group(3));
        }
        // Runs whatever the bridge method posted to the main thread before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePageCollectsTheArticleAndOpensTheFontSizes() throws Exception {
        AccountTestSupport.login("13800000000", "abc123");
        NewsDetailActivity activity = open("1003");
        WebView page = activity.findViewById(R.id.wscnWebView);
        // The page HTML is loaded only after the article answer arrives.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);

        tapPageControl(page, "collect");
        // The collect answer goes back to the page through evaluateJavascript; String.valueOf
        // turns the initial null into "null" so startsWith cannot throw.
        waitFor(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("window.__onCollect("));
        assertEquals("window.__onCollect({\"success\":true,\"data\":{\"isCollected\":true}})", shadowOf(page).getLastEvaluatedJavascript());

        tapPageControl(page, "font");
        // After the idle in tapPageControl the font control's dialog is already added.
        assertNotNull(fragment(activity.getSupportFragmentManager(), FontDialogFragment.class));
    }
}
