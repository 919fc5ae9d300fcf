/*
 * Runs the fund-password recovery step that checks two security-question answers. It loads the
 * questions on creation and on each resume, shows the first two, and submits both question ids
 * with the typed answers. A successful check passes the returned ticket as "pwdToken" to the next
 * recovery screen (request 11), and an OK from that screen closes this one. If the presenter
 * reports that no questions are set, a non-cancellable dialog offers the setup screen (request
 * 12); declining, or backing out of setup, closes this screen.
 */
package cn.brirevio.artist.ui.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.model.store.user.MibaoInfo;
import cn.brirevio.artist.mvp.store.SafetyContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;

import java.util.List;
import java.util.Map;

/**
 * 找回资金密码界面
 */

public class RetrieveFundsPasswordActivity extends BaseParentActivity<SafetyContract.IRetrieveFundPasswordView, SafetyContract.RetrieveFundPasswordPresenter> implements SafetyContract.IRetrieveFundPasswordView {
    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.tv_first_question)
    TextView tvFirstQuestion;
    @BindView(R.id.et_first_answer)
    ClearEditText etFirstAnswer;
    @BindView(R.id.tv_second_question)
    TextView tvSecondQuestion;
    @BindView(R.id.et_second_answer)
    ClearEditText etSecondAnswer;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Questions as last loaded. Entries 0 and 1 fill the two labels and supply the ids sent with
     * the answers, so their order pairs each id with its answer box.
     */
    private List<MibaoInfo> mData = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retrieve_funds_password;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        getQuestions();
    }

    @Override
    public SafetyContract.RetrieveFundPasswordPresenter createPresenter() {
        return new SafetyContract.RetrieveFundPasswordPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The next recovery step finished with OK, so this screen closes.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            finish();
        }
        // The setup screen returned cancelled, so this screen closes. An OK result leaves it open,
        // and onResume() reloads the questions.
        if (requestCode == 12 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after initDatas() as well, so the first display requests the questions twice. Later
        // resumes refresh them, for example after returning from security-question setup.
        getQuestions();
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int button) {
                // Only title button 2 is handled; it closes the screen.
                if (button == 2) {
                    finish();
                }
            }
        });
        this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerSubmit();
            }
        });
    }

    //===============================密保弹出框相关==========================================================

    //定义一个对话框
    private StoreCustomDialog mRealDialog = null;

    /**
     * 密保设置对话框
     */
    private void showToSetMiBao() {
        // Built once and reused. It is not cancellable, so the user must pick one of its buttons.
        if (mRealDialog == null) {
            mRealDialog = new StoreCustomDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("提示信息")
                    .setMessage("您还未初始化密保，是否立即去设置？")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivityForResult(new Intent(RetrieveFundsPasswordActivity.this, SetMiBaoActivity.class), 12);
                        }
                    }).setNegativeListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create();
        }
        if (!mRealDialog.isShowing()) {
            mRealDialog.show();
        }
    }

    /**
     * 问题回调成功
     */
    @Override
    public void onQuestionSucc(List<MibaoInfo> data) {
        // A null list keeps the previous questions. Exceptions while filling the labels, such as a
        // list shorter than two, are caught and ignored, leaving any unfilled label as it was.
        if (data != null) {
            this.mData = data;
            try {
                tvFirstQuestion.setText(mData.get(0).getQuestionContent());
                tvSecondQuestion.setText(mData.get(1).getQuestionContent());
            } catch (Exception e) {

            }
        }
    }

    /**
     * 回答成功
     */
    @Override
    public void onCheckSucc(String ticket) {
        Intent intent = new Intent(this, RetrieveFundsPasswordLastActivity.class);
        // The ticket from the answer check is handed to the next screen under the key "pwdToken".
        intent.putExtra("pwdToken", ticket);
        startActivityForResult(intent, 11);
    }

    /**
     * 需要设置密保
     */
    @Override
    public void onNeedToSet() {
        showToSetMiBao();
    }

    @Override
    public void handlerException(DataSource data) {
        super.handlerException(data);
    }

    /**
     * 获取问题列表
     */
    public void getQuestions() {
        ((SafetyContract.RetrieveFundPasswordPresenter) mPresenter).reqQuestions(ApiParamsUtils.getStoreCommonParams());
    }

    /**
     * 答案提交
     */
    public void answerSubmit() {
        String firstAnswer = etFirstAnswer.getText().toString().trim();
        String secondAnswer = etSecondAnswer.getText().toString().trim();
        // The checks run in order: first answer, second answer, then whether the questions were
        // loaded. Only the first failing check shows a toast.
        if (TextUtils.isEmpty(firstAnswer)) {
            showToastMessage("第一个问题不能为空");
        } else if (TextUtils.isEmpty(secondAnswer)) {
            showToastMessage("第二个问题不能为空");
        } else if (mData == null) {
            showToastMessage("网络故障请稍后重试");
        } else {
            Map<String, Object> mParam = ApiParamsUtils.getStoreCommonParams();

            // Question ids come from list positions 0 and 1, the same entries shown above the two
            // answer boxes.
            mParam.put("questionId1", mData.get(0).getQuestionId());
            mParam.put("answer1", firstAnswer);
            mParam.put("questionId2", mData.get(1).getQuestionId());
            mParam.put("answer2", secondAnswer);
            ((SafetyContract.RetrieveFundPasswordPresenter) mPresenter).reqCheckAnswer(mParam);
        }
    }
}
