/*
 * Shows a result dialog whose icon, description and bottom area come from the fragment's argument
 * Bundle. doInitSubViews binds the views with ButterKnife, and doInitData then disables
 * outside-touch dismissal, applies the arguments and attaches the click listener to the OK button.
 * setClickListener only has an effect if it is called before doInitData, because that is the only
 * place the listener is attached. The isShowOk flag chooses between the OK button with its divider
 * line and a loading view.
 */
package com.qualeno.order.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.order.R;
import com.qualeno.order.R2;

public class PayDialog extends BaseDialogFragment {

    /**
     * Handler for the OK button; when null, the button gets no click handler.
     */
    View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @BindView(R2.id.icon)
    ImageView icon;
    @BindView(R2.id.desc)
    TextView desc;
    @BindView(R2.id.btn_ok)
    TextView btnOk;
    @BindView(R2.id.loadingView)
    View loadingView;
    @BindView(R2.id.line)
    View line;

    @Override
    public int doGetContentViewId() {
        return R.layout.order_dialog_pay_success;
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }


    @Override
    public void doInitData() {
        super.doInitData();
        // Touches outside the dialog do not dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        bindArguments(getArguments());

        if (clickListener != null) {
            btnOk.setOnClickListener(clickListener);
        }
    }


    /**
     * Public, so a caller can refresh the dialog with another Bundle. It returns without change
     * when there are no arguments or the views are not bound yet, and desc serves as the marker
     * for whether binding has happened.
     */
    public void bindArguments(Bundle bundle) {
        if (bundle == null || desc == null) {
            return;
        }
        String descStr = bundle.getString("desc");
        desc.setText(descStr);

        // A missing drawableId reads as 0 from getInt.
        int resource = bundle.getInt("drawableId");
        icon.setImageResource(resource);

        // A missing isShowOk reads as false, so the loading view is shown by default.
        boolean showBottom = bundle.getBoolean("isShowOk");
        if (showBottom) {
            line.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this, view);
    }
}
