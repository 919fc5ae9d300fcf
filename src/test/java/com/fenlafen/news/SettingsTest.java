/*
 * Exercises the settings screen and the screens it leads to, with StubServer answering the update
 * check and taking the feedback mail. The push checkbox switches JPush off and on, and each
 * settings row starts its own activity. The about screen's version check shows a dialog built from
 * the server's reply, and the feedback screen checks its content before mailing it. Results that
 * arrive on other threads are awaited with waitFor before the latest dialog or toast is read.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.MailServer;
import server.StubServer;

/** Settings, about (update check), declaration and feedback (mailed) of the com.fenlafen app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started once for the class; every test's network calls in this class go to it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void settingsOpenTheirScreensAndSwitchPush() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBox push = settings.findViewById(R.id.push_checkbox);
        // Push is on at first, so the first click stops it and the second resumes it, as
        // isPushStopped reports.
        assertTrue(push.isChecked());
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(settings));
        push.performClick();
        assertFalse(JPushInterface.isPushStopped(settings));

        // Each row click queues one started intent, which is popped at once so the next row's
        // intent is the one checked.
        settings.findViewById(R.id.declaration_layer).performClick();
        assertEquals(DeclarationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.advice_layer).performClick();
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        settings.findViewById(R.id.update_layer).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        // the update check offers the server's newer version with its description
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        aboutActivity.findViewById(R.id.check_version).performClick();
        // The check answers asynchronously, so the dialog exists only after the server's reply has
        // been handled.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("新增财经日历提醒"));
    }

    @Test
    public void feedbackIsMailedAndTheScreenSaysSo() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.content)).setText("行情页希望加上夜间模式");
        ((EditText) feedback.findViewById(R.id.email)).setText("reader@mail.example");
        feedback.findViewById(R.id.send).performClick();
        // The send completes off the main thread, and the toast appears only after it has
        // finished.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功，多谢您的支持", ShadowToast.getTextOfLatestToast());
        // both mails reached the stand-in mail server
        assertEquals(2, MailServer.received().size());
        assertEquals("[feedback@mail.example]", MailServer.received().get(0).to.toString());
        assertEquals("行情页希望加上夜间模式， 邮箱：reader@mail.example", MailServer.received().get(0).text);
    }

    @Test
    public void feedbackWithoutContentIsNotSent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.email)).setText("reader@mail.example");
        // With empty content the send is refused before any request, so the toast is read at once
        // without waitFor.
        feedback.findViewById(R.id.send).performClick();
        assertEquals("内容不能为空噢", ShadowToast.getTextOfLatestToast());
    }
}
