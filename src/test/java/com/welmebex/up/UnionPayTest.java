/*
 * Starts the UnionPay plugin from JARActivity and follows the request into the plugin's
 * PayActivity. The transaction number passed to doStartUnionPayPlugin must come out as the tn
 * extra, and the plugin is started for a result with UPPayAssistEx.REQUEST_CODE. The PayActivity
 * built from that intent must set RESULT_OK with pay_result cancel.
 */
package com.welmebex.up;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The PayEase pay screen hands the order's transaction number to the UnionPay plugin, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class UnionPayTest {

    @Test
    public void unionPayAnswersCancelled() {
        JARActivity pay = Robolectric.buildActivity(JARActivity.class).setup().get();
        // The last argument is passed as given and is not checked here.
        pay.doStartUnionPayPlugin(pay, "201612140001", "01");

        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("201612140001", started.intent.getStringExtra("tn"));

        // No result comes back on its own under Robolectric, so the plugin is built by hand from
        // the started intent and its result is read off its shadow.
        PayActivity plugin = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        Intent result = shadowOf(plugin).getResultIntent();
        // RESULT_OK only says the plugin answered; the payment outcome is carried in the
        // pay_result extra.
        assertEquals(Activity.RESULT_OK, shadowOf(plugin).getResultCode());
        assertEquals("cancel", result.getStringExtra("pay_result"));
        assertEquals(UPPayAssistEx.REQUEST_CODE, started.requestCode);
    }
}
