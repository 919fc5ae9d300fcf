/*
 * Shows the stored articles in a list, along with the time of the last download read from
 * preferences. doInitData asks the DownloadPresenter for the articles on an IO thread, then hands
 * the list to the adapter on the main thread. showPopup opens a bottom popup with a progress bar,
 * a label and a button, then tells the presenter to start downloading. The DownloadView methods
 * let the presenter change those popup views, refresh the list and show toasts. setProgress,
 * setPercentText and setButtonText use fields that only showPopup assigns, so they need showPopup
 * to have run first.
 */
package com.qualeno.setting.download;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.basic.widget.calendar.util.CalendarUtils;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.setting.R;
import com.qualeno.setting.R2;
import com.qualeno.setting.config.DownloadConstants;
import com.qualeno.setting.download.adapter.DownloadAdapter;
import com.qualeno.setting.download.model.DownloadEntity;
import com.qualeno.setting.download.presenter.DownloadPresenter;
import com.qualeno.setting.download.view.DownloadView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadArticleFragment extends BaseFragment implements DownloadView {
    @BindView(R2.id.tv_last_download_date)
    TextView tvLastDownloadDate;
    @BindView(R2.id.rv_download_list)
    PullToRefreshCustomRecyclerView rvDownloadList;
    /**
     * Holds the most recently created popup; the hide button's listener dismisses whatever this
     * field holds when it is tapped.
     */
    PopupWindow popupWindow;
    DownloadAdapter adapter = new DownloadAdapter();
    /**
     * This field and the two below stay null until showPopup looks them up in the popup's layout.
     */
    private ProgressBar progressBar;
    private TextView percentText;
    private Button hideButton;

    @Override
    protected BasePresenter doGetPresenter() {
        // createPresenter is the one place the presenter type is chosen. doInitData and showPopup
        // cast mPresenter to DownloadPresenter, so any override must return one.
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.set_fragment_download_article;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this, view);
        // Endless loading and pull-to-refresh are both turned off, because the whole list arrives
        // in the single load made by doInitData.
        rvDownloadList.getCustomRecycleView().setIsEndless(false);
        rvDownloadList.setCanRefresh(false);
    }

    @Override
    public void doInitData() {
        CustomRecycleView realView = rvDownloadList.getCustomRecycleView();
        realView.addItemDecoration(new DividerItemDecoration(1, 1, ContextCompat.getColor(getActivity(), R.color.day_mode_divider_color), 0));
        realView.setAdapter(adapter);
        // load the stored articles off the main thread, then show them
        Observable.just("").map(s -> ((DownloadPresenter) mPresenter).loadDownloadedArticles())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // A null result becomes an empty list, so the adapter is never given null. The
                    // date label is refreshed only after the list has arrived.
                    List articles = list == null ? new ArrayList<>() : list;
                    adapter.setData(articles);
                    adapter.notifyDataSetChanged();
                    updateLastDownloadDate();
                });
    }

    public void showPopup() {
        try {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.set_popupwindow_download, null);
            // The popup spans the full width and wraps its content height. Together with
            // outside-touchable and a non-null background drawable, this lets a tap outside the
            // popup close it.
            popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.anim_menu_main);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
            popupWindow.update();
            // The three views are looked up in the popup's own content view, which is only
            // reachable after the popup has been created.
            progressBar = (ProgressBar) popupWindow.getContentView().findViewById(R.id.download_bar);
            percentText = (TextView) popupWindow.getContentView().findViewById(R.id.download_percent);
            hideButton = (Button) popupWindow.getContentView().findViewById(R.id.download_later_btn);
            // The bar's maximum and the label's denominator both come from
            // DownloadConstants.maxCount, so the label starts at 0 of that same count.
            progressBar.setMax(DownloadConstants.maxCount);
            percentText.setText("正在进行全球频道下载0/" + DownloadConstants.maxCount);
            hideButton.setText("隐藏");
            ((DownloadPresenter) mPresenter).startDownload();
            hideButton.setOnClickListener(v -> popupWindow.dismiss());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected DownloadPresenter createPresenter() {
        return new DownloadPresenter();
    }

    @Override
    public void setButtonText(String s) {
        hideButton.setText(s);
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void setPercentText(String s) {
        percentText.setText(s);
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    public void updateLastDownloadDate() {
        // If no "time" value was ever stored, the current time is used, so the label shows now.
        // The text is the date as yyyy.MM.dd, then " / ", then the CalendarUtils form of the same
        // instant.
        long lastUpdateTime = PrefsUtils.getLong("time", System.currentTimeMillis());
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String date = sDateFormat.format(lastUpdateTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastUpdateTime);
        String time = CalendarUtils.format(calendar);
        tvLastDownloadDate.setText(date + " / " + time);
    }

    @Override
    public void showList(List<DownloadEntity> articles) {
        adapter.setData(articles);
        adapter.notifyDataSetChanged();
    }
}
