/*
 * Holds the data of one PayEase UnionPay payment: the caller's context and handler, the order
 * values string and its md5 key. Pay results go through a single main-thread handler that all
 * instances share and that is reached statically. The plugin is started through
 * doStartUnionPayPlugin.
 */
package com.welmebex.up.lib.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The PayEase UnionPay plugin's pay screen: keeps the order values ("key=value" pairs joined by
 * "&") and their md5 key, and starts the UnionPay plugin with the order's transaction number
 * through doStartUnionPayPlugin, which the app's pay screen implements.
 */
public class PayEasePay extends Activity {

    /**
     * Created once per process on the main looper, so anything posted to it runs on the UI thread
     * whichever instance or thread posts it.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    protected Context context;
    protected Handler handler;
    protected String orderValues;
    protected String md5Key;

    /**
     * Android creates Activities through a public no-argument constructor; an instance made this
     * way has all four fields null.
     */
    public PayEasePay() {
    }

    /**
     * Stores the references as given.
     */
    public PayEasePay(Context context, Handler handler, String orderValues, String md5Key) {
        this.context = context;
        this.handler = handler;
        this.orderValues = orderValues;
        this.md5Key = md5Key;
    }

    /** The handler that pay results are posted on. */
    public static Handler getHandler() {
        return HANDLER;
    }

    /** Starts the UnionPay plugin for the transaction number orderInfo in mode ("00" live, "01" test). */
    public void doStartUnionPayPlugin(Activity activity, String orderInfo, String mode) {
    }
}
