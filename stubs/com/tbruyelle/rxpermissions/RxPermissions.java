// Stand-in for RxPermissions for RxJava 1 (com.tbruyelle.rxpermissions.RxPermissions), which the
// registry does not serve: answers from the permissions the app already holds (no dialog is shown
// here), true only when every asked permission is granted.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;

public class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        // A new instance on each call here, where the library keeps one shared instance.
        return new RxPermissions(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String p : permissions) {
                if (!isGranted(p)) {
                    return false;
                }
            }
            return true;
        });
    }
}
