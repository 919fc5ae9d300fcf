/*
 * Shows a full-screen guide overlay on top of an activity, at most once per newer app version. A
 * caller checks needShowThisVersion, which compares the installed version code with the one stored
 * in preferences and records the new one, and then calls show, which adds a new GuideView to the
 * window's decor view. The view inflates its layout into itself and binds its two child views.
 * Tapping the tv_i_know view removes the overlay from its parent through cleanParent. onDraw
 * paints a gray layer with a round transparent hole cut into it.
 */
package com.qualeno.quotes.Sub.view;

import com.qualeno.quotes.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.app.AppUtils;
import com.qualeno.quotes.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

public class GuideView extends FrameLayout {

    @BindView(R2.id.tv_i_know)
    TextView tvIKnow;
    @BindView(R2.id.rl_parent)
    RelativeLayout rlParent;

    // true once per newer app version; the stored version is updated at the same time
    public static boolean needShowThisVersion(){
        int currentVersion =   AppUtils.getVersionCode();
        int shownVersion = PrefsUtils.getInt("Quotes_Custom_Guide");
                // Example: with 5 stored and version 6 installed, the first call stores 6 and
                // returns true, and any later call sees 6 > 6 as false.
                if (currentVersion > shownVersion){
                    PrefsUtils.putInt("Quotes_Custom_Guide",currentVersion);
                    return  true;
                }
        return  false;
    }

    public static void show(Activity context){
        // The decor view is the root of the window, so the overlay sits above everything the
        // activity placed in its content.
        ViewGroup parentView = (ViewGroup) context.getWindow().getDecorView();
        GuideView view = new GuideView(context);
        parentView.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public GuideView(@NonNull Context context) {
        this(context,null);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(),doGetContentViewId(),this);
        // Binding has to come after inflation, because tvIKnow and rlParent exist only once the
        // layout has been inflated into this view.
        ButterKnife.bind(this);

        tvIKnow.setOnClickListener(v -> dismiss());
        // The empty listener makes the background clickable, so taps on it are consumed here and
        // do not reach the views under the overlay.
        rlParent.setOnClickListener(v ->{});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        //save
        Paint paint = new Paint();
        // Drawing into an offscreen layer makes CLEAR erase only the gray rectangle drawn in that
        // layer, not the pixels beneath it. restoreToCount then composites the layer, hole
        // included, back onto the canvas.
        int sc = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

        paint.setColor(getContext().getResources().getColor(R.color.color_4a4a4a));
        canvas.drawRect(0, 0, width, height, paint);
        //create hole
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setXfermode(xfermode);

        // The hole is placed in raw pixels, centered at 50,50 with radius 30, whatever the screen
        // density.
        canvas.drawCircle(50,50,30,paint);
        paint.setXfermode(null);
        //restore
        canvas.restoreToCount(sc);
    }

    private int doGetContentViewId() {
        return R.layout.quotes_view_guide_custom;
    }


    private void dismiss() {
        cleanParent(this);
    }

    /**
     * Removes the view only when it has a ViewGroup parent. A null view or a detached view is left
     * as it is, so calling this twice does nothing the second time.
     */
    public static void cleanParent(View child) {
        if (child != null && child.getParent() != null) {
            if (child.getParent() instanceof ViewGroup) {
                ((ViewGroup) child.getParent()).removeView(child);
            }
        }
    }
}
