/*
 * A dialog with a transparent window background and two buttons, cancel and confirm. Each button
 * reports to one OnLoginClickListener and then dismisses the dialog. setLoginClickListener must be
 * called before either button is tapped, because onClick calls the listener directly.
 */
package com.zaltenia.marketlibrary.ui.notification;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;

/**
 * 登录提示框
 */
public class NtfLoginDialog extends Dialog implements View.OnClickListener {
    private OnLoginClickListener loginListener;
    private TextView cancelView;
    private TextView confirmView;

    public NtfLoginDialog(Context context) {
        super(context, R.style.DialogStyleSelect);
        Window window = getWindow();
        // Makes the window background transparent, so only the content layout's own drawing shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_ntf_dialog_login);

        // The views exist only after setContentView in onCreate, so they are looked up here and
        // not in the constructor.
        cancelView = (TextView) findViewById(R.id.ntf_login_dialog_cancel);
        confirmView = (TextView) findViewById(R.id.ntf_login_dialog_confirm);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it runs while the dialog is still showing.
        int id = v.getId();
        if (id == R.id.ntf_login_dialog_cancel) {
            loginListener.onCancelLoginClick(cancelView);
            dismiss();
        } else if (id == R.id.ntf_login_dialog_confirm) {
            loginListener.onConfirmLoginClick(confirmView);
            dismiss();
        }
    }

    public void setLoginClickListener(OnLoginClickListener listener) {
        this.loginListener = listener;
    }

    @Keep
    public interface OnLoginClickListener {
        void onCancelLoginClick(View view);

        void onConfirmLoginClick(View view);

    }
}
