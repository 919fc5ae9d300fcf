// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions, not served by the
// registry): answers whether every asked permission is already granted; it shows no system dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        // Grants are read now, when request is called; the library asks only once subscribed.
        for (String p : permissions) {
            if (!isGranted(p)) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
