/*
 * Stand-in for UnionPay TSM service SDK's safety keyboard (com.unionpay.tsmservice.widget.UPSaftyKeyboard),
 * which no registry serves: the SDK's message callback (MessageCallback, below) and only the members it uses.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

public class UPSaftyKeyboard {

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorListener {
        void onEditorChanged(int editor);
    }

    OnShowListener showListener;
    OnHideListener hideListener;
    OnEditorListener editorChangedListener;
    int currentEditor;
    boolean shown;

    void handleHidden() {
        shown = false;
    }

    /**
     * Handler callback that turns keyboard messages into listener calls: what 0 reports show, 1
     * reports hide, 2 reports an editor change. Returning false lets the Handler's own handleMessage
     * process other codes.
     */
    static final class MessageCallback implements Handler.Callback {
        final UPSaftyKeyboard keyboard;

        MessageCallback(UPSaftyKeyboard keyboard) {
            this.keyboard = keyboard;
        }

        @Override
        public final boolean handleMessage(Message message) {
            boolean handled;
            switch(message.what) {
                case 0: {
                    if(this.keyboard.showListener != null) {
                        this.keyboard.showListener.onShow();
                    }

                    handled = true;
                    break;
                }
                case 1: {
                    if(this.keyboard.hideListener != null) {
                        this.keyboard.hideListener.onHide();
                    }

                    // Hidden-state handling runs whether or not a hide listener is set.
                    this.keyboard.handleHidden();
                    handled = true;
                    break;
                }
                case 2: {
                    if(this.keyboard.editorChangedListener != null) {
                        // The current editor is updated only when a change listener exists, so without
                        // one arg1 is dropped.
                        this.keyboard.currentEditor = message.arg1;
                        this.keyboard.editorChangedListener.onEditorChanged(this.keyboard.currentEditor);
                    }

                    handled = true;
                    break;
                }
                default: {
                    handled = false;
                }
            }

            return handled;
        }
    }
}
