/*
 * Stand-in for UnionPay TSM service SDK's safety keyboard (com.unionpay.tsmservice.widget.UPSaftyKeyboard),
 * which no registry serves: only the members that UPSaftyKeyboard$1 (its message callback) uses.
 */
package com.unionpay.tsmservice.widget;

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
}
