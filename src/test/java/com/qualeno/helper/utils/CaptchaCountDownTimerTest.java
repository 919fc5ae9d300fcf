/*
 * Checks that CaptchaCountDownTimer, given a TextView and 60000 ms, keeps the view disabled with a
 * "重新获取" countdown text while running. Once the time is up, it must restore "获取验证码" and enable the
 * view.
 */
package com.qualeno.helper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CaptchaCountDownTimerTest {

    @Test
    public void countsDownThenOffersTheCodeAgain() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setEnabled(false);
        new CaptchaCountDownTimer(button, 60000).start();

        // Idling for 1.5 s of main-looper time lets the timer's first ticks run without real
        // waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(button.getText().toString().startsWith("重新获取"));
        assertFalse(button.isEnabled());

        // Another 60 s brings the total to 61.5 s, past the 60000 ms span, so the finish step has
        // run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
