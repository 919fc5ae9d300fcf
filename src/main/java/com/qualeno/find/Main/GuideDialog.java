/*
 * A full-screen overlay that plays a Lottie guide animation over an activity's window and removes
 * itself when tapped after the animation ends. UserMainFragment first calls needShowThisVersion,
 * which also records the current version code so the guide appears once per app version. It then
 * calls show, which attaches a new instance to the decor view. Construction inflates the layout,
 * binds the animation view through GuideDialog_ViewBinding and starts playback at once.
 */
package com.qualeno.find.Main;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeno.find.R;
import com.qualeno.find.R2;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.system.StatusBarUtils;
import com.qualeno.helper.utils.app.AppUtils;

public class GuideDialog extends FrameLayout {
    @BindView(R2.id.animation_view)
    LottieAnimationView animationView;


    /**
     * Returns true only when the app's version code is greater than the one stored under the guide
     * preference key, and stores the new code in the same step, so a second call for the same
     * version returns false. For example, stored 5 and current 6 gives true and stores 6.
     */
    public static boolean needShowThisVersion() {
        int currentVersion = AppUtils.getVersionCode();

        if (currentVersion > PrefsUtils.getInt("UserMain_Guide")) {
            PrefsUtils.putInt("UserMain_Guide", currentVersion);
            return true;
        }
        return false;
    }

    /**
     * Adding to the decor view with MATCH_PARENT in both directions lays the overlay over the
     * activity's whole window.
     */
    public static void show(Activity activity) {
        ViewGroup viewGroup = ((ViewGroup) activity.getWindow().getDecorView());
        GuideDialog dialog = new GuideDialog(activity);
        viewGroup.addView(dialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    public GuideDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public GuideDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), doGetContentViewId(), this);
        ButterKnife.bind(this);
        // swallow clicks until the animation has finished
        animationView.setOnClickListener(v -> {
        });
        animationView.setImageAssetsFolder("find/images");
        // Only the end callback acts: once playback finishes, it replaces the click listener so
        // the next tap dismisses the overlay.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();
    }

    /**
     * Casts the context to Activity, so it throws ClassCastException for a view built with any
     * other context.
     */
    private void showStatusBar(boolean white) {
        if (white)
            StatusBarUtils.setLightMode((Activity) getContext());
        else
            StatusBarUtils.setDarkMode((Activity) getContext());
    }

    private void dismiss() {
        animationView.clearAnimation();
        cleanParent(this);
    }


    public int doGetContentViewId() {
        return R.layout.find_dialog_guide;
    }

    /**
     * Does nothing for a null view or one without a ViewGroup parent; otherwise it detaches the
     * view, which is how the overlay leaves the window.
     */
    public static void cleanParent(View view) {
        if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
