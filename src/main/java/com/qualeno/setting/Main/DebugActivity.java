/*
 * Debug screen that shows the device serial number, copies it to the clipboard on tap, and shows
 * an upload-log button only while the debug checkbox is checked. onCheckedChanged depends on
 * uploadLogButton, which doInitSubViews assigns.
 */
package com.qualeno.setting.Main;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.device.DeviceUtils;
import com.qualeno.setting.R;

public class DebugActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Kept as a field because onCheckedChanged toggles its visibility on every checkbox change.
     */
    private Button uploadLogButton;

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_debug;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        uploadLogButton = (Button) mViewQuery.findViewById(R.id.btnUploadLog);
    }

    @Override
    public void doInitData() {
        // Clicks on these two ids are told apart by id in onClick.
        mViewQuery.addClickListener(new int[]{R.id.btnCopySerNum, R.id.btnUploadLog});
        CheckBox debugSwitch = (CheckBox) mViewQuery.findViewById(R.id.debug_switch);
        // Attaching the listener does not fire it, so the button keeps its layout visibility until
        // the box is first toggled.
        debugSwitch.setOnCheckedChangeListener(this);
        mViewQuery.setText(R.id.tv_serial_number, DeviceUtils.getSerialNumber());
    }

    @Override
    public void onClick(View v) {
        if (R.id.btnCopySerNum == v.getId()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The serial is read again from DeviceUtils, not from the text view.
            clipboard.setText(DeviceUtils.getSerialNumber());
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        } else if (R.id.btnUploadLog == v.getId()) {
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            uploadLogButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            uploadLogButton.setVisibility(View.INVISIBLE);
        }
    }
}
