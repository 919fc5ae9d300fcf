/*
 * Profile screen for a logged-in user. It shows the stored nickname and avatar on each resume,
 * opens the nickname and password editors, and asks for confirmation before logging out. Avatar
 * changes run as a chain of activity results: a bottom popup checks permissions and starts the
 * gallery (request 1) or the camera (request 2), each result goes to the system crop screen
 * (request 3), and the cropped file is decoded, saved and uploaded as a multipart form through the
 * presenter. The presenter's onHeadImgSucc then stores and shows the new URL. photoUri, photoFile
 * and cropOutputUri carry state between these steps, and every finish sets RESULT_OK.
 */
package com.qualeno.account.activity;

import io.reactivex.Observable;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import butterknife.BindView;

import cn.brirevio.artist.event.WSLoginEvent;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.base.ContextManager;
import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.R;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.artist.widget.dialog.CustomDialog;
import cn.brirevio.reflect.AppInfoUtils;
import cn.brirevio.reflect.BitmapUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.qualeno.account.constants.AccountConstants;
import com.qualeno.account.entity.AccountInfoEntity;
import com.qualeno.account.model.HeadImgInfo;
import com.qualeno.account.model.LoginInfo;
import com.qualeno.account.mvp.AccountConst;
import com.qualeno.account.mvp.UserContract;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.storage.UriPaths;
import com.qualeno.helper.utils.image.ImageUrlUtils;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.main.MainResources;
import com.qualeno.main.navigation.Navigator;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class EditUserDataActivity extends BaseParentActivity implements View.OnClickListener, UserContract.PersonalDataView {
    @BindView(R.color.design_fab_shadow_mid_color)
    RelativeLayout headImaLayout;

    @BindView(R.color.design_fab_shadow_start_color)
    SettingItemView headPic;

    @BindView(R.color.design_fab_shadow_end_color)
    ImageView headImg;

    @BindView(R.id.nickName)
    SettingItemView nickName;

    @BindView(R.id.userName)
    SettingItemView userName;

    @BindView(R.id.revisePassword)
    SettingItemView revisePassword;

    @BindView(R.id.logout_button)
    TextView btLogout;

    /**
     * Built on first use and reused for later logout clicks.
     */
    private CustomDialog logoutDialog;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Image being handled: openCamera sets it to the capture target, and cropImage replaces it
     * with the image sent to crop.
     */
    protected Uri photoUri;
    /**
     * Capture file in the public Pictures folder; case 2 of onActivityResult rebuilds the URI from
     * it on newer versions.
     */
    File photoFile;
    private TextView cancelView;
    private TextView takePhotoView;
    private TextView pickPhotoView;

    /**
     * Where the crop screen writes its output; case 3 of onActivityResult reads it back.
     */
    private Uri cropOutputUri;
    RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected UserContract.PersonalDataPresenter newPresenter() {
        return new UserContract.PersonalDataPresenter();
    }

    @Override
    public int getLayoutId() {
        return MainResources.layout.acc_activity_personal_data;
    }

    /**
     * Shows the dialog only when it is not already visible, so repeated clicks do not stack
     * dialogs.
     */
    public void showLogoutDialog() {
        if (logoutDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
            builder.setTitle("提示信息");
            builder.setMessage("您确定是否要退出登录");
            builder.setPositiveButton("确认", (dialog, which) -> {
                dialog.dismiss();
                showLoading(true);
                SharedPreferences.Editor editor = SharePrefUtils.getSp("user_info").edit();
                // The phone number is read before clearUserInfo and written back afterwards, so it
                // stays stored after logout.
                String userPhone = SharePrefConfig.getPhone();
                SharePrefConfig.clearUserInfo();
                editor.putString("phone_number", userPhone);
                editor.commit();
                // Posts two events so subscribers elsewhere can react to the logout.
                EventBus.getDefault().post(new WSLoginEvent(false));
                EventBus.getDefault().post(new FxRefreshDataEvent(0));
                // Keeps the loading indicator up for 800 ms before closing; this finish also sets
                // RESULT_OK.
                Observable.just("").delay(800, TimeUnit.MILLISECONDS).subscribe(s -> {
                    hideLoading();
                    finish();
                });
            });
            builder.setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
            logoutDialog = builder.create();
        }
        if (!logoutDialog.isShowing()) {
            logoutDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The header item and the surrounding layout both open the same avatar popup.
        if (MainResources.id.headPic == id) {
            showHeadImgPopup();
        } else if (id == MainResources.id.headImg_layout) {
            showHeadImgPopup();
        } else if (MainResources.id.nickName == id) {
            Bundle bundle = new Bundle();
            bundle.putString("nickName", nickName.getRightText().trim());
            // onActivityResult matches request code 1002 together with result code 1000, which the
            // nickname editor sets.
            Navigator.startPageForResultWithExtras(this, EditNickNameActivity.class, 1002, bundle);
        } else if (MainResources.id.revisePassword == id) {
            Navigator.openPage(this, EditPassWordActivity.class);
        } else if (MainResources.id.logout_button == id) {
            showLogoutDialog();
        }
    }

    /**
     * Toggles the popup, showing it at the bottom over the ll_baseinfo view or dismissing it if it
     * is already open; a user who is not logged in goes to the login screen instead. popupWindow
     * is created by initPopup, which initDatas calls.
     */
    private void showHeadImgPopup() {
        if (SharePrefConfig.isLogined()) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation((View) findViewById(MainResources.id.ll_baseinfo), Gravity.BOTTOM, 0, 0);
            } else {
                popupWindow.dismiss();
            }
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void getInfo() {

    }

    @Override
    public void setAvatar(String imgUrl) {
        // Passes the URL to observers registered for AccountConstants.secondCode rather than
        // updating this screen's image.
        NotificationCenter.getInstance().notifyObservers(AccountConstants.secondCode, new Object[]{imgUrl});
    }

    @Override
    public void logoutSuccess() {
        finish();
    }

    @Override
    public void resetCheckBox(AccountInfoEntity info) {

    }

    @Override
    public void onHeadImgSucc(HeadImgInfo info) {
        // Stores the returned avatar path under "head_url", so onResume and other readers of that
        // key get the new value, then loads it through Glide.
        SharedPreferences.Editor editor = SharePrefUtils.getSp("user_info").edit();
        editor.putString("head_url", info.getHead_img());
        editor.commit();
        String resultUrl = ImageUrlUtils.buildImageViewUrlForView(info.getHead_img(), headImg);
        if (TextUtils.isEmpty(resultUrl)) {
            GlideImageLoader.showImage(resultUrl, headImg, MainResources.drawable.user_default);
        } else {
            GlideImageLoader.showImage(resultUrl, headImg);
        }
    }

    @Override
    public void onHeadImgFail() {
    }

    /**
     * Every close path reports RESULT_OK to the caller, including logout and the not-logged-in
     * case in onResume.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        initPopup();
    }

    private void initPopup() {
        // Inflates the avatar popup once; the background drawable together with outside-touchable
        // lets a tap outside dismiss it.
        popupView = LayoutInflater.from(getApplicationContext())
                .inflate(MainResources.layout.pup_update_headimg, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(MainResources.style.AnimBottom);
        cancelView = (TextView) popupView.findViewById(MainResources.id.tv_cancel);
        cancelView.setOnClickListener(v -> popupWindow.dismiss());

        takePhotoView = (TextView) popupView.findViewById(MainResources.id.tv_takephoto);
        // Capture needs the camera and storage permissions; only when all are granted does the
        // popup close and the camera open, otherwise a refusal toast is shown.
        takePhotoView.setOnClickListener(v -> rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        popupWindow.dismiss();
                        openCamera();
                    } else {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        showToastMessage(getResString(MainResources.string.You_refused_the_authorization));
                    }
                }));

        pickPhotoView = (TextView) popupView.findViewById(MainResources.id.tv_photo);
        pickPhotoView.setOnClickListener(v -> rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        popupWindow.dismiss();
                        // The picked image returns under request code 1, which case 1 of
                        // onActivityResult handles.
                        Intent photo = new Intent(Intent.ACTION_PICK, null);
                        photo.setType("image/*");
                        startActivityForResult(photo, 1);
                    } else {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        showToastMessage(getResString(MainResources.string.You_refused_the_authorization));
                    }

                }));
    }

    private void openCamera() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The fixed file name means each capture overwrites the previous one.
        photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "takephoto.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            photoUri = FileProvider.getUriForFile(mActivity, getPackageName() + ".fileProvider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(takePhotoIntent, 2);
    }

    @Override
    public void setListener() {
        headPic.setOnClickListener(this);
        nickName.setOnClickListener(this);
        revisePassword.setOnClickListener(this);
        headImaLayout.setOnClickListener(this);
        btLogout.setOnClickListener(this);
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return true;
    }

    /**
     * First forwards the result to the share SDK, then handles the nickname result, then
     * dispatches the avatar steps by request code only when resultCode is RESULT_OK. Any other
     * result maps to -1 and matches no case, so a cancelled pick, capture or crop does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Needs both codes and data, e.g. 1002 with 1000 updates the shown nickname.
        if (requestCode == 1002 && resultCode == 1000 && data != null) {
            String nickName = data.getStringExtra("nickName");
            this.nickName.setRightText(nickName);
        } else if (requestCode == 2002 && resultCode == 2000 && data != null) {
        } else if ((requestCode == UserContract.PersonalDataPresenter.REQUEST_CODE_GALLEY) || (requestCode == UserContract.PersonalDataPresenter.REQUEST_CODE_CROP)) {
            // For the presenter's gallery or crop request codes, loading is shown before the
            // switch below runs.
            showLoading(true);
        } else {
            int requestCode1 = AccountConst.BIND_MAIL_REQUEST_CODE;
        }
        switch (resultCode == Activity.RESULT_OK ? requestCode : -1) {
            case 1://打开相册获取图片
                if (data != null) {
                    // The picked image's content URI goes straight to crop.
                    cropImage(data.getData());
                }
                break;
            case 2://拍照
                // Above API 23 the URI is rebuilt from photoFile. API 19 resolves a path from the
                // returned intent when it carries a URI. Other versions, and API 19 without one,
                // reuse photoUri from openCamera.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    cropImage(FileProvider.getUriForFile(mActivity,
                            getPackageName() + ".fileProvider", photoFile));
                } else {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && data != null && data.getData() != null) {
                        cropImage(Uri.fromFile(new File(UriPaths.getPathFromUri(mActivity, data.getData()))));
                    } else {
                        cropImage(photoUri);
                    }
                }
                break;
            case 3://裁剪完毕上传图片
                // Decodes the crop output and lets BitmapUtils adjust it using that URI before
                // upload; if the output file is missing, the error is logged and nothing is
                // uploaded.
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(
                            getContentResolver().openInputStream(cropOutputUri));
                    uploadBitmap(BitmapUtils.processBitmap(bitmap, cropOutputUri));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the image to the system crop action for a square 1:1 crop of 150 by 150 pixels. Read
     * and write grants let the crop app use content URIs. The output is JPEG, written to a fixed
     * small.jpg in external storage, and it returns as request code 3. A null URI stops with a
     * toast.
     */
    protected void cropImage(Uri cropUri) {
        if (cropUri == null) {//The uri failed to get by onActivityResult
            Log.i("tag", "The uri is not exist.");
            showToastMessage("获取图片url失败");
            return;
        }
        // Remembers the source image so it is still available after the crop screen returns.
        photoUri = cropUri;
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.setDataAndType(photoUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 150);
        cropIntent.putExtra("outputY", 150);

        cropOutputUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");

        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(cropIntent, 3);
    }

    /**
     * Without storage write permission it only requests it, under code 2, and returns without
     * uploading. With permission it saves the bitmap in external storage under a
     * millisecond-timestamp name. It then builds a form holding the user id, third tag, source
     * "2", app version and api token from preferences, plus the file as head_img, and passes the
     * form's parts to the presenter.
     */
    public void uploadBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            showToastMessage("获取原图失败");
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            String uploadBuffer = BitmapUtils.saveBitmap(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));

            String userId = SharePrefUtils.getString("user_info", "user_id");
            String accessToken = SharePrefUtils.getString("user_info", "api_token");

            try {
                File savedFile = new File(uploadBuffer);
                // Uploads only if saving produced a non-empty file; otherwise nothing is sent and
                // no message is shown. A null path from saveBitmap makes the File constructor
                // throw, and the catch below handles it.
                if (savedFile.exists() && savedFile.length() > 0) {
                    File file = new File(uploadBuffer);

                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("user_id", userId)
                            .addFormDataPart("third_tag", GoldReqParamsUtils.getThirdTag())
                            .addFormDataPart("source", "2")
                            .addFormDataPart("version", "" + AppInfoUtils.getVersion(ContextManager.getInstance().getApplication()))
                            .addFormDataPart("api_token", accessToken);
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    builder.addFormDataPart("head_img", file.getName(), fileBody);
                    List<MultipartBody.Part> parts = builder.build().parts();

                    ((UserContract.PersonalDataPresenter) mPresenter).reqSetingHeadImg(parts);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Runs on every return to the screen, so a nickname or avatar changed in preferences elsewhere
     * appears here; a user who is no longer logged in closes the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SharePrefConfig.isLogined()) {//判断是否登录
            // LoginInfo only gathers the stored values; phone and introduction are set, but only
            // the name and avatar are shown.
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.setName(SharePrefConfig.getUserName());
            loginInfo.setPhone(SharePrefConfig.getPhone());
            loginInfo.setHead_img(SharePrefConfig.getHeadUrl());
            loginInfo.setIntroduction(SharePrefConfig.getIntroduction());

            nickName.setRightText(loginInfo.getName());
            loginInfo.getPhone();
            String headImgUrl = loginInfo.getHead_img();
            String resultUrl = ImageUrlUtils.buildImageViewUrlForView(headImgUrl, headImg);

            GlideImageLoader.showImage(resultUrl, headImg, MainResources.drawable.user_default);
        } else {
            finish();
        }
    }
}
