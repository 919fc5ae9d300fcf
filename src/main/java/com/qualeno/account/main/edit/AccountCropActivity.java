/*
 * Screen that crops the image file named by the "path" extra with uCrop's GestureCropImageView and
 * returns the cropped file's path. doInitSubViews reads quality, aspect width, aspect height and
 * path from the intent extras, picks a cache folder, and loads the source into the crop view with
 * a destination file in that folder. Pressing OK crops and saves as JPEG at the given quality.
 * cropCallback then sets RESULT_OK with all the original extras, "path" replaced by the result
 * path. An empty path closes the screen with a toast.
 */
package com.qualeno.account.main.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.qualeno.account.AccountResIds;
import com.qualeno.baseui.base.BaseActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

public class AccountCropActivity extends BaseActivity implements View.OnClickListener {
    private String path = null;
    private float aspectWidth = 0;
    private float aspectHeight = 0;
    /**
     * quality stays 100 when the intent carries no extras.
     */
    private int quality = 100;
    UCropView cropView;
    private String cachePath;
    private GestureCropImageView cropImageView;
    /**
     * This listener is the one set on btn_ok, and it runs the same crop as onClick below.
     */
    private View.OnClickListener cropClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, quality, cropCallback);
        }
    };

    @Override
    public int doGetContentViewId() {
        return AccountResIds.LayoutRes.acc_activity_crop_image;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View v) {
        super.doInitSubViews(v);
        cropView = (UCropView) findViewById(AccountResIds.IdRes.ucrop);
        findViewById(AccountResIds.IdRes.btn_ok).setOnClickListener(cropClickListener);
        findViewById(AccountResIds.IdRes.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 获取缓存地址
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The root of external storage is used when it is mounted, otherwise the app's
            // internal cache folder.
            cachePath = Environment.getExternalStorageDirectory().getPath();
        } else {
            cachePath = getCacheDir().getPath();
        }
        cachePath = cachePath + "/wallstcn/cache";
        // 切割设置
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Missing keys fall back to quality 100 and a width and height of 1.
            quality = bundle.getInt("quality", 100);
            aspectWidth = bundle.getFloat("width", 1);
            this.aspectHeight = bundle.getFloat("height", 1);
            this.path = bundle.getString("path");
        }
        // 判断路径是否为空
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "路径参数为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 获取裁剪控制器
        cropImageView = cropView.getCropImageView();
        // The ratio is width over height; for example 16 and 9 give about 1.78. A zero or negative
        // side falls back to a square.
        if (aspectWidth > 0 && this.aspectHeight > 0) {
            // 设置裁剪比例
            cropImageView.setTargetAspectRatio(aspectWidth / this.aspectHeight);
        } else {
            cropImageView.setTargetAspectRatio(1);
        }
        // 选中图像的Uri
        Uri sourceUri = Uri.fromFile(new File(path));
        // 输出裁剪图像的Uri
        File cacheDir = new File(cachePath);
        // mkdirs creates the cache folder and any missing parents before the crop is written
        // there.
        cacheDir.mkdirs();
        // For example, a source named photo.jpg is saved as crop_photo.jpg in the cache folder, so
        // a later crop of a file with the same name replaces it.
        Uri destinationUri = Uri.fromFile(new File(cacheDir, "crop_" + new File(path).getName()));

        // 设置允许的位图最大尺寸
        cropImageView.setMaxBitmapSize(0);
        // The maximum zoom is ten times the view's minimum scale.
        cropImageView.setMaxScaleMultiplier(10);
        // 设置裁剪结果后变成动画的时长
        cropImageView.setImageToWrapCropBoundsAnimDuration(500);
        // 关闭旋转手势
        cropImageView.setRotateEnabled(false);
        // A failure to load is only printed; the screen stays open with no image.
        try {
            cropImageView.setImageUri(sourceUri, destinationUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, quality, cropCallback);
    }

    private BitmapCropCallback cropCallback = new BitmapCropCallback() {
        @Override
        public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
            Intent intent = new Intent();
            // The original extras are copied so the caller gets back its quality and aspect
            // values; "path" is then overwritten with the result.
            intent.putExtras(new Bundle(getIntent().getExtras()));
            intent.putExtra("path", resultUri.getPath());

            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onCropFailure(@NonNull Throwable t) {
            // On failure the screen shows the error and stays open, so the user can try again or
            // go back.
            Toast.makeText(getBaseContext(), "剪裁失败：" + t.toString(), Toast.LENGTH_SHORT).show();
            t.printStackTrace();
        }
    };


}
