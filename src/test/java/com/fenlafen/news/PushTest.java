package com.fenlafen.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.fenlafen.utils.JPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's JPush receiver opens what an opened notification names (the push SDK is a stand-in). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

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
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1003", article.getStringExtra("nid"));
        assertEquals("push", article.getStringExtra("source"));

        new JPushReceiver().onReceive(app, opened("{\"isLivenews\":\"yes\"}"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("index", -1));

        // an extra that is no JSON opens nothing
        new JPushReceiver().onReceive(app, opened("not json"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
