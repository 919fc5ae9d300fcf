/*
 * Popup that shows a FavShareView to the left of an anchor view, centred vertically on it. show
 * acts as a toggle per anchor: a new anchor closes the popup and reopens it beside the new view,
 * and the same anchor opens the popup when closed or closes it when open. bindData only passes the
 * entity to the content view.
 */
package com.qualeno.live.widget;

import com.qualeno.live.R;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import cn.brirevio.reflect.ReflectUtils;

import com.qualeno.helper.utils.display.DensityUtils;
import com.qualeno.live.model.LiveEntity;

// `FavSharePopupWindow` 即点赞分享的popupWindow
// 基于`PopupWindow`类开发
// 通过反射将`PopupWindow`的mNotTouchModal设为true
public class FavSharePopupWindow extends PopupWindow {
    /**
     * Lets the content view close its popup; the constructor passes this popup's dismiss.
     */
    interface DismissListener {
        void dismiss();
    }

    private FavShareView favShareView;
    /**
     * Used both as the window size and in the placement math in show, so changing them moves the
     * popup as well.
     */
    private int width = DensityUtils.dp2px(160.0F);
    private int height = DensityUtils.dp2px(40.0F);
    private View lastAnchor;

    public FavSharePopupWindow(Context context) {
        super();
        favShareView = new FavShareView(context);
        favShareView.setDismissListener(this::dismiss);
        setContentView(favShareView);
        setWidth(width);
        setHeight(height);

        setOutsideTouchable(true);
        // A background drawable is set so that outside-touch dismissal takes effect on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        ReflectUtils.setField(this, "mNotTouchModal", true);
        setAnimationStyle(R.style.fav_share_style);
    }

    public void bindData(LiveEntity liveEntity){
        favShareView.bind(liveEntity);
    }

    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorH = anchor.getMeasuredHeight();

        // 弹出层显示在anchor左侧，竖直方向与anchor居中对齐
        if (lastAnchor != anchor) {
            dismiss();
            lastAnchor = anchor;
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - width,
                    location[1] - (height - anchorH) / 2);
        } else if (!isShowing()) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - width,
                    location[1] - (height - anchorH) / 2);
        } else {
            dismiss();
        }
    }
}
