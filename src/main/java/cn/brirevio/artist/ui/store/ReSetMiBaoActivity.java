/*
 * Lets the user choose and answer three security questions once identity has been checked, then
 * sends them to the server. It reads a token from the starting intent and asks the presenter for
 * the question list. onQuestionSucc puts the first three questions into the three rows. Each row
 * can switch its question through a single-choice dialog, and these dialogs do nothing until the
 * list has arrived. submit sends the three id and answer pairs as one JSON array string together
 * with the token. On success the screen reports RESULT_OK and closes.
 */
package cn.brirevio.artist.ui.store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.MibaoInfo;
import cn.brirevio.artist.mvp.store.SafetyContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * 忘记密保
 */

public class ReSetMiBaoActivity extends BaseParentActivity<SafetyContract.IResetMiBaoView, SafetyContract.ResetMiBaoPresenter> implements View.OnClickListener, SafetyContract.IResetMiBaoView {

    /**
     * Filled by ReSetMiBaoActivity_ViewBinding. All of these are null again after unbind.
     */
    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.tv_first_question)
    TextView tvFirstQuestion;
    @BindView(R.id.ll_first_question)
    LinearLayout llFirstQuestion;
    @BindView(R.id.et_first_answer)
    ClearEditText etFirstAnswer;
    @BindView(R.id.tv_second_question)
    TextView tvSecondQuestion;
    @BindView(R.id.ll_second_question)
    LinearLayout llSecondQuestion;
    @BindView(R.id.et_second_answer)
    ClearEditText etSecondAnswer;
    @BindView(R.id.tv_third_question)
    TextView tvThirdQuestion;
    @BindView(R.id.ll_third_question)
    LinearLayout llThirdQuestion;
    @BindView(R.id.et_third_answer)
    ClearEditText etThirdAnswer;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Set by onQuestionSucc. While it is null, the three row dialogs do not open.
     */
    private List<MibaoInfo> mibaoInfoList;
    /**
     * A new builder is made on every tap. The field dialog always holds the dialog shown last, and
     * the item listeners hide that one.
     */
    private AlertDialog.Builder FirstBuilder;
    private AlertDialog.Builder SecondBuilder;
    private AlertDialog.Builder ThirdBuilder;
    private AlertDialog dialog;
    /**
     * Comes from the verification step. submit refuses to send while it is null or empty.
     */
    private String checkToken;
    /**
     * Index 0, 1 and 2 match the first, second and third row. Each stays 0 until a question id is
     * written to it, and submit sends whatever these hold.
     */
    private int[] questionId = new int[3];      // 问题ID
    /**
     * Created while the activity is built on the main thread, so the delayed close in onSumbitSucc
     * also runs there.
     */
    private Handler mHandler = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.activity_re_set_mi_bao;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        checkToken = getIntent().getStringExtra("checkToken");
        // The answer comes back later through onQuestionSucc, not as a return value.
        getQuestion();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_first_question:
                showSimpleDialogFirst(v);
                break;
            case R.id.ll_second_question:
                showSimpleDialogSecond(v);
                break;
            case R.id.ll_third_question:
                showSimpleDialogThird(v);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }


    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int id) {
                // Only title button id 2 closes the screen. Any other id is ignored.
                if (2 == id) {
                    finish();
                }
            }
        });
        llFirstQuestion.setOnClickListener(this);
        llSecondQuestion.setOnClickListener(this);
        llThirdQuestion.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }


    @Override
    public void onQuestionSucc(List<MibaoInfo> mibaoInfoList) {
        this.mibaoInfoList = mibaoInfoList;
        try {
            tvFirstQuestion.setText(this.mibaoInfoList.get(0).getQuestionContent());
            questionId[0] = this.mibaoInfoList.get(0).getQuestionId();
            tvSecondQuestion.setText(this.mibaoInfoList.get(1).getQuestionContent());
            questionId[1] = this.mibaoInfoList.get(1).getQuestionId();
            tvThirdQuestion.setText(this.mibaoInfoList.get(2).getQuestionContent());
            questionId[2] = this.mibaoInfoList.get(2).getQuestionId();
        } catch (Exception e) {
        }
    }

    @Override
    public SafetyContract.ResetMiBaoPresenter createPresenter() {
        return new SafetyContract.ResetMiBaoPresenter();
    }

    /**
     * 获取密保的问题
     */
    private void getQuestion() {
        mPresenter.reqQuestions(ApiParamsUtils.getStoreCommonParams());
    }


    private void showSimpleDialogFirst(View view) {
        if (mibaoInfoList != null) {
            FirstBuilder = new AlertDialog.Builder(this, R.style.dialog_style);
            // Texts are copied in list order, so a dialog index `which` is also the index into
            // mibaoInfoList. The array is final so the listener can read it.
            final String Items[] = new String[mibaoInfoList.size()];
            int i = 0;
            for (MibaoInfo mibaoInfo : mibaoInfoList) {
                Items[i] = mibaoInfo.getQuestionContent();
                i++;
            }
            // Item 1 starts checked whatever the row currently shows. Nothing stops two rows from
            // picking the same question.
            FirstBuilder.setSingleChoiceItems(Items, 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvFirstQuestion.setText(Items[which]);
                    // The id is read from mibaoInfoList at the chosen index, so it is the server id
                    // of the question shown.
                    questionId[0] = mibaoInfoList.get(which).getQuestionId();
                    ReSetMiBaoActivity.this.dialog.hide();
                }

            });
            // Back or a tap outside closes the dialog without changing the row.
            FirstBuilder.setCancelable(true);
            dialog = FirstBuilder.create();
            dialog.show();
        }
    }

    /**
     * Works like the first row's dialog but writes the second row and questionId[1].
     */
    private void showSimpleDialogSecond(View view) {
        if (mibaoInfoList != null) {
            SecondBuilder = new AlertDialog.Builder(this, R.style.dialog_style);
            final String Items[] = new String[mibaoInfoList.size()];
            int i = 0;
            for (MibaoInfo mibaoInfo : mibaoInfoList) {
                Items[i] = mibaoInfo.getQuestionContent();
                i++;
            }
            // Same rule as the first row: item 1 starts checked, and the stored id is read from
            // mibaoInfoList at the chosen index.
            SecondBuilder.setSingleChoiceItems(Items, 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvSecondQuestion.setText(Items[which]);
                    questionId[1] = mibaoInfoList.get(which).getQuestionId();
                    ReSetMiBaoActivity.this.dialog.hide();
                }

            });
            SecondBuilder.setCancelable(true);
            dialog = SecondBuilder.create();
            dialog.show();
        }
    }

    /**
     * Works like the first row's dialog but writes the third row and questionId[2].
     */
    private void showSimpleDialogThird(View view) {
        if (mibaoInfoList != null) {
            ThirdBuilder = new AlertDialog.Builder(this, R.style.dialog_style);
            final String Items[] = new String[mibaoInfoList.size()];
            int i = 0;
            for (MibaoInfo mibaoInfo : mibaoInfoList) {
                Items[i] = mibaoInfo.getQuestionContent();
                i++;
            }
            // Same rule as the first row: item 1 starts checked, and the stored id is read from
            // mibaoInfoList at the chosen index.
            ThirdBuilder.setSingleChoiceItems(Items, 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvThirdQuestion.setText(Items[which]);
                    questionId[2] = mibaoInfoList.get(which).getQuestionId();
                    ReSetMiBaoActivity.this.dialog.hide();
                }

            });
            ThirdBuilder.setCancelable(true);
            dialog = ThirdBuilder.create();
            dialog.show();
        }
    }

    @Override
    public void onSumbitSucc() {
        showToastMessage("设置密保成功");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, 800);

    }

    @Override
    public void onSumbitFail() {

    }

    /**
     * 提交密保
     */
    private void submit() {
        String first_answer = etFirstAnswer.getText().toString();
        String second_answer = etSecondAnswer.getText().toString();
        String third_answer = etThirdAnswer.getText().toString();
        if (TextUtils.isEmpty(first_answer)) {
            showToastMessage("您输入的第一个答案为空");
        } else if (TextUtils.isEmpty(checkToken)) {
            showToastMessage("重置密保签名错误");
        } else if (TextUtils.isEmpty(second_answer)) {
            showToastMessage("您输入的第二个答案为空");
        } else if (TextUtils.isEmpty(third_answer)) {
            showToastMessage("您输入的第三个答案为空");
        } else {
            // answers are quoted so that quotes or backslashes in them cannot break the JSON
            String reqStr = "[{\"questionId\":\"" + questionId[0] + "\",\"answer\":" + JSONObject.quote(first_answer) + "},{\"questionId\":\"" + questionId[1] + "\",\"answer\":" + JSONObject.quote(second_answer) + "},{\"questionId\":\"" + questionId[2] + "\",\"answer\":" + JSONObject.quote(third_answer) + "}]";
            // A fresh common parameter map gets the token and the JSON string added before the
            // presenter sends it.
            Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
            params.put("checkToken", checkToken);
            params.put("reqStr", reqStr);
            mPresenter.reqSubmit(params);
        }
    }


}
