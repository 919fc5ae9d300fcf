/*
 * Fills the ten @BindView fields of RealCardInfoActivity with views looked up by id, and sets them
 * back to null on unbind. Each lookup is required: Utils.findRequiredViewAsType throws if the id
 * is missing or the view has another type. The description string names the field in that error.
 */
package cn.brirevio.artist.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class RealCardInfoActivity_ViewBinding implements Unbinder {
    private RealCardInfoActivity target;

    @UiThread
    public RealCardInfoActivity_ViewBinding(RealCardInfoActivity target) {
        // With no view given, the lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealCardInfoActivity_ViewBinding(RealCardInfoActivity target, View source) {
        this.target = target;

        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_baseImage, "field 'll_root'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.midle_title, "field 'mTvTitle'", TextView.class);
        target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
        target.ivOpposite = Utils.findRequiredViewAsType(source, R.id.iv_opposite, "field 'ivOpposite'", ImageView.class);
        target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
        target.llOpposite = Utils.findRequiredViewAsType(source, R.id.ll_opposite, "field 'llOpposite'", LinearLayout.class);
        target.mTvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'mTvFace'", TextView.class);
        target.mTvOpposite = Utils.findRequiredViewAsType(source, R.id.tv_opposite, "field 'mTvOpposite'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealCardInfoActivity target = this.target;
        // A second unbind throws, because target has already been cleared; it is cleared before
        // the fields so the binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.mTvTitle = null;
        target.mIvFinish = null;
        target.mTvSubmit = null;
        target.ivFace = null;
        target.ivOpposite = null;
        target.llFace = null;
        target.llOpposite = null;
        target.mTvFace = null;
        target.mTvOpposite = null;
    }
}
