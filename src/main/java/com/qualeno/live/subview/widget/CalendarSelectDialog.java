/*
 * Bottom-anchored dialog for filtering news by importance and by a grid of calendar items.
 * Toggling the importance row writes straight into the static LiveFilterState, reset restores that
 * state and redraws, and only confirm posts NEWS_FILTER_CHANGED before dismissing, so listeners
 * learn of a change only on confirm. Views are bound and the adapter created in doInitSubViews,
 * and doInitData then fills the adapter from CalendarDataProvider.
 */
package com.qualeno.live.subview.widget;

import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.screen.DensityUtil;
import com.qualeno.live.R;
import com.qualeno.live.util.CalendarDataProvider;
import com.qualeno.live.util.LiveFilterState;
import com.qualeno.live.subview.adapter.CalendarAdapter;
import com.qualeno.live.subview.dialog.SpaceItemDecoration;

public class CalendarSelectDialog extends BaseDialogFragment implements SettingItemView.OnCheckedChangeListener {

    @Override
    public int doGetContentViewId() {
        return R.layout.live_dialog_news_filter;
    }

    @BindView(R.id.importance) SettingItemView importance;
    @BindView(R.id.recycleView) CustomRecycleView recycleView;
    /**
     * Created in setupViews; reset, doInitData and the span lookup all use it, so they depend on
     * doInitSubViews having run.
     */
    CalendarAdapter adapter;

    @OnClick(R.id.reset)
    void reset() {
        // The shared filter state is reset first, then the checkbox and grid are redrawn from it.
        LiveFilterState.reset();
        updateImportanceState();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.confirm)
    void confirm() {
        EventCenter.getInstance().post(EventCodes.NEWS_FILTER_CHANGED);
        dismiss();
    }

    @Override
    public void doInitSubViews(View mBaseContentView) {
        super.doInitSubViews(mBaseContentView);
        // Binding must precede updateImportanceState, which reads the importance view.
        ButterKnife.bind(this, mBaseContentView);
        updateImportanceState();
        applyWindowAnimation();
        setupViews();
    }

    private void updateImportanceState() {
        // Only the value 3 counts as checked; any other value leaves the box unchecked.
        if (LiveFilterState.importance == 3) {
            importance.setCheckboxChecked(true);
        } else {
            importance.setCheckboxChecked(false);
        }
    }

    private void setupViews() {
        // The listener is attached only after doInitSubViews has already set the initial checkbox
        // state.
        importance.setCheckChangListener(this);
        recycleView.setIsEndless(false);
        recycleView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(10.0F)));
        recycleView.setLayoutManager(createLayoutManager());
        adapter = new CalendarAdapter();
        recycleView.setAdapter(adapter);
    }

    private GridLayoutManager createLayoutManager() {
        GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // String items span all 4 columns and any other item takes one cell; for example a
                // String at position 0 fills a row and the next four items share the row after it.
                return adapter.getItemAtPosition(position) instanceof String ? layoutManager.getSpanCount() : 1;
            }
        });
        return layoutManager;
    }


    private void applyWindowAnimation() {
        // getDialog() must already exist here, or this line throws a NullPointerException.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.windowAnimations = com.qualeno.global.R.style.anim_menu_bottombar;
        window.setAttributes(wl);
    }


    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCheckedChanged(View view, boolean isChecked) {
        // Checked stores 3 and unchecked stores 0, matching the test in updateImportanceState;
        // nothing is posted until confirm.
        if (isChecked) {
            LiveFilterState.importance = 3;
        } else {
            LiveFilterState.importance = 0;
        }
    }

    @Override
    public void doInitData() {
        super.doInitData();
        adapter.setData(CalendarDataProvider.getItems());
        adapter.notifyDataSetChanged();
    }
}
