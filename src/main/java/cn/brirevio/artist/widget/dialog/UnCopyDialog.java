/*
 * Shows a full-width bottom sheet with three choices: cancel, force close and normal close. The
 * two close choices are reported to a CloseGensuiListener as "1" and "0". builder() inflates
 * dialog_have_gensui, wires the views and creates the Dialog. The setters and show() act on that
 * Dialog, so builder() must be called first.
 */
package cn.brirevio.artist.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;

public class UnCopyDialog {

    private Context context;
    private Dialog dialog;

    private Display display;
    private View.OnClickListener onClickListener;
    private TextView tvCancel;
    private TextView tvForceClose;
    private TextView tvNormalClose;
    /**
     * Optional. When it is null, the close choices only dismiss the dialog.
     */
    private CloseGensuiListener mCloseListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public UnCopyDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public UnCopyDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_have_gensui, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());


        // Dismisses without calling the listener, so only the two close choices produce a
        // callback.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (dialog != null)
                dialog.dismiss();
        });
        // The listener runs before dismiss, so it is called while the dialog is still showing. "1"
        // marks this force choice; the normal choice below sends "0".
        view.findViewById(R.id.tv_force_close).setOnClickListener(v -> {
            if (mCloseListener != null)
                mCloseListener.close("1");
            if (dialog != null)
                dialog.dismiss();
        });
        view.findViewById(R.id.tv_normal_close).setOnClickListener(v -> {
            if (mCloseListener != null)
                mCloseListener.close("0");
            if (dialog != null)
                dialog.dismiss();
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets and the screen-width minimum keep the sheet along
        // the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Ignored when called before builder(), because dialog is still null; the same holds for
     * setCanceledOnTouchOutside and show.
     */
    public UnCopyDialog setCancelable(boolean cancel) {
        if (null != dialog)
            dialog.setCancelable(cancel);
        return this;
    }

    public UnCopyDialog setCanceledOnTouchOutside(boolean cancel) {
        if (null != dialog)
            dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public UnCopyDialog setCloseListener(CloseGensuiListener closeListener) {
        this.mCloseListener = closeListener;
        return this;
    }

    public void show() {
        if (null != dialog)
            dialog.show();
    }

    public void hide() {
        if (null != dialog)
            dialog.dismiss();
    }

    public interface CloseGensuiListener {
        void close(String validation);
    }
}
