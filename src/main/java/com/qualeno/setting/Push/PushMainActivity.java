/*
 * Shows the master push switch with sound and vibrate toggles, and a row that opens the
 * per-channel push screen. Stored preferences set the starting states. Each toggle change is
 * dispatched by its view tag to the presenter, and turning the master switch off also hides the
 * sound and vibrate rows.
 */
package com.qualeno.setting.Push;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.qualeno.setting.R;

public class PushMainActivity extends BaseActivity implements SettingItemView.CheckChangeListener {


    @BindView(R.id.totalSwitch)
    SettingItemView totalSwitch;

    @BindView(R.id.sound)
    SettingItemView sound;
    @BindView(R.id.vibrate)
    SettingItemView vibrate;


    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    /**
     * Bound through the generated binding, which debounces the click before calling this.
     */
    @OnClick(R.id.advice)
    void responseToAdvice() {
        ActivityLauncher.startActivity(this, PushAdviceActivity.class);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_push;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View baseWithoutParentView) {
        super.doInitSubViews(baseWithoutParentView);
        ButterKnife.bind(this, baseWithoutParentView);
        // Listeners are attached only after binding, because the fields are null before it.
        totalSwitch.setCheckChangListener(this);
        sound.setCheckChangListener(this);
        vibrate.setCheckChangListener(this);

    }

    @Override
    public void doInitData() {
        // Each preference defaults to true and a toggle is only ever unchecked here, so a stored
        // true or a missing key leaves the toggle in its layout state.
        if (!PrefsUtils.getBoolean("PushToggle", true)) {
            totalSwitch.setCheckboxChecked(false);
        }
        if (!PrefsUtils.getBoolean("voice", true)) {
            sound.setCheckboxChecked(false);
        }
        if (!PrefsUtils.getBoolean("shake", true)) {
            vibrate.setCheckboxChecked(false);
        }
    }

    protected PushMainPresenter createPresenter() {
        return new PushMainPresenter();
    }

    @Override
    public void onCheckChanged(View view, boolean isChecked) {
        // Same tag dispatch as the advice screen: the tag is unboxed to int, so a null or
        // non-Integer tag throws.
        int id = (int) view.getTag();
        if (R.id.totalSwitch == id) {
            applyTotalSwitch(isChecked);
        } else if (R.id.sound == id) {
            setSound(isChecked);

        } else if (R.id.vibrate == id) {
            setVibrate(isChecked);
        }
    }

    private void setVibrate(boolean newCheckedState) {
        ((PushMainPresenter) mPresenter).setVibrateEnabled(newCheckedState);
    }

    private void setSound(boolean newCheckedState) {
        ((PushMainPresenter) mPresenter).setSoundEnabled(newCheckedState);
    }

    // Sound and vibrate options are only shown while push is enabled
    private void applyTotalSwitch(boolean newCheckedState) {
        // GONE rather than INVISIBLE, so the hidden rows also give up their layout space.
        if (newCheckedState) {
            sound.setVisibility(View.VISIBLE);
            vibrate.setVisibility(View.VISIBLE);
        } else {
            sound.setVisibility(View.GONE);
            vibrate.setVisibility(View.GONE);
        }
        ((PushMainPresenter) mPresenter).setTotalEnabled(newCheckedState);
    }

}
