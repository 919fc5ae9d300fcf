/*
 * Developer screen that toggles a stored release-mode flag, logs realm file sizes, copies the
 * realm file on demand, and shows the stored push registration id, which a tap copies. Toggling
 * the switch writes the flag and then ends the process once RxHelper.timer(1) emits, so the new
 * value is read on the next start. File work is moved onto the io scheduler.
 */
package com.qualeno.setting.Main;

import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.data.realm.RealmHelper;
import com.qualeno.global.config.GlobalConfig;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.rx.RxHelper;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.setting.R;
import com.qualeno.setting.R2;

import java.io.File;

import rx.functions.Action1;
import rx.Observable;
import rx.schedulers.Schedulers;

public class DeveloperActivity extends BaseActivity {
    private static final String TAG = DeveloperActivity.class.getSimpleName();
    @BindView(R2.id.devModeSwitch)
    SettingItemView devModeSwitch;
    @BindView(R2.id.btn_realm)
    Button btn;

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_developer;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Fills the BindView fields; devModeSwitch is null until this runs.
        ButterKnife.bind(this);
        // A stored value wins; GlobalConfig.isRelease() is only the fallback when nothing is
        // stored under isRelease.
        boolean isRelease = PrefsUtils.getBoolean("isRelease", GlobalConfig.isRelease());
        devModeSwitch.setCheckboxChecked(isRelease);
        devModeSwitch.setCheckChangListener((v, check) -> {
            // The flag is written before the exit is scheduled.
            PrefsUtils.putBoolean("isRelease", check);
            // exit the app once the timer fires
            RxHelper.timer(1).subscribe(time -> System.exit(0));
        });
        // just("") only carries the work onto an io thread; the emitted string is ignored.
        Observable.just("").subscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
            @Override
            public void call(String o) {
                printRealmFiles();
            }
        });

    }


    @OnClick(R2.id.btn_realm)
    public void realmClick() {
        // The copy runs inside map on the io thread; with no observeOn, the log below runs on that
        // thread too.
        Observable.just("").subscribeOn(Schedulers.io()).map(s -> {
            RealmHelper.copyRealmFile(this);
            return s;
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String o) {
                Log.d(TAG, "copy done!");
            }
        });
    }

    private void printRealmFiles() {
        File fileDir = getFilesDir();
        Log.d(TAG, "total:" + Formatter.formatFileSize(this, fileDir.length()));
        // Lists the app's private files directory.
        File[] fileNames = fileDir.listFiles();
        for (File file : fileNames) {
            // Matches by substring, so any file whose name contains realm is logged with its size.
            if (file.getName().contains("realm")) {
                Log.i(TAG, file.getName() + "->" + Formatter.formatFileSize(this, file.length()));
            }
        }
    }

    @Override
    public void doInitData() {
        super.doInitData();
        String regId = PrefsUtils.getString("regId");
        mViewQuery.setText(R.id.tv_device_token, regId);
        // The view is looked up again so the handler copies the text it shows at click time.
        TextView tvDeviceToken = (TextView) mViewQuery.findViewById(R.id.tv_device_token);
        // The listener is attached only if the layout holds this id.
        if (tvDeviceToken != null) {
            tvDeviceToken.setOnClickListener(v -> ClipboardUtil.copy(tvDeviceToken.getText().toString()));
        }
    }
}
