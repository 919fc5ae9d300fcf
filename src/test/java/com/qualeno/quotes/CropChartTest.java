/*
 * Drives the two chart crop screens under Robolectric: each call opens a route url through Router
 * and checks which activity it starts. It then builds and lays out that activity, taps its crop
 * view and polls the main looper until the screen finishes with RESULT_OK. The returned intent
 * must carry the caller's symbol extra and a path to a non-empty file. StubServer is started once
 * per class, and ContextManager is initialised before every test so that Router and the screens
 * run against the application context.
 */
package com.qualeno.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;
import com.qualeno.quotes.Main.CropAGuActivity;
import com.qualeno.quotes.Main.CropMarketActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

import server.StubServer;

/** The chart crop screens opened by their route urls: a crop hands the saved picture's path back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CropChartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void appStart() {
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Opens the url, taps the crop button and answers the result the screen hands back. */
    private static Intent crop(String url, Class<? extends Activity> screen) throws Exception {
        // The url must be accepted by Router.open. The started intent is then read from the
        // application's shadow, because the screen was started from the application context and
        // not from an activity.
        assertTrue(Router.open(RuntimeEnvironment.getApplication(), url));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        View root = activity.getWindow().getDecorView();
        // Forces a landscape 1920 x 1080 measure and layout so that the views have a real size
        // before the crop is tapped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
        activity.findViewById(R.id.crop).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Polls at most 50 times. Each round sleeps 100 ms of real time for background work, then
        // advances the paused main looper by 100 ms, so the crop has about 5 s to finish the
        // activity.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(activity.isFinishing());
        // The shadow holds the code and intent that the screen passed to setResult before it
        // finished.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void forexAndAShareCropsHandBackTheSavedPictureAndTheCallersExtras() throws Exception {
        // The two routes use different schemes and hosts, and each must resolve to its own crop
        // screen.
        Intent forex = crop("app://quotes.example/cropmarket?symbol=XAUUSD", CropMarketActivity.class);
        assertEquals("XAUUSD", forex.getStringExtra("symbol"));
        assertTrue(new File(forex.getStringExtra("path")).length() > 0);

        Intent aShare = crop("wscn://qualeno.com/cropagu?symbol=600000.SS", CropAGuActivity.class);
        assertEquals("600000.SS", aShare.getStringExtra("symbol"));
        // Only the A-share result is also checked for a .png path; both results must point at a
        // file with bytes in it.
        assertTrue(aShare.getStringExtra("path").endsWith(".png"));
        assertTrue(new File(aShare.getStringExtra("path")).length() > 0);
    }
}
