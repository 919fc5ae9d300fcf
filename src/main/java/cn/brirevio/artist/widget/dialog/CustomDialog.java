/*
 * Builds a confirm dialog from the store_cus_dialog layout. The Builder collects the title,
 * message, button texts and listeners. create inflates the layout, fills it, wires both buttons
 * through bind and sizes the content to 85% of the window's width. Nothing is shown here; the
 * caller shows the dialog that create returns.
 */
package cn.brirevio.artist.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;

/**
 * Centred confirm dialog of the trade screens, like StoreCustomDialog, with the texts of its two
 * buttons given; a button without text is hidden.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        /**
         * Cancelable unless setCancelAble(false) is called; create passes the value to
         * setCancelable.
         */
        private boolean cancelable = true;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelAble(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            dialog.setCancelable(cancelable);
            View layout = LayoutInflater.from(context).inflate(R.layout.store_cus_dialog, null);
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // Without a message, the layout's own text in that view stays.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            }
            // sure is the positive button and cancel the negative one; each passes its
            // DialogInterface button constant to its listener.
            bind(dialog, (TextView) layout.findViewById(R.id.sure), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, (TextView) layout.findViewById(R.id.cancel), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // E.g. a 1080-pixel window gives content 918 wide; the height wraps.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    (int) (0.85 * DisplayUtils.getWindowWidth(context)), ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        private static void bind(final Dialog dialog, TextView button, String text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides a button; an empty string still shows an empty one.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                // With a listener, the dialog stays open unless the listener dismisses it; without
                // one, the button just closes it.
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
