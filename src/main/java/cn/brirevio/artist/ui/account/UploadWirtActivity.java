/*
 * Screen where a user enters a wire-transfer amount, attaches a photo of the transfer receipt and
 * submits both. Tapping the upload area opens a photo picker, and the returned picture is scaled,
 * shown, saved to a file, and its path is kept in fileName. Submit checks the amount and that
 * file, then builds a multipart form with the user id, API key, amount and image, and passes it to
 * the presenter behind a progress dialog. The presenter reports back through uploadSucc or
 * uploadFail, and both close the dialog. A picture must be picked before submitting, or only a
 * toast is shown.
 */
package cn.brirevio.artist.ui.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.PhotoSelectActivity;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.BitmapUtil;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.helper.utils.image.ImageSaver;
import com.qualeno.helper.utils.navigation.ActivityLauncher;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class UploadWirtActivity extends BaseParentActivity<UserContracts.IUploadWirtView, UserContracts.UploadWirtPresenter> implements UserContracts.IUploadWirtView {
    @BindView(R.id.midle_title)
    TextView mTvTitle;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_wirt)
    TextView tv_wirt;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_recharge)
    EditText et_recharge;
    @BindView(R.id.ll_upload)
    FrameLayout llUpload;
    @BindView(R.id.iv_wirt)
    ImageView ivWirt;
    private static final int REQUEST_CODE_GALLEY = 1000;
    private String fileName;


    @Override
    public void initDatas(Bundle savedInstanceState) {
        mTvTitle.setText("上传电汇凭证");
        mTvSubmit.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_wirt;
    }

    @Override
    public UserContracts.UploadWirtPresenter createPresenter() {
        return new UserContracts.UploadWirtPresenter();
    }

    @Override
    public void setListener() {
        super.setListener();
        mIvFinish.setOnClickListener(v -> finish());
        llUpload.setOnClickListener(v -> {
            // Request code 1000 matches the case handled in onActivityResult.
            ActivityLauncher.start(UploadWirtActivity.this, PhotoSelectActivity.class, REQUEST_CODE_GALLEY);
        });

        mTvSubmit.setOnClickListener(v -> {
            uploadWirt();
        });
    }

    public void uploadWirt() {
        String amountStr = et_recharge.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            showToastMessage("电汇入金的金额不能为空");
            return;
        }

        // A failed parse leaves 0, so text such as "abc", "0" or "-5" all end in the same
        // invalid-amount toast.
        float fLoss = 0;
        try {
            fLoss = Float.parseFloat(amountStr);
        } catch (Exception e) {
        }

        if (fLoss <= 0) {
            showToastMessage("请输入正确的金额");
            return;
        }

        // fileName stays null until a picture has been picked, and a missing or zero-length file
        // is rejected the same way.
        File file = fileName == null ? null : new File(fileName);
        if (file == null || !file.exists() || file.length() <= 0) {
            showToastMessage("请上传你的电汇凭证");
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", SharePrefConfig.getUserId())
                    .addFormDataPart("apikey", SharePrefConfig.getAPiKey())
                    .addFormDataPart("amount", amountStr);

            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The saved image is attached under the form part "images", using the file's own name.
            builder.addFormDataPart("images", file.getName(), requestBody);
            // The dialog opened here is closed only by uploadSucc or uploadFail.
            showDialog();
            mPresenter.paymentDepositTransfer(builder.build());
        }

    }

    public int getBitmapWidth() {
        // Leaves 18dp on each side: on a 1080px-wide window at density 3, 36dp is 108px, giving
        // about 972px.
        return DisplayUtils.getWindowWidth(this) - DisplayUtils.dip2px(this, 36);
    }

    @Override
    public void uploadSucc() {
        dismissDialog();
        Intent intent = new Intent(this, SuccessWithdrawActivity.class);
        // The extras carry fixed values for SuccessWithdrawActivity to read.
        intent.putExtra("type", 1);
        intent.putExtra("status", 0);
        intent.putExtra("payType", 2);
        startActivity(intent);
        // Closes this form so that Back from the success screen does not return to it.
        finish();
    }

    @Override
    public void uploadFail() {
        // Only the dialog is closed, so the typed amount and the chosen picture stay in place for
        // another try.
        dismissDialog();
    }

    private void hideText(){
        tv_wirt.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_GALLEY:
                // A picker closed without a result delivers no data, so this check skips that case
                // and keeps the earlier picture.
                if (data != null && data.getExtras() != null) {
                    String path = data.getStringExtra("path");
                    Bitmap bitmap = BitmapUtil.getSmallBitmap(path, getBitmapWidth());
                    ivWirt.setImageBitmap(bitmap);
                    // Each pick is saved under a new timestamped name, so fileName always points
                    // to the latest picture.
                    fileName = ImageSaver.save(this, bitmap);
                    // Hides the hint text once a picture replaces it.
                    hideText();
                }
                break;
        }
        // The base class also receives every result, including this one.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
