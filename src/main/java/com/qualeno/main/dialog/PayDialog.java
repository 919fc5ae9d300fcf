/*
 * Shows a dialog that outside touches cannot close, with a message, an icon, and either an OK
 * button or a loading view. initDatas fills the views from the argument Bundle through
 * bindArguments, then attaches the listener held from setClickListener. A listener set after
 * initDatas has run is not attached by this class.
 */
package com.qualeno.main.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.baseui.BaseDialogFragment;

import com.fenlafen.news.R;
import com.qualeno.main.MainResources;

public class PayDialog extends BaseDialogFragment {
    /**
     * Stays null unless setClickListener is called, and then btnOk gets no click handler from this
     * class.
     */
    View.OnClickListener clickListener;

    @BindView(R.color.fx_text_title)
    TextView btnOk;
    @BindView(R.color.subscribe_item_text_color_pressed)
    TextView desc;
    @BindView(cn.brirevio.base.R.color.error_color_material)
    ImageView icon;
    @BindView(cn.brirevio.base.R.color.abc_hint_foreground_material_dark)
    View line;
    @BindView(2131493312)
    View loadingView;

    public void setClickListener(View.OnClickListener v) {
        this.clickListener = v;
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.order_dialog_pay_success;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        bindArguments(getArguments());
        if (clickListener != null){
            btnOk.setOnClickListener(clickListener);
        }

    }

    @Override
    public int getStyle() {
        return MainResources.StyleRes.DefaultDialog;
    }

    public void bindArguments(Bundle args) {
        // A null Bundle or an unbound desc view ends the method with nothing changed, and the
        // other four views are used without their own null checks.
        if (args == null || desc == null) {
            return;
        }

        String descString = args.getString("desc");
        desc.setText(descString);

        int drawableId = args.getInt("drawableId");
        icon.setImageResource(drawableId);

        // A missing "isShowOk" key reads as false, which selects the loading state: line and btnOk
        // are hidden and loadingView is shown.
        boolean isShowOk = args.getBoolean("isShowOk");
        if (isShowOk) {
            line.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }
}
