/*
 * Shows a swipeable pager of images passed in the launching intent, with an "n / total" indicator
 * and a download button. initDatas reads the "images" array and the starting "index" from the
 * extras and builds a PaintingsPagerAdapter over them. onPageSelected then keeps the indicator in
 * step as pages change. The download button only requests write-storage permission, and
 * onRequestPermissionsResult handles that request code by showing a toast when permission is
 * denied.
 */
package com.qualeno.live.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.cusview.IconView;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.ToastUtils;

import com.fenlafen.news.R;
import com.qualeno.helper.utils.system.PermissionUtils;
import com.qualeno.helper.utils.text.StringFormatUtils;
import com.qualeno.live.adapter.PaintingsPagerAdapter;
import com.qualeno.live.callBack.GestureSetup;

public class ImagesGalleryActivity extends BaseParentActivity implements ViewPager.OnPageChangeListener {

    @BindView(com.qualeno.live.R.color.notification_icon_bg_color)
    TextView indicator;
    @BindView(2131493381)
    ViewPager viewPager;
    @BindView(R.color.text_tittle_click)
    IconView download;
    /**
     * Links the permission request started by the download button to the matching case in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_STORAGE = 250;
    /**
     * While this is true, the download button returns without asking for permission.
     */
    private boolean isSaving;
    String[] images;

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.global_activity_images;
    }

    @Override
    public void setListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Expects the extras to hold the "images" array. getInt returns 0 when "index" is absent,
        // so the gallery then opens on the first page.
        images = bundle.getStringArray("images");
        int index = bundle.getInt("index");
        viewPager.setAdapter(new PaintingsPagerAdapter(viewPager, images, new GestureSetup()));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(index);
        // Positions start at zero, so one is added for display. For example, index 2 with an
        // adapter count of 5 shows "3 / 5".
        String format = StringFormatUtils.format("%d / %d", index + 1, viewPager.getAdapter().getCount());
        indicator.setText(format);

        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.view_pager_margin));

        download.setOnClickListener(view -> {
            if (isSaving) {
                return;
            }
            // Asks for external-storage write permission using REQUEST_CODE_STORAGE as the request
            // code.
            PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_STORAGE);
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same formula as in initDatas. Selecting position 0 of 5 pages shows "1 / 5".
        String format = StringFormatUtils.format("%d / %d", position + 1, viewPager.getAdapter().getCount());
        indicator.setText(format);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        try {
            switch (requestCode) {
                // Only a denial is acted on here, by showing a toast. A granted result reaches
                // break with nothing more done in this method.
                case REQUEST_CODE_STORAGE: {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showToast("取消权限请求");
                    }
                }
                break;
                default:
                    // Any other request code is passed on to the base class handling.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            // Any exception raised while handling the result is printed and otherwise ignored.
            e.printStackTrace();
        }

    }
}
