/*
 * Edits the profile details: the presenter's loadUserInfo fills the rows through showUserInfo,
 * text rows are edited in place, and birth date, gender, education and income are chosen through
 * pickers. Tapping the title bar's second right button collects every row into an
 * AccountUpdateEntity and passes it to the presenter's submit, and onSaveSuccess closes the
 * screen. The three option pickers share one options list, which each refills before
 * showOptionPicker reads it.
 */
package com.qualeno.account.main.edit;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.R;
import com.qualeno.account.R2;
import com.qualeno.account.main.presenter.EditUserInfoPresenter;
import com.qualeno.account.main.view.EditUserInfoView;
import com.qualeno.account.main.entity.AccountUpdateEntity;
import com.qualeno.account.main.widget.DatePickerFragment;
import com.qualeno.account.main.widget.OnOptionSelectedListener;
import com.qualeno.account.main.widget.OptionPickerDialog;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.customView.SettingItemEditTextView;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class EditUserInfoActivity extends BaseActivity implements EditUserInfoView {

    /**
     * Ids of the picker rows; they get click listeners through mViewQuery rather than ButterKnife,
     * and onClick tells them apart.
     */
    private int[] pickerIds = {R.id.dateOfBirth, R.id.sex, R.id.education, R.id.income};
    /**
     * Shared by the three option pickers; each clears and refills it before calling
     * showOptionPicker, so it holds only the current picker's choices.
     */
    private ArrayList<String> options = new ArrayList<>();
    @BindView(R2.id.user_title_bar)
    TitleBar titleBar;
    @BindView(R2.id.userName)
    SettingItemEditTextView userName;
    @BindView(R2.id.dateOfBirth)
    SettingItemView dateOfBirth;
    @BindView(R2.id.sex)
    SettingItemView sex;
    @BindView(R2.id.user_introduce_desc_edit)
    SettingItemEditTextView userIntroduce;
    @BindView(R2.id.user_homepage_desc_edit)
    SettingItemEditTextView userHomepage;
    @BindView(R2.id.education)
    SettingItemView education;
    @BindView(R2.id.user_professions_desc_edit)
    SettingItemEditTextView userPosition;
    @BindView(R2.id.income)
    SettingItemView income;
    @BindView(R2.id.user_interest_desc_edit)
    SettingItemEditTextView userInterest;
    @BindView(R2.id.user_preference_desc_edit)
    SettingItemEditTextView userPreference;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.acc_activity_edit_userinfo;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    /**
     * The presenter answers this load through showUserInfo.
     */
    @Override
    public void doInitData() {
        ((EditUserInfoPresenter) mPresenter).loadUserInfo();
    }

    protected EditUserInfoPresenter createPresenter() {
        return new EditUserInfoPresenter();
    }

    @Override
    public void doInitSubViews(View rootView) {
        // Registers the picker rows with mViewQuery so their clicks reach onClick.
        mViewQuery.addClickListener(pickerIds);
        super.doInitSubViews(rootView);
        // bind(this) fills the annotated fields from the activity's own window rather than from
        // rootView.
        ButterKnife.bind(this);
        setupTitleBar();
    }

    private void setupTitleBar() {
        titleBar.setRightBtn2OnclickListener(view -> saveUserInfo());
    }

    /**
     * Sends every row as currently shown: picker rows by their right text and text rows by
     * getValue, so unchanged rows go out with their loaded values.
     */
    final void saveUserInfo() {
        showDialog();
        AccountUpdateEntity accountUpdateEntity = new AccountUpdateEntity();
        // Any text other than "男" or "male", including empty, is sent as "female".
        accountUpdateEntity.setGender(sex.getRightText().equals("男") || sex.getRightText().equals("male") ? "male" : "female");
        accountUpdateEntity.setRealName(userName.getValue());
        // The birthday is sent as the text that the date picker or showUserInfo put in the row.
        accountUpdateEntity.setBirthday(dateOfBirth.getRightText());
        accountUpdateEntity.setIntroduction(userIntroduce.getValue());
        accountUpdateEntity.setPersonalLink(userHomepage.getValue());
        accountUpdateEntity.setEducation(education.getRightText());
        accountUpdateEntity.setPosition(userPosition.getValue());
        accountUpdateEntity.setIncome(income.getRightText());
        accountUpdateEntity.setHobby(userInterest.getValue());
        accountUpdateEntity.setIndustry(userPreference.getValue());
        ((EditUserInfoPresenter) mPresenter).submit(accountUpdateEntity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The picker is given a Calendar for the current moment, not the birthday already shown.
        if (R.id.dateOfBirth == id) {
            DatePickerFragment newFragment = new DatePickerFragment();
            newFragment.setCalendar(Calendar.getInstance());
            newFragment.setDateListener(date -> {
                // The chosen date string is written straight into the row; the row is looked up
                // again, and the date is dropped if mViewQuery finds none.
                SettingItemView dateView = (SettingItemView) mViewQuery.findViewById(R.id.dateOfBirth);
                if (dateView != null) {
                    dateView.setRightText(date);
                }
            });
            newFragment.show(getFragmentManager(), "");
        } else if (R.id.sex == id) {
            showSexPicker();
        } else if (R.id.education == id) {
            showEducationPicker();
        } else if (R.id.income == id) {
            showIncomePicker();
        }
    }

    /**
     * Shows six income ranges and writes the choice back into the row; an empty row preselects
     * 8000~15000, otherwise its current text is preselected.
     */
    private void showIncomePicker() {
        options.clear();
        options.add("5000以下");
        options.add("5000~8000");
        options.add("8000~15000");
        options.add("15000~20000");
        options.add("20000~30000");
        options.add("30000以上");

        final SettingItemView incomeView = (SettingItemView) mViewQuery.findViewById(R.id.income);
        String targetStr = TextUtils.isEmpty(incomeView.getRightText()) ? "8000~15000" : incomeView.getRightText();
        showOptionPicker(targetStr, new OnOptionSelectedListener() {
            @Override
            public void onSelected(String str) {
                incomeView.setRightText(str);
            }
        });
    }

    /**
     * Same pattern as the income picker, with 本科 preselected when the row is empty.
     */
    private void showEducationPicker() {
        options.clear();
        options.add("小学");
        options.add("初中");
        options.add("高中");
        options.add("本科");
        options.add("研究生");
        options.add("博士");

        final SettingItemView educationView = (SettingItemView) mViewQuery.findViewById(R.id.education);
        String targetStr =  TextUtils.isEmpty(educationView.getRightText()) ? "本科" : educationView.getRightText();
        showOptionPicker(targetStr, new OnOptionSelectedListener() {
            @Override
            public void onSelected(String str) {
                educationView.setRightText(str);
            }
        });
    }

    /**
     * Preselects 男 for an empty row. A loaded English value such as male is passed as the target
     * even though only 男 and 女 are in the list.
     */
    private void showSexPicker() {
        options.clear();
        options.add("男");
        options.add("女");

        final SettingItemView sexView = (SettingItemView) mViewQuery.findViewById(R.id.sex);
        String targetStr = TextUtils.isEmpty(sexView.getRightText()) ? "男" : sexView.getRightText();
        showOptionPicker(targetStr, new OnOptionSelectedListener() {
            @Override
            public void onSelected(String str) {
                sexView.setRightText(str);
            }
        });
    }

    /**
     * Shows the popup at the bottom of the content view with whatever options currently holds; the
     * selection listener is attached after showing.
     */
    private void showOptionPicker(String target, OnOptionSelectedListener listener) {
        OptionPickerDialog pickerDialog = new OptionPickerDialog(this);
        pickerDialog.setOptions(options);
        pickerDialog.setSelected(target);
        pickerDialog.getPopupWindow().showAtLocation((View) findViewById(Window.ID_ANDROID_CONTENT), Gravity.BOTTOM, 0, 0);
        pickerDialog.setOnOptionSelectedListener(listener);
    }

    @Override
    public void showUserInfo(AccountUpdateEntity accountUpdateEntity) {
        // Fills the text rows with setText and the picker rows with setRightText, so saveUserInfo
        // sends these values back unless the user edits them.
        userName.setText(accountUpdateEntity.getReal_name());
        dateOfBirth.setRightText(accountUpdateEntity.getBirthday());
        // The gender value is shown as received, while saveUserInfo maps "男" and "male" to "male". A
        // received value other than these is saved as "female".
        sex.setRightText(accountUpdateEntity.getGender());
        userIntroduce.setText(accountUpdateEntity.getIntroduction());
        userHomepage.setText(accountUpdateEntity.getPersonal_link());
        education.setRightText(accountUpdateEntity.getEducation());
        userPosition.setText(accountUpdateEntity.getPosition());
        income.setRightText(accountUpdateEntity.getIncome());
        userInterest.setText(accountUpdateEntity.getHobby());
        userPreference.setText(accountUpdateEntity.getIndustry());
    }

    /**
     * Lets the presenter show messages as toasts.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Closes the screen once the presenter reports that the submit succeeded.
     */
    @Override
    public void onSaveSuccess() {
        finish();
    }
}
