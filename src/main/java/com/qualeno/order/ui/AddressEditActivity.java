/*
 * Creates or edits one shipping address. The screen is started with an optional AddressEntity in
 * its extras, and doInitData fills the form from it, or ticks the default box for a new entry.
 * Tapping the area field asks the presenter for provinces, which come back through
 * showProvinceList into a three-level picker whose choice becomes the area text. Saving validates
 * the form, builds an entity and passes it to the presenter; onSaveSuccess returns that entity as
 * the activity result and posts a change event. Back compares the form with the loaded entity and
 * asks for confirmation only when something differs.
 */
package com.qualeno.order.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.helper.utils.keyboard.KeyboardUtils;
import com.qualeno.helper.utils.text.PasswordValidator;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.view.AddressEditView;
import com.qualeno.order.presenter.AddressEditPresenter;
import com.qualeno.order.model.address.AddressEntity;
import com.qualeno.order.model.address.CityEntity;
import com.qualeno.order.model.address.CountyEntity;
import com.qualeno.order.model.address.ProvinceEntity;
import com.qualeno.order.widget.ProvinceListDialog;

import java.util.List;

@BindRouter(urls = {"app://shop.example/address/edit"})
public class AddressEditActivity extends BaseActivity implements AddressEditView {

    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.nameEditText)
    EditText nameEd;
    @BindView(R2.id.numEditText)
    EditText numEd;
    @BindView(R2.id.areaEditText)
    TextView areaEd;
    @BindView(R2.id.addressEditText)
    EditText addrEd;

    @BindView(R2.id.checkDefaultAddr)
    CheckBox checkDefaultAddr;

    // Created on the first non-empty province list and reused after that, so its data and listener
    // come from that first list.
    private ProvinceListDialog provinceDialog;
    // The entity passed in at launch. It is null for a new address until back handling swaps in a
    // blank default-ticked entity to compare against.
    private AddressEntity addressEntity;

    @Override
    protected BasePresenter doGetPresenter() {
        // The base class asks for its presenter here; because createPresenter is protected, a
        // subclass can override it to supply another.
        return createPresenter();
    }

    // The bundle carries the entity only when one is given, so a null entity opens the screen in
    // create mode. The launch passes request code 20015 to ActivityLauncher.
    public static void start(Activity activity, AddressEntity entity) {
        Bundle bundle = new Bundle();
        if (entity != null) {
            bundle.putParcelable("AddressEntity", entity);
        }
        ActivityLauncher.launch(activity, AddressEditActivity.class, 20015, bundle);
    }

    protected AddressEditPresenter createPresenter() {
        return new AddressEditPresenter();
    }



    @Override
    public int doGetContentViewId() {
        return R.layout.order_activity_edit_address;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Binding must run after the base class sets up the views and before the title bar
        // listener is set, since titleBar is null until it is bound.
        ButterKnife.bind(this);
        titleBar.setRightBtn2OnclickListener(v->saveAddress());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On finger-up, the keyboard closes when the focused view is an EditText and the touch
        // lands outside it; the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                KeyboardUtils.hide(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Any drag closes the keyboard, whatever view has focus.
            KeyboardUtils.hide(getCurrentFocus());
        }

        // Actions other than up go straight to the window. When no view consumes them, they fall
        // back to the activity's own onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    // Returns true only when v is an EditText and the touch falls outside its bounds; null or
    // non-EditText focus gives false. The comparisons are strict, so edges count as outside: with
    // left 0 and width 100, x of 0 or 100 is outside and 50 is inside.
    public boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showProvinceList(List<ProvinceEntity> list) {
        // Closes the loading dialog first. A null or empty list leaves nothing shown.
        dismissDialog();
        if (list != null&&!list.isEmpty()) {
            if (provinceDialog == null) {
                provinceDialog = ProvinceListDialog.newInstance(list);
                // The area text joins the three names with no separator, so "A", "B" and "C" give
                // "ABC".
                provinceDialog.setOnAreaSelectedListener((province, city, county) -> areaEd.setText(province.areaName + city.areaName + county.areaName));
            }
            // The isAdded check stops a second show while the dialog is already attached, for
            // example on a repeat tap.
            if (!provinceDialog.isAdded()) {
                provinceDialog.show(getSupportFragmentManager(), "show_province_list");
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onSaveSuccess(AddressEntity entity) {
        ToastUtils.show("收货地址保存成功！");
        Intent intent = new Intent();
        // The result carries the saved entity under the same "AddressEntity" key used for input,
        // and the event passes it to other listeners.
        intent.putExtra("AddressEntity", entity);
        setResult(Activity.RESULT_OK, intent);
        EventCenter.getInstance().post(EventCodes.ADDRESS_CHANGED, entity);
        finish();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        Intent intent = getIntent();
        if (intent.hasExtra("AddressEntity")) {
            addressEntity = intent.getParcelableExtra("AddressEntity");
        }
        if (addressEntity != null) {
            // The city field holds the whole area text, just as saveAddress stores it.
            areaEd.setText(addressEntity.city);
            numEd.setText(addressEntity.phone_number);
            nameEd.setText(addressEntity.receiver);
            addrEd.setText(addressEntity.address);
            checkDefaultAddr.setChecked(addressEntity.is_default);
        } else {
            // A new address starts with default ticked. Back handling uses the same baseline, so
            // an untouched new form counts as unchanged.
            checkDefaultAddr.setChecked(true);
        }
    }
    public void saveAddress() {
        if (validateInput(true)) {
            AddressEntity entity = new AddressEntity();
            // Copying id and user_id keeps an edit tied to the existing record. A new entry keeps
            // id -1 and a null user_id.
            if (addressEntity != null) {
                entity.id = addressEntity.id;
                entity.user_id = addressEntity.user_id;
            }
            entity.city = areaEd.getText().toString();
            entity.is_default = checkDefaultAddr.isChecked();
            entity.phone_number = numEd.getText().toString();
            entity.receiver = nameEd.getText().toString();
            // Only the detail address goes through PasswordValidator.sanitize; the other fields
            // are sent as typed.
            entity.address= PasswordValidator.sanitize(addrEd.getText().toString());
            ((AddressEditPresenter) mPresenter).saveAddress(entity);
        }
    }
    @OnClick(R2.id.areaEditText)
    public void editAddress() {
        // Hides the keyboard through numEd before loading; the presenter's reply arrives in
        // showProvinceList.
        KeyboardUtils.hide(numEd);
        ((AddressEditPresenter) mPresenter).loadProvinces();
    }

    // Checks the fields in form order and stops at the first empty one, so at most one toast
    // appears. Passing false for showToast makes the check silent. Returns true only when all four
    // fields have text.
    private boolean validateInput(boolean showToast) {
        boolean result = false;
        if(TextUtils.isEmpty(nameEd.getText().toString())){
            if(showToast){
                ToastUtils.show("请输入收件人姓名");
            }
        }else if(TextUtils.isEmpty(numEd.getText().toString())){
            if(showToast){
                ToastUtils.show("请输入收件人手机号");
            }
        }else if(TextUtils.isEmpty(areaEd.getText().toString())){
            if(showToast){
                ToastUtils.show("请输入收件人行政区");
            }
        }else if(TextUtils.isEmpty(addrEd.getText().toString())){
            if(showToast){
                ToastUtils.show("请输入收件人详细地址");
            }
        }else{
            result=true;
        }
        return result;
    }

    // Builds an entity from the raw form text, with no id. It is used only for the unsaved-change
    // check.
    private AddressEntity collectInput() {
        AddressEntity content = new AddressEntity();
        content.is_default = checkDefaultAddr.isChecked();
        content.address = addrEd.getText().toString();
        content.city = areaEd.getText().toString();
        content.receiver = nameEd.getText().toString();
        content.phone_number = numEd.getText().toString();
        return content;
    }




    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }

    @Override
    @OnClick(R2.id.iconBack)
    public void onBackPressed() {
        // Back first closes an open picker; only a later back considers leaving the screen.
        if (provinceDialog != null && provinceDialog.isAdded()) {
            provinceDialog.dismissAllowingStateLoss();
        } else {
            AddressEntity newContent = collectInput();
            // For a new entry the baseline is a blank entity with default ticked, matching
            // doInitData.
            if (addressEntity == null) {
                addressEntity = new AddressEntity();
                addressEntity.is_default = true;
            }
            if (isSameAddress(newContent, addressEntity)) {
                finish();
            } else {
                showExitConfirmDialog();
            }
        }
    }

    // Compares only the five form fields; id and user_id are ignored.
    private boolean isSameAddress(AddressEntity a, AddressEntity b) {
        boolean result = true;
        result = result && (a.is_default == b.is_default);
        result = result && (isSameText(a.receiver, b.receiver));
        result = result && (isSameText(a.phone_number, b.phone_number));
        result = result && (isSameText(a.city, b.city));
        result = result && (isSameText(a.address, b.address));
        return result;
    }

    private boolean isSameText(String a, String b) {
        // Null and "" count as equal, so an empty field matches a stored null.
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        }
        return TextUtils.equals(a, b);
    }

    private void showExitConfirmDialog() {
        // The dialog is built on the top activity from AppManager. If there is none, nothing is
        // shown and the screen stays open.
        final AppCompatActivity mTopActivity = AppManager.getAppManager().getTopActivity();
        if (mTopActivity != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mTopActivity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
            // The dialog cannot be cancelled, so the user has to pick one of the two buttons.
            builder.setCancelable(false);
            builder.setTitle("您输入的信息未保存，确认返回？");
            builder.setPositiveButton("确认 ", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }
    }
}
