/*
 * Shows one toggle per push channel and keeps the presenter's per-channel on/off states in step
 * with them. After binding, refreshCheckboxes copies the presenter's boolean array into the
 * toggles by index. Each later toggle change is mapped from its view tag to a channel index,
 * written to the presenter and logged as a tracking event. Nothing is saved until the title bar's
 * second right button is confirmed, which calls savePushStates. Leaving by the back key or the
 * back icon asks first whenever the presenter reports unsaved changes.
 */
package com.qualeno.setting.Push;

import android.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.track.EventTracker;
import com.qualeno.setting.R;

import java.util.List;

public class PushAdviceActivity extends BaseActivity implements SettingItemView.CheckChangeListener {

    @BindView(R.id.titlebar)
    TitleBar titlebar;


    @BindView(R.id.news)
    SettingItemView news;
    @BindView(R.id.marketChina)
    SettingItemView marketChina;
    @BindView(R.id.marketWorld)
    SettingItemView marketWorld;
    @BindView(R.id.exchange)
    SettingItemView exchange;
    @BindView(R.id.goods)
    SettingItemView goods;
    @BindView(R.id.currecy)
    SettingItemView currecy;
    @BindView(R.id.china)
    SettingItemView china;
    @BindView(R.id.ameriaca)
    SettingItemView ameriaca;
    @BindView(R.id.japen)
    SettingItemView japen;
    @BindView(R.id.europe)
    SettingItemView europe;
    // Ordered by push channel index, as used by refreshCheckboxes()
    @BindViews({R.id.news, R.id.marketChina, R.id.marketWorld, R.id.exchange,
            R.id.goods, R.id.currecy, R.id.china, R.id.ameriaca, R.id.japen, R.id.europe})
    List<SettingItemView> views;


    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_advice;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View baseWithoutParentView) {
        super.doInitSubViews(baseWithoutParentView);
        ButterKnife.bind(this, baseWithoutParentView);
        // Runs before setListeners, so applying the stored states reaches no listener this
        // activity registered and records no change or tracking event.
        refreshCheckboxes();
        setListeners();
    }



    private void setListeners() {
        titlebar.setRightBtn2OnclickListener(v -> showDialog());
        titlebar.setIconBackOnclickListener(v -> confirmExit());
        news.setCheckChangListener(this);
        marketChina.setCheckChangListener(this);
        marketWorld.setCheckChangListener(this);
        exchange.setCheckChangListener(this);
        goods.setCheckChangListener(this);
        currecy.setCheckChangListener(this);
        china.setCheckChangListener(this);
        ameriaca.setCheckChangListener(this);
        japen.setCheckChangListener(this);
        europe.setCheckChangListener(this);

    }

    /**
     * Finishes at once when the presenter has no pending changes; otherwise the unsaved-changes
     * dialog decides, and only its positive button finishes.
     */
    final void confirmExit() {
        if (((PushAdvicePresenter) mPresenter).hasChanges()) {
            showUnsavedDialog();
        } else {
            finish();
        }
    }

    /**
     * Routed through confirmExit so the system back key and the title bar back icon behave the
     * same way.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void showUnsavedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so tapping outside or pressing back cannot dismiss it and the user has
        // to pick one of the two buttons.
        builder.setCancelable(false);
        builder.setTitle("\u63a8\u9001\u8bbe\u7f6e\u672a\u4fdd\u5b58\uff0c\u786e\u5b9a\u8981\u79bb\u5f00\u5417?");
        builder.setPositiveButton("\u786e\u8ba4", (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        builder.setNegativeButton("\u53d6\u6d88", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false).setTitle("\u662f\u5426\u786e\u8ba4\u66f4\u6539");
        // Saving happens before finish and only on the positive button; the negative button leaves
        // the toggles and the presenter's unsaved states as they are.
        builder.setPositiveButton("\u786e\u8ba4", (dialog, which) -> {
            ((PushAdvicePresenter) mPresenter).savePushStates();
            dialog.dismiss();
            finish();
        });
        builder.setNegativeButton("\u53d6\u6d88", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Every cast of mPresenter in this class expects a PushAdvicePresenter, so an override has to
     * return that type or a subclass.
     */
    protected PushAdvicePresenter createPresenter() {
        return new PushAdvicePresenter(this);
    }

    @Override
    public void onCheckChanged(View view, boolean isChecked) {
        // The tag is unboxed to int and compared with layout ids, so a null or non-Integer tag
        // throws here; each id maps to a fixed channel index from 0 to 9 that matches the order of
        // views.
        int id= (int) view.getTag();
        if(R.id.news==id){
            savePushSetting(isChecked, 0,"me_push_important", "me_push_important_closed");
        }else   if(R.id.marketChina==id){
            savePushSetting(isChecked, 1,"me_push_china", "me_push_china_closed");
        }else   if(R.id.marketWorld==id){
            savePushSetting(isChecked, 2,"me_push_abroad", "me_push_abroad_closed");
        }else   if(R.id.exchange==id){
            savePushSetting(isChecked, 3,"me_push_currency", "me_push_currency_closed");
        }else  if(R.id.goods==id){
            savePushSetting(isChecked, 4,"me_push_goods", "me_push_goods_closed");
        }else   if(R.id.currecy==id){
            savePushSetting(isChecked, 5,"me_push_bond", "me_push_bond_closed");
        }else   if(R.id.china==id){
            savePushSetting(isChecked, 6,"", "");
        }else     if(R.id.ameriaca==id){
            savePushSetting(isChecked, 7,"", "");
        }else  if(R.id.japen==id){
            savePushSetting(isChecked, 8,"", "");
        }else if(R.id.europe==id){
            savePushSetting(isChecked, 9,"", "");
        }
    }

    /**
     * Writes the new state at index into the presenter and logs the open or close event;
     * unchecking marketChina, for example, gives setPushState(1, false) and the event
     * me_push_china_closed. The Boolean is unboxed, so a null would throw.
     */
    private void savePushSetting(Boolean checked, int index,String eventOpenId,String eventCloseId) {
        if (checked) {
            ((PushAdvicePresenter) mPresenter).setPushState(index, true);
            EventTracker.onEvent(this, eventOpenId);
        } else {
            ((PushAdvicePresenter) mPresenter).setPushState(index, false);
            EventTracker.onEvent(this, eventCloseId);
        }
    }

    public void refreshCheckboxes() {
        boolean[] pushs = ((PushAdvicePresenter) mPresenter).getPushStates();
        // Assumes the array and views both hold at least PushAdvicePresenter.count entries, and
        // that array index i is the channel shown by views.get(i).
        for (int i = 0; i < PushAdvicePresenter.count; i++) {
            views.get(i).setCheckboxChecked(pushs[i]);
        }
    }

}
