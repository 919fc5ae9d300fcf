/*
 * Shows a series of full-screen guide images over a view by adding an ImageView and a button row
 * to that view's FrameLayout parent. display builds the cover for coverIds[current] and exactly
 * one button: "next" while later pages remain, otherwise "know". Clicking next advances current
 * and swaps the image. When the pages run out, or when know is clicked, both added views are
 * removed and the optional listener fires. Set isTop and isShowCenter before calling display,
 * because they are read only while the views are built.
 */
package cn.brirevio.base.system;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.brirevio.base.R;
import cn.brirevio.reflect.DisplayUtils;

/**
 * Decorview 添加覆盖图，改善用户体验
 */
public class DecorViewGuideHelper {
    // 当前显示到第几页
    private int current = 0;
    // 最大页数
    private int length = 0;
    /**
     * Each entry is a drawable resource used as the cover background for one page, in order.
     */
    private int[] coverIds;
    private Activity activity;
    private View rootView;
    private ClickSureListenter clickSureListenter;
    // 是否正在显示
    private boolean isShow = false;
    // 按钮布局是否居中，默认放在底部
    public boolean isTop = false;
    // 按钮是否居中，否则靠右
    public boolean isShowCenter = true;

    /**
     * length is cached from coverIds here, so a null array throws at construction.
     */
    public DecorViewGuideHelper(Activity activity, int[] coverIds, View rootView) {
        this.activity = activity;
        this.coverIds = coverIds;
        this.rootView = rootView;
        this.length = coverIds.length;
    }

    public void setClickSureListenter(ClickSureListenter clickSureListenter) {
        this.clickSureListenter = clickSureListenter;
    }

    public interface ClickSureListenter {
        void clickSure();
    }

    public int getKnowOrSureRes() {
        return R.mipmap.iv_guide_know;
    }

    public void display() {
        // A detached rootView has a null parent, which fails the instanceof check below, so
        // nothing is shown.
        ViewParent rootParent = rootView.getParent();
        // 父布局必须是FrameLayout
        if (!(rootParent instanceof FrameLayout)) {
            isShow = false;
            return;
        }
        // Nothing is shown for an empty array, or once the next-button path has finished, because
        // current is never reset. For example, with 3 covers, current ends at 3 and any later
        // display returns here.
        if (length <= 0 || current >= length) {
            isShow = false;
            return;
        }
        isShow = true;
        final FrameLayout parentLayout = (FrameLayout) rootParent;
        // 按钮布局
        final LinearLayout buttonLayout = new LinearLayout(activity);
        // 这里布局参数必须是FrameLayout的下面方法设置
        FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With isTop the row is centred vertically and has no margin; otherwise it sits at the
        // bottom with a 70dp bottom margin.
        if (isTop) {
            buttonLayoutParams.gravity = Gravity.CENTER;
        } else {
            buttonLayoutParams.bottomMargin = DisplayUtils.dp2px(activity, 70.0F);
            buttonLayoutParams.gravity = Gravity.BOTTOM;
        }
        buttonLayout.setLayoutParams(buttonLayoutParams);
        buttonLayout.setOrientation(LinearLayout.VERTICAL);
        buttonLayout.setGravity(Gravity.BOTTOM);

        buttonLayout.setBackgroundResource(R.color.transparent);

        // 添加覆盖视图
        final ImageView coverView = new ImageView(activity);
        coverView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        coverView.setBackgroundResource(coverIds[current]);
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);

        // 添加“知道了”或者“确定”的图片视图
        final ImageView knowView = new ImageView(activity);
        knowView.setImageResource(getKnowOrSureRes());

        // 添加下一步的图片视图
        final ImageView nextView = new ImageView(activity);
        nextView.setImageResource(R.mipmap.iv_guide_next);

        // These right-aligned params with a 15dp right margin are applied to knowView only.
        if (!isShowCenter) {
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParams.setMargins(0, 0, DisplayUtils.dp2px(activity, 15.0F), 0);
            buttonParams.gravity = Gravity.RIGHT;
            knowView.setLayoutParams(buttonParams);
        }

        // One button is added. With length 3 and current 0 it is nextView. With length 1, or when
        // current is already the last index, it is knowView.
        if (length > 1) {
            if (current < length - 1) {
                buttonLayout.addView(nextView);
            } else {
                buttonLayout.addView(knowView);
            }
        } else {
            buttonLayout.addView(knowView);
        }
        // 下一个步骤的点击事件
        nextView.setOnClickListener(v ->
                {
                    // For length 3, successive clicks take current to 1, then 2, then 3; the click
                    // that reaches 3 equals length and removes the overlay.
                    current++;
                    if (current == length) {
                        isShow = false;
                        // 如果已经显示到了最后一页，就把覆盖图移除，同时把两个按钮布局移除
                        parentLayout.removeView(coverView);
                        parentLayout.removeView(buttonLayout);
                        if (clickSureListenter != null) {
                            clickSureListenter.clickSure();
                        }
                    } else {
                        if (nextView != null && length >= 2) {
                            // 判断当前是不是最后一页，是的话 “下一步”按钮换为 “我知道了”
                            if (current == length - 1) {
                                // On the last page the same next button stays in place but shows
                                // the know image, so its next click takes the current == length
                                // branch.
                                nextView.setImageResource(R.mipmap.iv_guide_know);
                            }
                        }
                        // 否则更换覆盖图
                        coverView.setBackgroundResource(coverIds[current]);
                    }
                }


        );
        // “我知道了”的点击事件
        knowView.setOnClickListener(v ->
                {
                    // Unlike the next path, this does not change current; with a single cover, a
                    // later display shows the same page again.
                    isShow = false;
                    // 把覆盖图移除，同时把两个按钮布局移除
                    parentLayout.removeView(coverView);
                    parentLayout.removeView(buttonLayout);
                    if (clickSureListenter != null) {
                        clickSureListenter.clickSure();
                    }
                }
        );
        // The cover is added before the button row, so the FrameLayout draws the buttons on top of
        // it.
        parentLayout.addView(coverView);
        parentLayout.addView(buttonLayout);
    }

    public boolean isShowing() {
        return isShow;
    }
}
