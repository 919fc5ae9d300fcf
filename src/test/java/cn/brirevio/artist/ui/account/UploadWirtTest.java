/*
 * Robolectric tests of the wire-transfer proof screen. The upload row starts a picker, whose
 * result is faked with the path of a PNG written to the cache. Submitting an amount with that
 * proof finishes the screen and starts the success screen. The second test checks the three local
 * validations in order: empty amount, zero amount, then missing proof.
 */
package cn.brirevio.artist.ui.account;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.TradeAccountSupport;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UploadWirtTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void logIn() {
        TradeAccountSupport.logIn("13800000000");
    }

    /**
     * Each call writes a 40 by 30 ARGB PNG into the app cache, overwriting the previous one, so
     * the upload gets a real, readable file.
     */
    public static File proofPicture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wire-proof.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void uploadedProofOpensTheSuccessScreen() throws Exception {
        UploadWirtActivity activity = Robolectric.buildActivity(UploadWirtActivity.class).setup().get();
        activity.findViewById(R.id.ll_upload).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The picker's start is consumed, and its result is delivered by hand with the path extra
        // the screen reads.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", proofPicture().getPath()));

        type(activity, R.id.et_recharge, "500");
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessWithdrawActivity.class.getName(), next.getComponent().getClassName());
        // This is the same success screen that withdrawals start, here opened with the type extra
        // set to 1.
        assertEquals(1, next.getIntExtra("type", -1));
    }

    @Test
    public void amountAndProofAreCheckedBeforeSending() {
        UploadWirtActivity activity = Robolectric.buildActivity(UploadWirtActivity.class).setup().get();
        // Each check runs synchronously and stops at the first failure, so its toast appears
        // straight after the click.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("电汇入金的金额不能为空", ShadowToast.getTextOfLatestToast());

        // 0 gets past the empty check but fails the amount check.
        type(activity, R.id.et_recharge, "0");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());

        // A valid amount with no picker result reaches the proof check.
        type(activity, R.id.et_recharge, "500");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传你的电汇凭证", ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
