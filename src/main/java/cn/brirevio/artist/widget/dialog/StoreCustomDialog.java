/*
 * Builds a titled message dialog with confirm and cancel buttons. The nested Builder's setters
 * only store values. create() inflates store_cus_dialog, fills the title and message, wires both
 * buttons, and returns the dialog at 85% of the window width.
 */
package cn.brirevio.artist.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;

public class StoreCustomDialog extends Dialog {

	public StoreCustomDialog(Context context) {
		super(context);
	}

	public StoreCustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		private Context context;
		private String message;
		private String title;
		/**
		 * Defaults to true, so the dialog can be cancelled unless setCancelable(false) is called
		 * before create().
		 */
		private boolean isCalcelable = true;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			// The resource overloads resolve the text immediately through context.getText and
			// store it as a String.
			this.message = (String) context.getText(message);
			return this;
		}
		public Builder setCancelable(boolean isCalcelable) {
			this.isCalcelable = isCalcelable;
			return this;
		}
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setPositiveListener(
				DialogInterface.OnClickListener listener) {
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeListener(
				DialogInterface.OnClickListener listener) {
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Builder settings changed after create() do not reach the dialog it returned. The width
		 * is 0.85 times DisplayUtils.getWindowWidth, truncated to an int; a 1080-pixel window
		 * gives 918.
		 */
		public StoreCustomDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Build the dialog, then inflate the view. The 85% width is passed with the content view.
			final StoreCustomDialog dialog = new StoreCustomDialog(context, R.style.Dialog);

			dialog.setCancelable(isCalcelable);
			View layout = inflater.inflate(R.layout.store_cus_dialog, null);

			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					(int) (0.85 * DisplayUtils.getWindowWidth(context)), ViewGroup.LayoutParams.WRAP_CONTENT));

			((TextView) layout.findViewById(R.id.title)).setText(title);

			// set the confirm button
			layout.findViewById(R.id.sure)
					.setOnClickListener(new View.OnClickListener() {
						// Dismisses before the listener runs, so the listener receives an already
						// dismissed dialog and BUTTON_POSITIVE. With no listener set, the button
						// only closes the dialog.
						public void onClick(View v) {
							dialog.dismiss();
							if (positiveButtonClickListener != null) {
								positiveButtonClickListener.onClick(dialog,
										DialogInterface.BUTTON_POSITIVE);
							}
						}
					});
			// set the cancel button
			layout.findViewById(R.id.cancel)
					.setOnClickListener(new View.OnClickListener() {
						// Same order as the confirm button, but passes BUTTON_NEGATIVE.
						public void onClick(View v) {
							dialog.dismiss();
							if (negativeButtonClickListener != null) {
								negativeButtonClickListener.onClick(dialog,
										DialogInterface.BUTTON_NEGATIVE);
							}
						}
					});

			// set the message
			if (message != null) {
				((TextView) layout.findViewById(R.id.message)).setText(message);
				((TextView) layout.findViewById(R.id.message))
						.setMovementMethod(ScrollingMovementMethod
								.getInstance());
			}

			// Replaces the content added by addContentView, keeping the 85% width params.
			dialog.setContentView(layout, new ViewGroup.LayoutParams(
					(int) (0.85 * DisplayUtils.getWindowWidth(context)), ViewGroup.LayoutParams.WRAP_CONTENT));
			return dialog;
		}
	}
}
