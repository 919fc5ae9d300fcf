/*
 * Lets the user set three question-and-answer pairs. On start it asks the presenter for the
 * question list, and onQuestionSucc stores that list. It fills the three rows with the first three
 * entries and records their ids in questionId. Tapping a row opens a single-choice dialog over the
 * whole list, which replaces that row's text and id; if no list has arrived yet, the tap asks for
 * it again. Submit checks that all three answers are filled, writes the ids and answers into one
 * JSON array string and sends it, and on success the screen sets RESULT_OK and closes after a
 * short delay.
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
 * Acts as the presenter's view and as the click handler for the three question rows and the submit
 * button, all wired in setListener.
 */
public class SetMiBaoActivity extends BaseParentActivity<SafetyContract.IResetMiBaoView, SafetyContract.ResetMiBaoPresenter> implements View.OnClickListener,SafetyContract.IResetMiBaoView {


    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;

    @BindView(R.id.ll_first_question)
    LinearLayout llFirstQuestion;

    @BindView(R.id.ll_second_question)
    LinearLayout llSecondQuestion;

    @BindView(R.id.ll_third_question)
    LinearLayout llThirdQuestion;

    @BindView(R.id.tv_first_question)
    TextView tvFirstQuestion;

    @BindView(R.id.tv_second_question)
    TextView tvSecondQuestion;

    @BindView(R.id.tv_third_question)
    TextView tvThirdQuestion;

    @BindView(R.id.et_first_answer)
    ClearEditText etFirstAnswer;

    @BindView(R.id.et_second_answer)
    ClearEditText etSecondAnswer;

    @BindView(R.id.et_third_answer)
    ClearEditText etThirdAnswer;

    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Last list received from the presenter; it stays null until a reply stores one, and onClick
     * uses that null to choose between opening a picker and asking again.
     */
    private List<MibaoInfo> mibaoInfoList;

    /**
     * Question ids for the three rows, index 0 to 2 in row order; it starts as zeros,
     * onQuestionSucc fills it, each picker overwrites its own slot, and submit reads it as it
     * stands.
     */
    private int[] questionId=new int[3];

    private AlertDialog.Builder FirstBuilder;
    private AlertDialog.Builder SecondBuilder;
    private AlertDialog.Builder ThirdBuilder;
    /**
     * The picker dialog shown last; the three pickers share it, and an item click hides whatever
     * dialog this field refers to at that moment.
     */
    private AlertDialog dialog;

    /**
     * Runs the delayed close after a successful submit; onDestroy removes its pending callbacks so
     * the close cannot run on a destroyed screen.
     */
    private Handler mHandler=new Handler();



    @Override
    public int getLayoutId() {
        return R.layout.activity_set_mi_bao;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Questions are requested as soon as the screen starts, so the rows can show real
        // questions before the user taps them.
        getQuestion();
    }

    @Override
    public SafetyContract.ResetMiBaoPresenter createPresenter() {
        return new SafetyContract.ResetMiBaoPresenter();
    }


    @Override
    public void setListener() {

        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener(){
            @Override
            public void onTitleButtonClicked(int buttonType) {
                // Only button type 2 closes the screen; other title bar buttons do nothing here.
                if(buttonType==2){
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
        // The list is stored before the reads below, so even if they fail the pickers can still
        // open over whatever arrived.
        this.mibaoInfoList=mibaoInfoList;
        // With fewer than three entries a get call throws and the catch swallows it; with two
        // entries the first two rows get their text but no id is written, because all text is set
        // before any id.
        try{
            tvFirstQuestion.setText(mibaoInfoList.get(0).getQuestionContent());
            tvSecondQuestion.setText(mibaoInfoList.get(1).getQuestionContent());
            tvThirdQuestion.setText(mibaoInfoList.get(2).getQuestionContent());
            questionId[0]=mibaoInfoList.get(0).getQuestionId();
            questionId[1]=mibaoInfoList.get(1).getQuestionId();
            questionId[2]=mibaoInfoList.get(2).getQuestionId();
        }catch (Exception e){

        }


    }


    //获取密保问题
    private void getQuestion(){
        ((SafetyContract.ResetMiBaoPresenter)mPresenter).reqQuestions(ApiParamsUtils.getStoreCommonParams());
    }


    @Override
    public void onClick(View v) {
        // A question row opens its picker only once a list is held; before that, a tap just
        // requests the questions again and the user must tap again after they arrive.
        int id=v.getId();
        if(id==R.id.ll_first_question){
            if(mibaoInfoList!=null) {
                showSimpleDialogFirst(v);
            }else {
                getQuestion();
            }

        }else if(id==R.id.ll_second_question){
            if(mibaoInfoList!=null) {
                showSimpleDialogSecond(v);
            }else {
                getQuestion();
            }
        }else if(id==R.id.ll_third_question){
            if(mibaoInfoList!=null) {
                showSimpleDialogThird(v);
            }else {
                getQuestion();
            }
        }else if(id==R.id.btn_submit){
           submit();
        }
    }



    //密保问题一
    private void showSimpleDialogFirst(View view) {

        // A new builder and dialog are made on every tap, so the choices always match the current
        // mibaoInfoList.
        FirstBuilder=  new AlertDialog.Builder(this,R.style.dialog_style);
        // Items is filled in list order, so a picked index which names the same entry in Items and
        // in mibaoInfoList.
        final String[] Items=new String[mibaoInfoList.size()];
        int i=0;
        for(MibaoInfo item:mibaoInfoList){
            Items[i]=item.getQuestionContent();
            i++;
        }
        // Index 1, the second entry, is preselected each time, whatever the row currently shows;
        // nothing stops two rows from picking the same question, and submit then sends that id
        // twice.
        FirstBuilder.setSingleChoiceItems(Items, 1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvFirstQuestion.setText(Items[which]);
                // The id comes from getQuestionId() of the chosen item, not from the list position.
                questionId[0]=mibaoInfoList.get(which).getQuestionId();
                if (SetMiBaoActivity.this.dialog != null) {
                    SetMiBaoActivity.this.dialog.hide();
                }
            }
        });

        FirstBuilder.setCancelable(true);
        // The new dialog replaces the shared field before it is shown, and that field is what the
        // item listener hides.
        dialog = FirstBuilder.create();
        dialog.show();
    }

    //密保问题二
    private void showSimpleDialogSecond(View view) {

        // Built the same way as the first picker; only the row text and the questionId slot
        // differ.
        SecondBuilder=  new AlertDialog.Builder(this,R.style.dialog_style);

        final String[] Items=new String[mibaoInfoList.size()];
        int i=0;
        for(MibaoInfo item:mibaoInfoList){
            Items[i]=item.getQuestionContent();
            i++;
        }
        SecondBuilder.setSingleChoiceItems(Items, 1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvSecondQuestion.setText(Items[which]);
                // Same rule as the first slot: the id comes from the chosen item.
                questionId[1]=mibaoInfoList.get(which).getQuestionId();
                if (SetMiBaoActivity.this.dialog != null) {
                    SetMiBaoActivity.this.dialog.hide();
                }
            }
        });
        SecondBuilder.setCancelable(true);
        dialog = SecondBuilder.create();
        dialog.show();
    }

    //密保问题三
    private void showSimpleDialogThird(View view) {

        // Built the same way as the first picker, writing to the third row and questionId slot 2.
        ThirdBuilder=  new AlertDialog.Builder(this,R.style.dialog_style);
        final String[] Items=new String[mibaoInfoList.size()];
        int i=0;
        for(MibaoInfo item:mibaoInfoList){
            Items[i]=item.getQuestionContent();
            i++;
        }
        ThirdBuilder.setSingleChoiceItems(Items, 1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvThirdQuestion.setText(Items[which]);
                // Same rule as the first slot: the id comes from the chosen item.
                questionId[2]=mibaoInfoList.get(which).getQuestionId();
                if (SetMiBaoActivity.this.dialog != null) {
                    SetMiBaoActivity.this.dialog.hide();
                }
            }
        });
        ThirdBuilder.setCancelable(true);
        dialog = ThirdBuilder.create();
        dialog.show();
    }


    @Override
    public void onSumbitSucc() {
       showToastMessage("设置密保成功");
        // The toast gets 800 ms to be seen before RESULT_OK is set and the screen closes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        },800);
    }


    @Override
    public void onSumbitFail() {

    }


    //提交答案
    private void submit(){
        // Answers are checked in row order, and only the first empty one is reported; nothing is
        // trimmed, so an answer made only of spaces passes TextUtils.isEmpty.
        String firstAnswer=etFirstAnswer.getText().toString();
        String secondAnswer=etSecondAnswer.getText().toString();
        String thirdAnswer=etThirdAnswer.getText().toString();
        if(TextUtils.isEmpty(firstAnswer)){
            showToastMessage("您输入的第一个答案为空");
        }else if(TextUtils.isEmpty(secondAnswer)){
            showToastMessage("您输入的第二个答案为空");
        }else if(TextUtils.isEmpty(thirdAnswer)){
            showToastMessage("您输入的第三个答案为空");
        }else {
           // Ids are written as quoted strings, and each answer goes through JSONObject.quote,
           // which adds the surrounding quotes and escapes quotes and backslashes; ids 3, 7, 9
           // with answers a, b, say "x" give
           // [{"questionId":"3","answer":"a"},{"questionId":"7","answer":"b"},{"questionId":"9","answer":"say
           // \"x\""}].
           String reqStr="[{\"questionId\":\""+ questionId[0]+"\",\"answer\":"+JSONObject.quote(firstAnswer)+"},{\"questionId\":\""+questionId[1]+"\",\"answer\":"+JSONObject.quote(secondAnswer)+"},{\"questionId\":\""+questionId[2]+"\",\"answer\":"+JSONObject.quote(thirdAnswer)+"}]";
           Map<String,Object> map= ApiParamsUtils.getStoreCommonParams();
            // checkToken is sent as the fixed string -1 on every submit from this screen.
            map.put("checkToken","-1");
            map.put("reqStr",reqStr);
            ((SafetyContract.ResetMiBaoPresenter)mPresenter).reqSubmit(map);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
