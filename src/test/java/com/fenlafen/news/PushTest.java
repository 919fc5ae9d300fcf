/*
 * Drives the app's push receivers directly with the intents or payloads each push channel
 * delivers, and checks which activity each one starts and with what extras. The helper opened
 * builds a notification-opened broadcast whose EXTRA_EXTRA carries a raw JSON payload.
 * JPushReceiver, MyReceiver, HuaweiPushReceiver, HWCustomPushReceiver and XiaoMiMessageReceiver
 * each read their own payload shape. Started activities queue on the one application shadow, and
 * each check pops them in order with getNextStartedActivity, so an intent left unpopped would be
 * seen by the next check.
 */
package com.fenlafen.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.fenlafen.news.Receiver.HWCustomPushReceiver;
import com.fenlafen.news.Receiver.HuaweiPushReceiver;
import com.fenlafen.news.Receiver.MyReceiver;
import com.fenlafen.news.Receiver.XiaoMiMessageReceiver;
import com.fenlafen.utils.JPushReceiver;
import com.huawei.hms.support.api.push.PushReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's push receivers (JPush, Huawei, Xiaomi) open what an opened notification names (the push SDK is a stand-in). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Builds the intent the way a JPush broadcast arrives, with the payload string stored unparsed
     * under EXTRA_EXTRA, so malformed JSON can be passed as well.
     */
    private static Intent opened(String extra) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        Bundle bundle = new Bundle();
        bundle.putString(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtras(bundle);
        return intent;
    }

    @Test
    public void openedNotificationOpensItsArticleOrTheMainScreen() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        new JPushReceiver().onReceive(app, opened("{\"nid\":\"1003\"}"));
        // getNextStartedActivity removes the intent from the queue, so each following onReceive is
        // checked on its own.
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1003", article.getStringExtra("nid"));
        assertEquals("push", article.getStringExtra("source"));

        // A payload without nid but with isLivenews set opens MainActivity at index 1 instead of
        // an article.
        new JPushReceiver().onReceive(app, opened("{\"isLivenews\":\"yes\"}"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("index", -1));

        // an extra that is no JSON opens nothing
        new JPushReceiver().onReceive(app, opened("not json"));
        // Null means the queue is empty: the payload that is not JSON started nothing, and the two
        // earlier intents were already popped.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Kept as a class-name string because the payloads name this screen by name and the assertions
     * compare names only.
     */
    private static final String HOST_MAIN = "com.qualeno.main.activity.MainActivity";
    /**
     * The payload names the target class, and each entry of android_property becomes a string
     * extra on the started intent, so id 1001 is expected as extra "id".
     */
    private static final String ARTICLE = "{\"android_class\":\"com.fenlafen.news.ui.news.detail.NewsDetailActivity\","
            + "\"android_property\":{\"id\":\"1001\"}}";

    @Test
    public void otherPushChannelsOpenTheScreenTheirMessageNames() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // JPush through the news app's own receiver: an opened notification names the article
        new MyReceiver().onReceive(app, opened(ARTICLE));
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(com.fenlafen.news.ui.news.detail.NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("id"));

        // Huawei: a message is shown as a notification that opens the article
        new HuaweiPushReceiver().onPushMsg(app, ("{\"title\":\"早报\",\"content\":\"金价走高\",\"jumpInfo\":" + ARTICLE + "}")
                .getBytes("UTF-8"), new Bundle());
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // get(0) relies on this being the first notification posted to the application's manager
        // in this test.
        android.app.Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("早报", shadowOf(shown).getContentTitle().toString());
        // contentIntent is a PendingIntent, and its shadow's saved intent shows the extras a tap
        // would open with.
        assertEquals("1001", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("id"));

        // Huawei's clicked notification naming the main screen opens it
        Bundle clicked = new Bundle();
        // This channel's payload is a JSON array of targets, unlike the single object the other
        // channels send.
        clicked.putString("pushMsg", "[{\"android_class\":\"com.qualeno.main.activity.MainActivity\"}]");
        new HWCustomPushReceiver().onEvent(app, PushReceiver.Event.NOTIFICATION_OPENED, clicked);
        assertEquals(HOST_MAIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Xiaomi, with the app not running: the main screen, then the article, a moment later
        MiPushMessage message = new MiPushMessage();
        message.setContent(ARTICLE);
        new XiaoMiMessageReceiver().onNotificationMessageClicked(app, message);
        // The Xiaomi receiver starts its activities after this call has returned, so the test
        // pumps until one is queued.
        FenTestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        java.util.Set<String> both = new java.util.HashSet<>();
        // Two intents are popped into a set because their order is not asserted, only that both
        // the main screen and the article with id 1001 were started.
        for (int i = 0; i < 2; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            both.add(next.getComponent().getClassName() + (next.hasExtra("id") ? "#" + next.getStringExtra("id") : ""));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(HOST_MAIN,
                com.fenlafen.news.ui.news.detail.NewsDetailActivity.class.getName() + "#1001")), both);
    }
}
