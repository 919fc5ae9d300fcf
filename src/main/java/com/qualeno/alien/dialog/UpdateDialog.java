/*
 * Update prompt driven by its arguments. doInitData reads the release text, url, version code and
 * force flag, fills in the text and routes all three controls to onClick. "Update now" opens the
 * url with ACTION_VIEW. "Later" dismisses the dialog and, when force is set, also shows a toast
 * and exits the app. The ignore box stores or resets the skipped version code in preferences.
 */
package com.qualeno.alien.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.toast.ToastUtils;

public class UpdateDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.update_content)
    TextView updateContent;
    @BindView(R.id.update_ignore)
    CheckBox updateIgnore;
    @BindView(R.id.update_now)
    Button updateNow;
    @BindView(R.id.update_later)
    Button updateLater;
    @BindView(R.id.umeng_update_frame)
    LinearLayout umengUpdateFrame;
    /**
     * Filled from the arguments in doInitData; url, versionCode and forceUpdate keep their
     * defaults until then.
     */
    private String content = "";
    private String url;
    private int versionCode;
    private boolean forceUpdate;

    @Override
    public void doInitSubViews(View v) {
        super.doInitSubViews(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public int doGetContentViewId() {
        return com.qualeno.alien.R.layout.medusa_dialog_update;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.qualeno.alien.R.id.update_now) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Uri.parse needs a non-null string, so the update_url argument must be present.
            intent.setData(Uri.parse(url));
            startActivity(intent);
            this.dismiss();
        } else if (id == com.qualeno.alien.R.id.update_later) {
            this.dismiss();
            // With force set, dismissing is not enough: the whole app exits after the toast.
            if (forceUpdate) {
                ToastUtils.show("当前版本过低，请升级后再继续使用！");
                AppManager.getAppManager().AppExit();
            }

        } else if (id == com.qualeno.alien.R.id.update_ignore) {
            // Checking stores this dialog's versionCode under ignore_versioncode, and unchecking
            // writes 0. For example, checking on version 42 stores 42, and unchecking afterwards
            // stores 0.
            if (updateIgnore.isChecked()) {
                PrefsUtils.putInt("ignore_versioncode", versionCode);
            } else {
                PrefsUtils.putInt("ignore_versioncode", 0);
            }
        }
    }

    @Override
    public int getStyle() {
        return com.qualeno.alien.R.style.DefaultDialog;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // getArguments must be non-null. A missing key yields null for the strings, 0 for the
        // version code and false for force.
        Bundle bundle = getArguments();
        content = bundle.getString("update_content");
        url = bundle.getString("update_url");
        versionCode = bundle.getInt("update_versioncode", 0);
        forceUpdate = bundle.getBoolean("force", false);
        updateContent.setText(content);
        updateNow.setOnClickListener(this);
        updateLater.setOnClickListener(this);
        updateIgnore.setOnClickListener(this);
        // A forced update hides the ignore box, so that version cannot be skipped.
        if(forceUpdate){
            updateIgnore.setVisibility(View.GONE);
        }else{
            updateIgnore.setVisibility(View.VISIBLE);
        }
    }
}
