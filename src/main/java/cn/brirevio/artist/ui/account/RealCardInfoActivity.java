/*
 * Lets the user photograph or pick images of the front and back of an ID card, crop each to 3:2,
 * show it in place, and upload both sides. Tapping the front or back area sets clickType and opens
 * a popup. Its buttons ask for permissions, and the success callbacks start the camera or a
 * picker. onActivityResult sends the result to a system crop that writes into the shared
 * photoFile. A background thread then polls that file and posts to mainHandler, which decodes it
 * into the side chosen by clickType. Submit sends each side as its own multipart request through
 * the presenter.
 */
package cn.brirevio.artist.ui.account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import butterknife.BindView;

import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.BitmapUtil;
import cn.brirevio.artist.tools.FileOperator;
import cn.brirevio.artist.tools.Image.GetPathFromUri4kitkat;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证页面
 */
public class RealCardInfoActivity extends BaseParentActivity<UserContracts.IUploadBase64Crad,UserContracts.UploadBase64CardPresenter> implements UserContracts.IUploadBase64Crad {

    @BindView(R.id.ll_baseImage)
    LinearLayout ll_root;
    @BindView(R.id.midle_title)
    TextView mTvTitle;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.iv_opposite)
    ImageView ivOpposite;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.ll_opposite)
    LinearLayout llOpposite;
    @BindView(R.id.tv_face)
    TextView mTvFace;
    @BindView(R.id.tv_opposite)
    TextView mTvOpposite;

    /**
     * Read later by setImageToView and getPhotoData, so it must be set before the popup opens: the
     * pick or shot that follows fills whichever side was tapped last.
     */
    private int clickType = 0;//0正面，1反面
    /**
     * A bitmap becomes non-null only after that side's crop has been decoded and shown, and the
     * submit button checks these, not the paths.
     */
    private Bitmap fileBitmap, oppositeBitmap;
    /**
     * Start as "" and are filled only by getPhotoData; requestHeadImg sends nothing for a path
     * whose file does not exist or is empty.
     */
    private String fileImagePath = "", oppositeFilePath = "";
    /**
     * Kept so onDestroy can interrupt the polling thread started by waitDecodeBitmap.
     */
    private Thread mThread;
    /**
     * Request codes that onActivityResult switches on; they must stay distinct from each other.
     */
    protected static final int CHOOSE_PICTURE = 1;
    protected static final int TAKE_PICTURE = 2;
    private static final int CROP_SMALL_PICTURE = 3;
    /**
     * Built on the activity's thread during construction, so handleMessage runs on the UI thread.
     * Message 10 means the crop file has data; 11 means polling gave up. Both close the dialog
     * opened in waitDecodeBitmap.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                dismissDialog();
                setImageToView();//显示裁剪后保存在本地的图片
            } else if (msg.what == 11) {
                dismissDialog();
            }
        }
    };
    /**
     * Poll counter for waitDecodeBitmap, reset to 0 on each call and compared with 15.
     */
    private int second = 0;

    @Override
    public UserContracts.UploadBase64CardPresenter createPresenter() {
        return new UserContracts.UploadBase64CardPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_info_confirm;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        init();
        initPopupWindow();
    }

    private void init(){
        mTvTitle.setText("实名认证");
    }

    @Override
    public void setListener() {

        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides must be shown before anything is sent; the missing side is named in
                // the toast, front first.
                if (fileBitmap == null) {
                    showToastMessage("请上传身份证正面照");
                } else if (oppositeBitmap == null) {
                    showToastMessage("请上传身份证反面照");
                } else if (fileBitmap != null && oppositeBitmap != null) {
                    //提交调接口
                    String userId = SharePrefUtils.getString("user_info", "member_id");
                    String api_key = SharePrefUtils.getString("user_info", "api_key");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userid", String.valueOf(userId));
                    map.put("apikey", api_key);

                    try {
                        // "1" marks the front and "2" the back, sent as two separate requests, so
                        // one side can still go out when the other side's path is empty.
                        requestHeadImg(userId, api_key, "1", fileImagePath);
                        requestHeadImg(userId, api_key, "2", oppositeFilePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A second tap while the popup is open closes it; clickType still changes to this side.
        llFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 0;
                if (!popupWindow.isShowing()) {
                    // Anchored to the root layout at the bottom, so it appears as a full-width
                    // sheet across the bottom of the screen.
                    popupWindow.showAtLocation((View) findViewById(R.id.ll_baseImage), Gravity.BOTTOM, 0, 0);
                } else {
                    popupWindow.dismiss();
                }
            }
        });

        llOpposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                if (!popupWindow.isShowing()) {
                    popupWindow.showAtLocation((View) findViewById(R.id.ll_baseImage), Gravity.BOTTOM, 0, 0);
                } else {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Hides the placeholder text and icon of one side once its photo has become the background;
     * showText reverses this. Any type other than 0 or 1 does nothing.
     */
    private void hideText(int type){
        if(type == 0){
            mTvFace.setVisibility(View.GONE);
            ivFace.setVisibility(View.GONE);
        }else if(type == 1){
            mTvOpposite.setVisibility(View.GONE);
            ivOpposite.setVisibility(View.GONE);
        }
    }

    private void showText(int type){
        if(type == 0){
            mTvFace.setVisibility(View.VISIBLE);
            ivFace.setVisibility(View.VISIBLE);
        }else if(type == 1){
            mTvOpposite.setVisibility(View.VISIBLE);
            ivOpposite.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadSuccess() {
        finish();
    }

    @Override
    public void uploadFail(Object msg) {

    }


    /**
     * 打开相机或者图库的弹出框
     **/
    private TextView tv_takephoto, tv_photo, tv_cancel;
    private PopupWindow popupWindow;
    private View mpopupWindowView;

    /**
     * Built once from initDatas. The background drawable together with outside-touchable lets a
     * tap outside the sheet dismiss it, and focusable keeps key events such as back inside the
     * popup.
     */
    private void initPopupWindow() {
        mpopupWindowView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pup_update_headimg, null);
        popupWindow = new PopupWindow(mpopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        tv_cancel = (TextView) mpopupWindowView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_takephoto = (TextView) mpopupWindowView.findViewById(R.id.tv_takephoto);
        tv_takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 100 routes the result through onRequestPermissionsResult to doCamera or
                // doFailCamera; the popup stays open until one of those closes it.
                PermissionGen.with(mActivity).addRequestCode(100).permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).request();
            }
        });
        tv_photo = (TextView) mpopupWindowView.findViewById(R.id.tv_photo);
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Code 101 maps to doSelectPic and doFailSelectPic; only storage access is asked
                // for, since no camera is used.
                PermissionGen.with(mActivity).addRequestCode(101).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).request();
            }
        });
    }

    private void goToTakePhoto(){
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        createImageFile();
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, getPackageName() + ".fileProvider",photoFile));
        }else{
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    @PermissionSuccess(requestCode = 100)
    public void doCamera() {
        // Any exception while launching, such as no camera app, ends with the same toast as a
        // refused permission.
        try{
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            goToTakePhoto();
        }catch (Exception e){
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            showToastMessage("你取消了授权");
        }

    }

    @PermissionFail(requestCode = 100)
    public void doFailCamera() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        showToastMessage("你取消了授权");
    }


    @PermissionSuccess(requestCode = 101)
    public void doSelectPic() {
        try{
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, CHOOSE_PICTURE);
        }catch (Exception e){
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            showToastMessage("你取消了授权");
        }

    }

    @PermissionFail(requestCode = 101)
    public void doFailSelectPic() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        showToastMessage("你取消了授权");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to the permission helper, which calls the @PermissionSuccess or @PermissionFail method whose
        // value matches requestCode.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera, picker or crop stops here.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Camera and picker results both go to startPhotoZoom; only the crop result leads on to
        // decoding.
        switch (requestCode) {
            case CHOOSE_PICTURE:
                // A new empty file receives the crop of the picked image. If it could not be
                // created, the method returns without calling super.
                createImageFile();
                if(photoFile.exists()){
                    if (data != null) {
                        startPhotoZoom(data.getData());
                    }
                } else {
                    return;
                }
                break;
            case TAKE_PICTURE:
                if(Build.VERSION.SDK_INT>Build.VERSION_CODES.M){
                    // The camera has just written into photoFile, so the same file is both the
                    // crop's input and its output.
                    Uri imageContentUri = FileProvider.getUriForFile(mActivity, getPackageName() + ".fileProvider",photoFile);
                    startPhotoZoom(imageContentUri);
                }else{
                    // On API 19 the path is read from the returned intent when it carries one.
                    // Otherwise photoFile is used.
                    if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && data != null && data.getData() != null) {
                        String uriStr = GetPathFromUri4kitkat.getPath(mActivity, data.getData());
                        File file = new File(uriStr);
                        startPhotoZoom(Uri.fromFile(file));
                    }else {
                        startPhotoZoom(Uri.fromFile(photoFile));
                    }
                }
                break;
            case CROP_SMALL_PICTURE:
                // A finished crop starts the poll only when an intent came back; otherwise no
                // dialog is shown and nothing changes.
                if (data != null){
                    waitDecodeBitmap();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Checks photoFile's length and then sleeps one second, up to 15 times. A file that has data
     * at the third check is reported after about 2 s. One that stays empty is reported with
     * message 11 after about 15 s.
     */
    public void waitDecodeBitmap(){
        second = 0;
        showDialog();
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                do {
                    second++;
                    if (photoFile.length() > 0) {
                        mainHandler.sendEmptyMessage(10);
                        return;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } while (second < 15);
                mainHandler.sendEmptyMessage(11);
            }
        });
        mThread.start();
    }

    @Override
    protected void onDestroy() {
        // Only a thread that is still polling is interrupted; its sleep ends early.
        super.onDestroy();
        try {
            if (mThread != null && mThread.isAlive()) {
                mThread.interrupt();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Decodes the whole file at full size; returns null if the file is missing or cannot be
     * decoded as an image.
     */
    private Bitmap decodeUriBitmap() {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(new FileInputStream(photoFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 裁剪图片方法实现
     */
    protected void startPhotoZoom(Uri uri) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            /*** 图片设置成裁切为 3：2的比例 */
            intent.putExtra("aspectX", 3);
            intent.putExtra("aspectY", 2);
            intent.putExtra("outputX", 750);
            intent.putExtra("outputY", 500);


            // A plain file URI is used for the output even on newer APIs; photoFile is the file
            // that waitDecodeBitmap and decodeUriBitmap read next.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));


            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("return-data", false);
            startActivityForResult(intent, CROP_SMALL_PICTURE);
        }catch (Exception e){
            showToastMessage("无法获取照片信息,请选择图库里面的图片");
        }
    }

    /**
     * Does nothing when decoding fails. Otherwise the bitmap goes into the field for clickType,
     * becomes that area's background, and hides its placeholder. Submit is marked selected and
     * getPhotoData records the file path.
     */
    protected void setImageToView() {
        Bitmap bitmap = this.decodeUriBitmap();
        if (bitmap != null) {
            if(clickType == 0){
                fileBitmap = bitmap;
                llFace.setBackgroundDrawable(BitmapUtil.bitmapToDrawable(fileBitmap));
                hideText(clickType);
            }else if(clickType == 1){
                oppositeBitmap = bitmap;
                llOpposite.setBackgroundDrawable(BitmapUtil.bitmapToDrawable(oppositeBitmap));
                hideText(clickType);
            }
            mTvSubmit.setSelected(true);
            getPhotoData();
        }
    }

    /**
     * The path is recorded only when write permission is already held. Otherwise the request with
     * code 2 is made, and this call does not record the path.
     */
    public void getPhotoData() {
        if (ContextCompat.checkSelfPermission(RealCardInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(RealCardInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            if(clickType == 0){
                fileImagePath = photoFile.getAbsolutePath();
            }else if(clickType == 1){
                oppositeFilePath = photoFile.getAbsolutePath();
            }
        }
    }

    /**
     * Builds a form with userid, apikey, face and the image file under "images", then passes only
     * the parts list to the presenter.
     */
    private void requestHeadImg(String userId, String api_key, String face, String file) {
        File upFile = new File(file);
        if (upFile.exists() && upFile.length() > 0) {
            File pic = new File(file);
            MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            //表单数据
            formBuilder.addFormDataPart("userid", userId)
                    .addFormDataPart("apikey", api_key)
                    .addFormDataPart("face", face);
            //文件
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), pic);
            formBuilder.addFormDataPart("images", upFile.getName(), image);
            List<MultipartBody.Part> requestBody = formBuilder.build().parts();
            mPresenter.uploadBase64Card(requestBody);
        }
    }

    /**
     * Shared by every step: the camera output, the crop input and output, the decode source and
     * the recorded path. createImageFile gives it a new timestamped name each time, so a path
     * already stored for the other side keeps pointing at its own file.
     */
    File photoFile;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    private void createImageFile() {
        // Named from the current time in milliseconds inside the folder FileOperator returns; a
        // creation failure is only printed, so callers may get a File that does not exist.
        photoFile = FileOperator.getFileByFileName(System.currentTimeMillis() + ".png");
        try {
            photoFile.createNewFile();
        } catch (IOException ev) {
            ev.printStackTrace();
        }
    }

}
