/*
 * Covers the screen with a snapshot of a view and fades it out. That hides the switch between two
 * themes, since SettingActivity recreates itself when this screen posts THEME_OVERLAY_SHOWN.
 * start() captures the bitmap into a static weak reference and opens this activity with no
 * transition. On a window focus change the activity posts the message, then either fades the
 * snapshot out over 1500 ms or, if the bitmap has already been reclaimed, finishes after a timer.
 * onDestroy recycles the bitmap and drops the static reference.
 */
package com.fenlafen.news.ui.setting.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenlafen.news.util.RxUtils;
import com.qualeno.basic.utils.ViewUtils;

import java.lang.ref.WeakReference;

import news.goldheadline.om.messagecenter.MessageCenter;
import news.goldheadline.om.messagecenter.MessageType;
import rx.functions.Action1;

/**
 * Shows a snapshot of a view on top of everything and fades it out.
 */
public class FakeAnimationActivity extends Activity {
    /**
     * This is the only link between start() and the new instance. Because the reference is weak,
     * the bitmap may be gone before the activity reads it, and then the overlay just finishes.
     */
    private static WeakReference<Bitmap> cachedBitmap;
    ImageView imageView;


    public static void start(Context context , View view) {
        // The snapshot is taken synchronously, before the new activity exists, so it shows the
        // view as it is at this call.
        Bitmap bitmap = ViewUtils.getBitmapFromView(view);
        cachedBitmap = new WeakReference<>(bitmap);
        context.startActivity(new Intent(context, FakeAnimationActivity.class));
        // Only an Activity context can suppress the opening transition; any other context gets the
        // default one.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(0, 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        // The ImageView fills the window, and its background later holds the snapshot.
        setContentView(imageView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // This runs on any focus change, gained or lost, and each call posts the message and
        // starts a new fade or timer.
        super.onWindowFocusChanged(hasFocus);
        MessageCenter.getInstance().post(MessageType.THEME_OVERLAY_SHOWN , true);
        fadeOutOrFinish();
    }

    private void fadeOutOrFinish() {
        Bitmap bitmap = null;
        if(cachedBitmap != null) {
            bitmap = cachedBitmap.get();
        }

        if (bitmap != null) {
            fadeOut(bitmap);
        } else {
            // With no bitmap, the activity closes after RxUtils.timer(1) emits instead of
            // animating.
            RxUtils.timer(1).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    FakeAnimationActivity.this.finish();
                }
            });
        }
    }

    //动画
    private void fadeOut(Bitmap bitmap) {
        final View view = imageView;
        view.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        // The five keyframes are spread evenly over the fraction of the duration. Over 1500 ms
        // alpha is 1 at 0 and 375 ms, 0.85 at 750 ms, 0.55 at 1125 ms and 0 at 1500 ms.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f, 0.85f, 0.55f, 0f);
        fadeOut.setDuration(1500);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The overlay closes only after it is fully transparent.
                finish();
            }
        });
        fadeOut.start();
    }

    @Override
    public void finish() {
        super.finish();
        // Suppressing the exit transition here covers every path that finishes the overlay.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled and the static reference nulled, so a later start() always stores
        // a fresh snapshot.
        if (cachedBitmap != null && cachedBitmap.get() != null) {
            cachedBitmap.get().recycle();
            cachedBitmap.clear();
            cachedBitmap = null;
        }
    }
}
