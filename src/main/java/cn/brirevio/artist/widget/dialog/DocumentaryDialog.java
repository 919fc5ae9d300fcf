/*
 * Runs a bottom-anchored amount-entry dialog. builder() inflates the layout, wires the buttons and
 * creates the Dialog. setGensuiInfo() fills the labels and pre-fills the amount, and a
 * GensuiListener receives the accepted amount through copy(float). Pressing btnGensui shows a
 * toast, passes the amount on, or slides in a confirm panel. On that panel, btnContinue passes the
 * amount on and btnUpdate slides back to the input. builder() must run before any method that
 * touches a view.
 */
package cn.brirevio.artist.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brirevio.artist.model.docu.GensuiInfo;
import cn.brirevio.artist.trade.R;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.helper.utils.toast.ToastUtils;

public class DocumentaryDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvTitle;

    private Display display;
    private EditText etAmount;
    private TextView tv_usable;
    private TextView tv_advice;
    private Button btnContinue;
    private View.OnClickListener onClickListener;
    RelativeLayout rlInput;
    RelativeLayout rlErrorTip;
    LinearLayout llSure;
    Button btnGensui;
    private Button btnUpdate;
    private RelativeLayout rlGensun;
    private TextView tv_gensui_amount;
    private ImageView ivCancel;
    /**
     * Set by setGensuiInfo(). The btnGensui and btnUpdate handlers read its advice and is_copy
     * values, so it must be set before either button is pressed.
     */
    private GensuiInfo mGensuiInfo;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public DocumentaryDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public DocumentaryDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_gensui, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        etAmount = (EditText) view.findViewById(R.id.et_account);
        tv_usable = (TextView) view.findViewById(R.id.tv_usable);
        tv_advice = (TextView) view.findViewById(R.id.tv_advice);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ivCancel = (ImageView) view.findViewById(R.id.iv_close);
        rlInput = (RelativeLayout) view.findViewById(R.id.rl_input);
        rlErrorTip = (RelativeLayout) view.findViewById(R.id.rl_error_tip);
        rlGensun = (RelativeLayout) view.findViewById(R.id.rl_gensui);
        tv_gensui_amount = (TextView) view.findViewById(R.id.tv_gensui_amount);
        llSure = (LinearLayout) view.findViewById(R.id.ll_sure);
        btnGensui = (Button) view.findViewById(R.id.btn_gensui);
        btnUpdate = (Button) view.findViewById(R.id.btn_update);
        btnContinue = (Button) view.findViewById(R.id.btn_continue);
        // Confirm-panel button. rlInput is hidden while this panel shows, so the text is the
        // amount btnGensui already checked, and it is sent without checking it again. Text that
        // Float.parseFloat rejects throws, and the catch ends the click with no callback.
        btnContinue.setOnClickListener(v -> {
            try {
                float amount = Float.parseFloat(etAmount.getText().toString());
                if (mGensuiListener != null)
                    mGensuiListener.copy(amount);
            } catch (Exception e) {
            }
        });
        // The checks run in this order. Empty text gives a toast. An amount below 200 gives a
        // toast. An amount of 200 or more but below getAdvice() opens the confirm panel. Any other
        // amount goes to the listener. With an advice of 500: 150 gives a toast, 300 opens the
        // confirm panel, and 600 calls copy(600).
        btnGensui.setOnClickListener(view1 -> {
            String string = etAmount.getText().toString();
            if (TextUtils.isEmpty(string)) {
                ToastUtils.show("请先输入跟随的金额");
                return;
            }
            try {
                float v = Float.parseFloat(string);
                float advice = mGensuiInfo.getAdvice();
                if (v < 200f) {
                    ToastUtils.show("跟随金额不能少于200$");
                } else if (v < advice) {
                    llSure.setVisibility(View.VISIBLE);
                    btnGensui.setVisibility(View.GONE);
                    rlInput.setVisibility(View.GONE);
                    rlErrorTip.setVisibility(View.VISIBLE);
                    rlGensun.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.trans_to_left);
                    rlErrorTip.startAnimation(animation);
                    llSure.startAnimation(animation);
                } else {
                    if (mGensuiListener != null)
                        mGensuiListener.copy(v);
                }
            } catch (Exception e) {
            }

        });
        // rlGensun is restored at once from is_copy. The other visibility changes wait for
        // onAnimationEnd, so the outgoing panel stays on screen while trans_to_right plays.
        btnUpdate.setOnClickListener(v -> {
                    if (mGensuiInfo.is_copy == 1)
                        rlGensun.setVisibility(View.VISIBLE);
                    else
                        rlGensun.setVisibility(View.GONE);
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.trans_to_right);
                    rlErrorTip.startAnimation(animation);
                    llSure.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            llSure.setVisibility(View.GONE);
                            btnGensui.setVisibility(View.VISIBLE);
                            rlErrorTip.setVisibility(View.GONE);
                            rlInput.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
        );
        ivCancel.setOnClickListener(v -> {
            if (dialog != null)
                dialog.dismiss();
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets, together with the screen-width minimum set above,
        // pins the sheet along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    /**
     * Does nothing when given null. The field is pre-filled with the smaller of usable and advice,
     * but only when usable is at least 200. With an advice of 500: a usable of 350 gives 350, 800
     * gives 500, and 150 leaves the field unchanged. The cursor is moved to the end of the
     * pre-filled text.
     */
    public DocumentaryDialog setGensuiInfo(GensuiInfo gensuiInfo) {
        if (gensuiInfo != null) {
            this.mGensuiInfo = gensuiInfo;
            tv_advice.setText("$" + KNumberUtil.beautifulDouble(gensuiInfo.getAdvice()));
            tv_usable.setText("$" + KNumberUtil.beautifulDouble(gensuiInfo.usable));
            if (gensuiInfo.usable < gensuiInfo.getAdvice() && gensuiInfo.usable >= 200) {
                etAmount.setText(String.valueOf(gensuiInfo.usable));
                etAmount.setSelection(String.valueOf(gensuiInfo.usable).length());
            } else if (gensuiInfo.usable >= gensuiInfo.getAdvice() && gensuiInfo.usable >= 200) {
                etAmount.setText(String.valueOf(gensuiInfo.getAdvice()));
                etAmount.setSelection(String.valueOf(gensuiInfo.getAdvice()).length());
            }

            // Both branches write copy_amount into tv_gensui_amount. This keeps the text correct
            // when btnUpdate later shows rlGensun again.
            if (gensuiInfo.is_copy == 1) {
                rlGensun.setVisibility(View.VISIBLE);
                tv_gensui_amount.setText("$" + KNumberUtil.beautifulDouble(gensuiInfo.copy_amount));
                btnGensui.setText("确认修改");
            } else {
                rlGensun.setVisibility(View.GONE);
                tv_gensui_amount.setText("$" + KNumberUtil.beautifulDouble(gensuiInfo.copy_amount));
                btnGensui.setText("跟随");
            }

        }
        return this;
    }

    /**
     * tvTitle is assigned only in builder(), so builder() must be called first.
     */
    public DocumentaryDialog setTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        return this;
    }

    /**
     * Here and in setCanceledOnTouchOutside, a call made before builder() is ignored, because
     * dialog is still null.
     */
    public DocumentaryDialog setCancelable(boolean cancel) {
        if (null != dialog)
            dialog.setCancelable(cancel);
        return this;
    }

    public DocumentaryDialog setCanceledOnTouchOutside(boolean cancel) {
        if (null != dialog)
            dialog.setCanceledOnTouchOutside(cancel);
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

    private GensuiListener mGensuiListener;

    public DocumentaryDialog setGensuiListener(GensuiListener gensuiListener) {
        this.mGensuiListener = gensuiListener;
        return this;
    }

    /**
     * copy only receives a value parsed from the amount field. It is called from btnGensui when
     * the amount reaches the advice value, or from btnContinue.
     */
    public interface GensuiListener {
        void copy(float value);
    }
}
