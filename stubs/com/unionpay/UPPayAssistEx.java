/*
 * Stand-in for the UnionPay payment plugin's UPPayAssistEx, which no registry serves. startPay
 * opens the stand-in pay screen (com.unionpay.uppay.PayActivity), which answers the caller's
 * onActivityResult with "pay_result" = "cancel": the payment is never made. Only a test's own
 * call to setAnswer may set another answer.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;
    public static final int REQUEST_CODE = 10;

    private static String answer = "cancel";

    /** For tests: the "pay_result" the next payments answer with. */
    public static void setAnswer(String payResult) {
        answer = payResult;
    }

    public static String getAnswer() {
        return answer;
    }

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // This is always PLUGIN_VALID, and spId and sysProvider are ignored, whereas the real
        // plugin reports PLUGIN_NOT_FOUND when it is not installed.
        return PLUGIN_VALID;
    }
}
