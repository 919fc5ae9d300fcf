/*
 * A centred dialog-style screen that collects the fund password and hands it back to the screen
 * that started it. On init and on every resume it asks the presenter whether a fund password
 * exists. A status with isSet equal to 0 opens a prompt that leads to the setup screen or closes
 * this one. If the status request fails, a toast is shown and the screen closes. Confirming with
 * non-empty text returns it under the "pwd" extra with RESULT_OK, and cancelling returns
 * RESULT_CANCELED.
 */
package cn.brirevio.artist.ui.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.FundPasswordSatuesInfo;
import cn.brirevio.artist.mvp.store.SafetyContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;

public class PutFundPwdActivity extends BaseParentActivity<SafetyContract.IPutFundPwdView, SafetyContract.PutFundPwdPresenter> implements SafetyContract.IPutFundPwdView {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_reset_pwd)
    TextView tv_reset_pwd;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;
    /**
     * Used only to close the screen 800 ms after the status-failure toast.
     */
    private Handler mHandler = new Handler();
    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Width is 90% of the window width, so a 1080 px wide window gives (int)(1080 * 0.9f) =
        // 972 px; height is fixed at 195 dp converted to pixels.
        this.getWindow().setLayout((int) (DisplayUtils.getWindowWidth(this) * 0.9f), DisplayUtils.dip2px(this,195));
        this.getWindow().setGravity(Gravity.CENTER);

    }

    @Override
    public int getLayoutId() {
        return R.layout.store_put_fund_pwd;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // onResume runs the same check, so the status is also rechecked after coming back from the
        // setup or reset screens.
        isSetFundPwd(); //判断是否设置了资金密码
    }

    @Override
    public void onResume() {
        super.onResume();
        isSetFundPwd(); //判断是否设置了资金密码
    }
    /**
     * Built lazily on the first "not set" response and reused after that, so repeated responses
     * from init and resume share one dialog.
     */
    private  StoreCustomDialog toSetFoundPasswordDialog = null;
    private void showToSetFoundPasswordDialog() {
        if (toSetFoundPasswordDialog == null) {
            // Not cancelable, so the prompt can only be closed through its two buttons: go to
            // setup or finish this screen.
            toSetFoundPasswordDialog = new StoreCustomDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("提示信息")
                    .setMessage("您还未初始化资金密码，是否立即去设置？")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(PutFundPwdActivity.this,
                                    SetFundingPasswordActivity.class);
                            // Request code 11; onActivityResult only defers to super, so the new
                            // state is picked up by the check in onResume.
                            startActivityForResult(intent, 11);
                        }
                    })
                    .setNegativeListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .create();
        }
        // The isShowing test stops a second show() when a second "not set" response arrives while
        // the prompt is already open.
        if (!toSetFoundPasswordDialog.isShowing()) {
            toSetFoundPasswordDialog.show();
        }
    }

    @Override
    public void isSetFundPwd(FundPasswordSatuesInfo info) {
        // A null status is ignored, and any isSet value other than 0 leaves the screen open for
        // input.
        if (info != null) {
            if (info.getIsSet() == 0) { //! 未设置资金密码
                showToSetFoundPasswordDialog();
            }
        }
    }

    @Override
    public void onGetFundPwdStatusFail() {
        showToastMessage("获取资金密码状态失败");
        // The finish is delayed by 800 ms, so the activity is still alive while the failure toast
        // is first displayed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);
    }

    @Override
    public SafetyContract.PutFundPwdPresenter createPresenter() {
        return new SafetyContract.PutFundPwdPresenter();
    }

    @Override
    public void setListener() {
        tv_reset_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a request code, so nothing comes back here; the status is
                // checked again in onResume.
                startActivity(new Intent(PutFundPwdActivity.this, RetrieveFundsPasswordActivity.class));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd=etPwd.getText().toString();
                // Only emptiness is checked here; on empty input a toast is shown and the screen
                // stays open.
                if(TextUtils.isEmpty(pwd)){
                    showToastMessage("资金密码不能为空");
                }else{
                    Intent intent=new Intent();
                    intent.putExtra("pwd",pwd);
                    // The password goes back to the caller unchanged under the key "pwd".
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });

    }

    /**
     * Takes no arguments, unlike the callback isSetFundPwd(info); it sends the common store
     * params, and the presenter's answer arrives through that callback.
     */
    public void isSetFundPwd() {
        ((SafetyContract.PutFundPwdPresenter)mPresenter).reqFundPwdIsSet(ApiParamsUtils.getStoreCommonParams());
    }

}
