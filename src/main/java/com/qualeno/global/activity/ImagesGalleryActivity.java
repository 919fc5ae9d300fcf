/*
 * Full-screen pager that shows the image URLs passed in the intent, one per page, with a "current
 * / total" indicator and a button that saves the visible image. doInitSubViews wires the views and
 * the download click, and doInitData must then supply imageUrls before any save can index into it.
 * Saving needs write access to external storage. A denied request is reported through
 * onRequestPermissionsResult under request code 250, and a loaded bitmap is handed to ImageSaver.
 */
package com.qualeno.global.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.R;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.helper.utils.image.ImageSaver;
import com.qualeno.helper.utils.system.PermissionUtils;
import com.qualeno.helper.utils.text.PasswordValidator;
import com.qualeno.imageloader.ImageLoadCallback;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.live.adapter.PaintingsPagerAdapter;
import com.qualeno.live.callBack.GestureSetup;

/**
 * Reachable through the router under the wscn imagegallery address.
 */
@BindRouter(urls = "wscn://qualeno.com/imagegallery")
public class ImagesGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    ViewPager viewPager;
    String[] imageUrls;
    private TextView pageIndicator;
    boolean saving;
    private IconView downloadButton;

    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);
        viewPager = (ViewPager) findViewById(R.id.paintings_view_pager);
        pageIndicator = (TextView) mViewQuery.findViewById(R.id.indicator);
        downloadButton = (IconView) mViewQuery.findViewById(R.id.downLoad);
        // The page margin is read in pixels from the view_pager_margin dimension and spaces
        // neighbouring images apart.
        viewPager.setPageMargin(this.getResources().getDimensionPixelSize(R.dimen.view_pager_margin));
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!saving) {
                    // The download goes ahead only when checkPermission returns true; the request
                    // code links any permission prompt back to onRequestPermissionsResult.
                    if (PermissionUtils.checkPermission(ImagesGalleryActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE_REQUEST_CODE)) {
                        // Loads the image at the pager's current position, so it saves whichever
                        // page is on screen when tapped; the success toast follows the save call.
                        ImageLoader.loadBitmap(imageUrls[viewPager.getCurrentItem()], new ImageLoadCallback<Bitmap>() {
                            @Override
                            public void onLoadComplete(Bitmap result) {
                                saveBitmap(result);
                                ToastUtils.show("保存成功");
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }

    private final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 250;

    private String saveBitmap(Bitmap mBitmap) {
        return ImageSaver.save(this, mBitmap);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The intent must carry the "images" array and may carry "index", which defaults to 0 when
        // absent.
        Bundle bundle = getIntent().getExtras();
        imageUrls = bundle.getStringArray("images");
        int currentOrder = bundle.getInt("index");
        viewPager.setAdapter(new PaintingsPagerAdapter(viewPager, imageUrls, new GestureSetup()));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currentOrder);
        // The indicator is one-based, so index 2 with five images shows "3 / 5".
        String format = PasswordValidator.format("%d / %d", currentOrder + 1, viewPager.getAdapter().getCount());
        pageIndicator.setText(format);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.global_activity_images;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator in step with the pager, so selecting position 0 shows "1 / n".
        String format = PasswordValidator.format("%d / %d", position + 1, viewPager.getAdapter().getCount());
        pageIndicator.setText(format);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            switch (requestCode) {
                case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                    // Only the first result is checked; an empty result array throws inside the
                    // try and is only printed.
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.show("取消权限请求");
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
