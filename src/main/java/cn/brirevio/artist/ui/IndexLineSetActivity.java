/*
 * Lets the user edit the integer parameters of seven indicator groups (MA, BOLL, RSI, MACD, KDJ,
 * CCI and ATR) and stores them through KParamConfig. initDatas fills each input from the stored
 * values and collapses every panel. setListener makes the header rows an accordion, wires each
 * minus/plus pair to clamped stepping, and attaches a text watcher to each of the seventeen
 * inputs. Any change to a watched input, typed or stepped, reaches the watcher, which saves the
 * value only when it lies inside that field's min..max and otherwise shows a toast and dims the
 * text. Reset writes default strings into the inputs, so those values are saved through the same
 * watcher path.
 */
package cn.brirevio.artist.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.R;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.base.widget.CTitleBar;
import cn.brirevio.artist.widget.dialog.CustomDialog;
import cn.ixrelor.quote.util.KParamConfig;

/**
 * 指标线参数设置
 */
public class IndexLineSetActivity extends BaseParentActivity {
    /**
     * Header rows, one per indicator group; onViewClick turns each into a toggle for its matching
     * ll* panel and iv* arrow.
     */
    @BindView(R.id.rlMa)
    RelativeLayout rlMa;
    @BindView(R.id.rlBoll)
    RelativeLayout rlBoll;
    @BindView(R.id.rlRsi)
    RelativeLayout rlRsi;
    @BindView(R.id.rlMacd)
    RelativeLayout rlMacd;
    @BindView(R.id.rlKdj)
    RelativeLayout rlKdj;
    @BindView(R.id.rlCci)
    RelativeLayout rlCci;
    @BindView(R.id.rlAtr)
    RelativeLayout rlAtr;

    /**
     * Collapsible panels holding each group's inputs. Only this class's code switches them,
     * between GONE and VISIBLE.
     */
    @BindView(R.id.llMa)
    LinearLayout llMa;
    @BindView(R.id.llBoll)
    LinearLayout llBoll;
    @BindView(R.id.llRsi)
    LinearLayout llRsi;
    @BindView(R.id.llMacd)
    LinearLayout llMacd;
    @BindView(R.id.llKdj)
    LinearLayout llKdj;
    @BindView(R.id.llCci)
    LinearLayout llCci;
    @BindView(R.id.llAtr)
    LinearLayout llAtr;
    /**
     * MA group: three inputs, each with its own minus/plus buttons and a range label filled in
     * initDatas.
     */
    @BindView(R.id.rlMaShow)
    RelativeLayout rlMaShow;
    @BindView(R.id.etMaParams1Value)
    EditText etMaParams1Value;
    @BindView(R.id.tvMaParams1Sub)
    TextView tvMaParams1Sub;
    @BindView(R.id.tvMaParams1Add)
    TextView tvMaParams1Add;
    @BindView(R.id.etMaParams2Value)
    EditText etMaParams2Value;
    @BindView(R.id.tvMaParams2Sub)
    TextView tvMaParams2Sub;
    @BindView(R.id.tvMaParams2Add)
    TextView tvMaParams2Add;
    @BindView(R.id.etMaParams3Value)
    EditText etMaParams3Value;
    @BindView(R.id.tvMaParams3Sub)
    TextView tvMaParams3Sub;
    @BindView(R.id.tvMaParams3Add)
    TextView tvMaParams3Add;
    @BindView(R.id.tvMaParams1)
    TextView tvMaParams1;
    @BindView(R.id.tvMaParams2)
    TextView tvMaParams2;
    @BindView(R.id.tvMaParams3)
    TextView tvMaParams3;
    @BindView(R.id.tvMaParams1Range)
    TextView tvMaParams1Range;
    @BindView(R.id.tvMaParams2Range)
    TextView tvMaParams2Range;
    @BindView(R.id.tvMaParams3Range)
    TextView tvMaParams3Range;

    /**
     * BOLL group: two inputs, stepped within 5..200 and 1..5 respectively.
     */
    @BindView(R.id.rlBollLineShow)
    RelativeLayout rlBollLineShow;
    @BindView(R.id.rlBollWideShow)
    RelativeLayout rlBollWideShow;
    @BindView(R.id.etBollLineValue)
    EditText etBollLineValue;
    @BindView(R.id.tvBollLineSub)
    TextView tvBollLineSub;
    @BindView(R.id.tvBollLineAdd)
    TextView tvBollLineAdd;
    @BindView(R.id.etBollWideValue)
    EditText etBollWideValue;
    @BindView(R.id.tvBollWideSub)
    TextView tvBollWideSub;
    @BindView(R.id.tvBollWideAdd)
    TextView tvBollWideAdd;
    @BindView(R.id.tvBollLineShow)
    TextView tvBollLineShow;
    @BindView(R.id.tvBollWideShow)
    TextView tvBollWideShow;
    @BindView(R.id.tvBollLineRange)
    TextView tvBollLineRange;
    @BindView(R.id.tvBollWideRange)
    TextView tvBollWideRange;

    /**
     * RSI group. setListener wires only the fast and slow inputs; both are stepped and saved.
     */
    @BindView(R.id.rlRsiShow)
    RelativeLayout rlRsiShow;
    @BindView(R.id.etRsiValue)
    EditText etRsiValue;
    @BindView(R.id.tvRsiSub)
    TextView tvRsiSub;
    @BindView(R.id.tvRsiAdd)
    TextView tvRsiAdd;
    @BindView(R.id.tvRsiShow)
    TextView tvRsiShow;
    @BindView(R.id.rlFastRsiShow)
    RelativeLayout rlFastRsiShow;
    @BindView(R.id.rlSlowRsiShow)
    RelativeLayout rlSlowRsiShow;
    @BindView(R.id.etFastRsiValue)
    EditText etFastRsiValue;
    @BindView(R.id.tvFastRsiSub)
    TextView tvFastRsiSub;
    @BindView(R.id.tvFastRsiAdd)
    TextView tvFastRsiAdd;
    @BindView(R.id.etSlowRsiValue)
    EditText etSlowRsiValue;
    @BindView(R.id.tvSlowRsiSub)
    TextView tvSlowRsiSub;
    @BindView(R.id.tvSlowRsiAdd)
    TextView tvSlowRsiAdd;
    @BindView(R.id.tvFastRsiShow)
    TextView tvFastRsiShow;
    @BindView(R.id.tvSlowRsiShow)
    TextView tvSlowRsiShow;
    @BindView(R.id.tvFastRsiShowRange)
    TextView tvFastRsiShowRange;
    @BindView(R.id.tvSlowRsiShowRange)
    TextView tvSlowRsiShowRange;

    /**
     * MACD group: fast, slow and a third parameter, with separate stepping limits for each.
     */
    @BindView(R.id.rlFastMacdShow)
    RelativeLayout rlFastMacdShow;
    @BindView(R.id.rlSlowMacdShow)
    RelativeLayout rlSlowMacdShow;
    @BindView(R.id.rlMacdShow)
    RelativeLayout rlMacdShow;
    @BindView(R.id.etFastMacdValue)
    EditText etFastMacdValue;
    @BindView(R.id.tvFastMacdSub)
    TextView tvFastMacdSub;
    @BindView(R.id.tvFastMacdAdd)
    TextView tvFastMacdAdd;
    @BindView(R.id.etSlowMacdValue)
    EditText etSlowMacdValue;
    @BindView(R.id.tvSlowMacdSub)
    TextView tvSlowMacdSub;
    @BindView(R.id.tvSlowMacdAdd)
    TextView tvSlowMacdAdd;
    @BindView(R.id.etMacdValue)
    EditText etMacdValue;
    @BindView(R.id.tvMacdSub)
    TextView tvMacdSub;
    @BindView(R.id.tvMacdAdd)
    TextView tvMacdAdd;
    @BindView(R.id.tvFastMacdShow)
    TextView tvFastMacdShow;
    @BindView(R.id.tvSlowMacdShow)
    TextView tvSlowMacdShow;
    @BindView(R.id.tvMacdShow)
    TextView tvMacdShow;
    @BindView(R.id.tvFastMacdShowRange)
    TextView tvFastMacdShowRange;
    @BindView(R.id.tvSlowMacdShowRange)
    TextView tvSlowMacdShowRange;
    @BindView(R.id.tvMacdShowRange)
    TextView tvMacdShowRange;

    /**
     * KDJ group: four inputs, the last stepped within 20..80.
     */
    @BindView(R.id.rlFastKdjShow)
    RelativeLayout rlFastKdjShow;
    @BindView(R.id.rlSlowKdjShow)
    RelativeLayout rlSlowKdjShow;
    @BindView(R.id.rlKdjShow)
    RelativeLayout rlKdjShow;
    @BindView(R.id.etFastKdjValue)
    EditText etFastKdjValue;
    @BindView(R.id.tvFastKdjSub)
    TextView tvFastKdjSub;
    @BindView(R.id.tvFastKdjAdd)
    TextView tvFastKdjAdd;
    @BindView(R.id.etSlowKdjValue)
    EditText etSlowKdjValue;
    @BindView(R.id.tvSlowKdjSub)
    TextView tvSlowKdjSub;
    @BindView(R.id.tvSlowKdjAdd)
    TextView tvSlowKdjAdd;
    @BindView(R.id.etKdjValue)
    EditText etKdjValue;
    @BindView(R.id.tvKdjSub)
    TextView tvKdjSub;
    @BindView(R.id.tvKdjAdd)
    TextView tvKdjAdd;
    @BindView(R.id.rlBuySellShow)
    RelativeLayout rlBuySellShow;
    @BindView(R.id.etBuySellValue)
    EditText etBuySellValue;
    @BindView(R.id.tvBuySellSub)
    TextView tvBuySellSub;
    @BindView(R.id.tvBuySellAdd)
    TextView tvBuySellAdd;
    @BindView(R.id.tvFastKdjShow)
    TextView tvFastKdjShow;
    @BindView(R.id.tvSlowKdjShow)
    TextView tvSlowKdjShow;
    @BindView(R.id.tvKdjShow)
    TextView tvKdjShow;
    @BindView(R.id.tvBuySellShow)
    TextView tvBuySellShow;
    @BindView(R.id.tvFastKdjShowRange)
    TextView tvFastKdjShowRange;
    @BindView(R.id.tvSlowKdjShowRange)
    TextView tvSlowKdjShowRange;
    @BindView(R.id.tvKdjShowRange)
    TextView tvKdjShowRange;
    @BindView(R.id.tvBuySellShowRange)
    TextView tvBuySellShowRange;

    /**
     * CCI and ATR groups. The CCI buy/sell input is the only field whose range reaches below zero
     * (-100..100).
     */
    @BindView(R.id.rlCciShow)
    RelativeLayout rlCciShow;
    @BindView(R.id.rlAtrShow)
    RelativeLayout rlAtrShow;
    @BindView(R.id.etCciValue)
    EditText etCciValue;
    @BindView(R.id.tvCciSub)
    TextView tvCciSub;
    @BindView(R.id.tvCciAdd)
    TextView tvCciAdd;
    @BindView(R.id.etCciBuySellValue)
    EditText etCciBuySellValue;
    @BindView(R.id.tvCciBuySellSub)
    TextView tvCciBuySellSub;
    @BindView(R.id.tvCciBuySellAdd)
    TextView tvCciBuySellAdd;
    @BindView(R.id.tvCciShow)
    TextView tvCciShow;
    @BindView(R.id.tvCciShowRange)
    TextView tvCciShowRange;
    @BindView(R.id.tvCciBuySellShowRange)
    TextView tvCciBuySellShowRange;
    @BindView(R.id.etAtrValue)
    EditText etAtrValue;
    @BindView(R.id.tvAtrSub)
    TextView tvAtrSub;
    @BindView(R.id.tvAtrAdd)
    TextView tvAtrAdd;
    @BindView(R.id.tvAtrShow)
    TextView tvAtrShow;
    @BindView(R.id.tvAtrShowRange)
    TextView tvAtrShowRange;
    /**
     * Expand/collapse arrows; each shows ic_shrink while its panel is open and ic_extend while it
     * is closed.
     */
    @BindView(R.id.ivMa)
    ImageView ivMa;
    @BindView(R.id.ivBoll)
    ImageView ivBoll;
    @BindView(R.id.ivRsi)
    ImageView ivRsi;
    @BindView(R.id.ivMacd)
    ImageView ivMacd;
    @BindView(R.id.ivKdj)
    ImageView ivKdj;
    @BindView(R.id.ivCci)
    ImageView ivCci;
    @BindView(R.id.ivAtr)
    ImageView ivAtr;
    /**
     * Title bar; its button callback is wired in setListener.
     */
    @BindView(R.id.ctitlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.ivMaShow)
    ImageView ivMaShow;
    @BindView(R.id.tvMaShow)
    TextView tvMaShow;
    @BindView(R.id.tvAtr)
    TextView tvAtr;
    @BindView(R.id.tvCci)
    TextView tvCci;
    @BindView(R.id.tvKdj)
    TextView tvKdj;
    @BindView(R.id.tvMacd)
    TextView tvMacd;
    @BindView(R.id.tvRsi)
    TextView tvRsi;
    @BindView(R.id.tvMa)
    TextView tvMa;
    @BindView(R.id.tvBoll)
    TextView tvBoll;
    /**
     * Opens the confirmation dialog before all inputs are rewritten to defaults.
     */
    @BindView(R.id.tvReset)
    TextView tvReset;


    /**
     * Returns a plain BasePresenter because this screen reads and writes its settings directly
     * through KParamConfig rather than through a presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_line_set;
    }

    /**
     * Moves the caret to the end of each listed input after its text has been replaced
     * programmatically, so typing continues after the existing digits.
     */
    private void setAllCursorRight() {
        setCursorRight(etMaParams1Value);
        setCursorRight(etMaParams2Value);
        setCursorRight(etMaParams3Value);
        setCursorRight(etFastMacdValue);
        setCursorRight(etSlowMacdValue);
        setCursorRight(etMacdValue);
        setCursorRight(etBollLineValue);
        setCursorRight(etBollWideValue);
        setCursorRight(etFastRsiValue);
        setCursorRight(etSlowRsiValue);
        setCursorRight(etFastKdjValue);
        setCursorRight(etSlowKdjValue);
        setCursorRight(etKdjValue);
        setCursorRight(etBuySellValue);
        setCursorRight(etCciValue);
        setCursorRight(etAtrValue);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

        // Stored values are turned into text by concatenating them with an empty string, so an int
        // such as 10 appears as "10".
        etMaParams1Value.setText("" + KParamConfig.getSmaParam1(mActivity));
        etMaParams2Value.setText("" + KParamConfig.getSmaParam2(mActivity));
        etMaParams3Value.setText("" + KParamConfig.getSmaParam3(mActivity));
        // These labels only display text. The limits actually enforced are the min/max arguments
        // in setListener, so the two must be changed together.
        tvMaParams1Range.setText("（参考范围：5~20）");
        tvMaParams2Range.setText("（参考范围：20~100）");
        tvMaParams3Range.setText("（参考范围：50~300）");

        etFastMacdValue.setText("" + KParamConfig.getMacdTParam1(mActivity));
        etSlowMacdValue.setText("" + KParamConfig.getMacdTParam2(mActivity));
        etMacdValue.setText("" + KParamConfig.getMacdKParam(mActivity));
        tvFastMacdShowRange.setText("（参考范围：5~30）");
        tvSlowMacdShowRange.setText("（参考范围：10~50）");
        tvMacdShowRange.setText("（参考范围：5~20）");

        etBollLineValue.setText("" + KParamConfig.getBoolTParam(mActivity));
        etBollWideValue.setText("" + KParamConfig.getBoolKParam(mActivity));
        tvBollLineRange.setText("（参考范围：5~200）");
        tvBollWideRange.setText("（参考范围：1~5）");

        etFastRsiValue.setText("" + KParamConfig.getRsiParam1(mActivity));
        etSlowRsiValue.setText("" + KParamConfig.getRsiParam2(mActivity));
        tvFastRsiShowRange.setText("（参考范围：5~30）");
        tvSlowRsiShowRange.setText("（参考范围：20~80）");

        etFastKdjValue.setText("" + KParamConfig.getKdjParam1(mActivity));
        etSlowKdjValue.setText("" + KParamConfig.getKdjParam2(mActivity));
        etKdjValue.setText("" + KParamConfig.getKdjParam3(mActivity));
        etBuySellValue.setText("" + KParamConfig.getKdjParam4(mActivity));
        tvFastKdjShowRange.setText("（参考范围：5~20）");
        tvSlowKdjShowRange.setText("（参考范围：3~15）");
        tvKdjShowRange.setText("（参考范围：3~15）");
        tvBuySellShowRange.setText("（参考范围：20~80）");


        etCciValue.setText("" + KParamConfig.getCCIKParam(mActivity));
        etCciBuySellValue.setText("" + KParamConfig.getCCITParam(mActivity));
        tvCciShowRange.setText("（参考范围：5~30）");
        tvCciBuySellShowRange.setText("（参考范围：-100~100）");

        etAtrValue.setText("" + KParamConfig.getATRKParam(mActivity));
        tvAtrShowRange.setText("（参考范围：5~30）");

        // Runs after all setText calls, because each call leaves the caret somewhere other than
        // the end of the new text.
        setAllCursorRight();
        // Passing null matches none of the header rows, so every panel is collapsed and every
        // arrow reset when the screen opens.
        hideExtend(null);
    }

    /**
     * Makes the header rows behave as an accordion: one click closes every other group, then
     * toggles this one. At most one panel is therefore open at a time.
     */
    private void onViewClick(RelativeLayout rlShow, LinearLayout llShow, ImageView ivExtend) {
        rlShow.setOnClickListener(v -> {
            hideExtend(rlShow);
            // A panel in any state other than GONE or VISIBLE is left unchanged by this toggle,
            // although hideExtend will still hide it when another header is clicked.
            if (llShow.getVisibility() == View.GONE) {
                llShow.setVisibility(View.VISIBLE);
                ivExtend.setImageResource(R.mipmap.ic_shrink);

            } else if (llShow.getVisibility() == View.VISIBLE) {
                llShow.setVisibility(View.GONE);
                ivExtend.setImageResource(R.mipmap.ic_extend);

            }
        });
    }

    /**
     * Collapses every panel except the one whose header is rlShow, comparing by reference. A null
     * or unknown argument collapses all seven.
     */
    private void hideExtend(RelativeLayout rlShow) {
        if (rlShow != rlMa) {
            llMa.setVisibility(View.GONE);
            ivMa.setImageResource(R.mipmap.ic_extend);
        }
        if (rlShow != rlBoll) {
            llBoll.setVisibility(View.GONE);
            ivBoll.setImageResource(R.mipmap.ic_extend);
        }
        if (rlShow != rlRsi) {
            llRsi.setVisibility(View.GONE);
            ivRsi.setImageResource(R.mipmap.ic_extend);
        }
        if (rlShow != rlMacd) {
            llMacd.setVisibility(View.GONE);
            ivMacd.setImageResource(R.mipmap.ic_extend);
        }
        if (rlShow != rlKdj) {
            llKdj.setVisibility(View.GONE);
            ivKdj.setImageResource(R.mipmap.ic_extend);
        }
        if (rlShow != rlCci) {
            llCci.setVisibility(View.GONE);
            ivCci.setImageResource(R.mipmap.ic_extend);
        }
        if (rlShow != rlAtr) {
            llAtr.setVisibility(View.GONE);
            ivAtr.setImageResource(R.mipmap.ic_extend);
        }
    }

    /**
     * Wires all interaction. The minus/plus limits and defaults given here must stay in step with
     * the range labels in initDatas and with the strings in reSeting.
     */
    @Override
    public void setListener() {
        // Only button type 2 closes the screen; any other type passed to this callback is ignored.
        cTitlebar.setOnClickListener((CTitleBar.OnTitleButtonClickListener) buttonType -> {
            if (2 == buttonType)
                finish();
        });
        //均线
        onViewClick(rlMa, llMa, ivMa);
        //boll线
        onViewClick(rlBoll, llBoll, ivBoll);
        //rsi线
        onViewClick(rlRsi, llRsi, ivRsi);
        //macd线
        onViewClick(rlMacd, llMacd, ivMacd);
        //kdj线
        onViewClick(rlKdj, llKdj, ivKdj);
        //cci线
        onViewClick(rlCci, llCci, ivCci);
        //atr线
        onViewClick(rlAtr, llAtr, ivAtr);

        // Arguments are (min, max, default). For example, MA parameter 1 steps within 5..20 and
        // falls back to 10 when its text cannot be parsed.
        setEditWarnAndClick(tvMaParams1Sub, tvMaParams1Add, etMaParams1Value, 5, 20, 10);
        setEditWarnAndClick(tvMaParams2Sub, tvMaParams2Add, etMaParams2Value, 20, 100, 20);
        setEditWarnAndClick(tvMaParams3Sub, tvMaParams3Add, etMaParams3Value, 50, 300, 60);

        setEditWarnAndClick(tvBollLineSub, tvBollLineAdd, etBollLineValue, 5, 200, 20);
        setEditWarnAndClick(tvBollWideSub, tvBollWideAdd, etBollWideValue, 1, 5, 2);

        setEditWarnAndClick(tvFastRsiSub, tvFastRsiAdd, etFastRsiValue, 5, 30, 14);
        setEditWarnAndClick(tvSlowRsiSub, tvSlowRsiAdd, etSlowRsiValue, 20, 80, 20);

        setEditWarnAndClick(tvFastMacdSub, tvFastMacdAdd, etFastMacdValue, 5, 30, 12);
        setEditWarnAndClick(tvSlowMacdSub, tvSlowMacdAdd, etSlowMacdValue, 10, 50, 26);
        setEditWarnAndClick(tvMacdSub, tvMacdAdd, etMacdValue, 5, 20, 9);

        setEditWarnAndClick(tvFastKdjSub, tvFastKdjAdd, etFastKdjValue, 5, 20, 9);
        setEditWarnAndClick(tvSlowKdjSub, tvSlowKdjAdd, etSlowKdjValue, 3, 15, 3);
        setEditWarnAndClick(tvKdjSub, tvKdjAdd, etKdjValue, 3, 15, 3);
        setEditWarnAndClick(tvBuySellSub, tvBuySellAdd, etBuySellValue, 20, 80, 20);

        setEditWarnAndClick(tvCciSub, tvCciAdd, etCciValue, 5, 30, 20);
        // With min -100, stepping down from -100 stays at -100, and an unparsable value steps to
        // the default of 20.
        setEditWarnAndClick(tvCciBuySellSub, tvCciBuySellAdd, etCciBuySellValue, -100, 100, 20);
        setEditWarnAndClick(tvAtrSub, tvAtrAdd, etAtrValue, 5, 30, 14);

        //重置
        tvReset.setOnClickListener(v -> showResetDialog());

    }

    /**
     * Created lazily on first use and reused for every later reset request.
     */
    private CustomDialog resetDialog;

    /**
     * Shows a confirmation dialog. Only the positive button triggers reSeting, and the dialog is
     * dismissed before the inputs are rewritten.
     */
    private void showResetDialog() {
        // The builder runs only once; later calls reuse the same dialog, with its title, message
        // and listeners already set.
        if (resetDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
            builder.setTitle(getResString(R.string.information));
            builder.setMessage("是否重置当前所有指标线设置？");
            builder.setPositiveButton(getResString(R.string.sure), (dialog, which) -> {
                dialog.dismiss();
                reSeting();
            });
            builder.setNegativeButton(getResString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            resetDialog = builder.create();
        }
        // Guards against showing the dialog a second time while it is still on screen, for example
        // after a quick double tap on reset.
        if (!resetDialog.isShowing()) {
            resetDialog.show();
        }
    }

    /**
     * Decrements the value in etValue by one, keeping the result within min..max. The new text
     * then goes through the input's watcher, which saves it because it is in range.
     */
    private void toDoSub(EditText etValue, int min, int max, int defaultValue) {
        int value = defaultValue;
        try {
            // An empty field, non-numeric text or a number too large for int all throw here, so
            // the catch leaves value at defaultValue.
            int current = Integer.parseInt(etValue.getText().toString().trim());

            // With min 5 and max 20: text 12 gives 11; text 5 or 3 gives 5, because anything at or
            // below min snaps to min.
            value = current > min ? current - 1 : min;
            // Pulls values that were above max back down. For example, text 25 with max 20 first
            // becomes 24 and is then clamped to 20.
            value = value > max ? max : value;
        } catch (Exception e) {
            // non-numeric input falls back to the default value
        }
        // Replacing the text fires the TextWatcher from setEditWarn, so the stepped value is saved
        // through saveValue.
        etValue.setText("" + value);
        setCursorRight(etValue);
    }

    private void toDoAdd(EditText etValue, int min, int max, int defaultValue) {
        int value = defaultValue;
        try {
            int current = Integer.parseInt(etValue.getText().toString().trim());

            // With max 20: text 19 gives 20; text 20 or 30 gives 20, because anything at or above
            // max snaps to max.
            value = current < max ? current + 1 : max;
            // Raises values that were below min. For example, text 2 with min 5 first becomes 3
            // and is then raised to 5.
            value = min > value ? min : value;
        } catch (Exception e) {
            // non-numeric input falls back to the default value
        }
        etValue.setText("" + value);
        setCursorRight(etValue);
    }

    /**
     * Parses the trimmed text as an int. A null field gives -1; empty, non-numeric or overflowing
     * text gives 0.
     */
    private int getEditValue(EditText etValue) {
        int value = 0;
        try {
            // The -1 result for a null field falls outside every range set in setListener, which
            // all begin at 1 or lower but never at -1 or below except CCI buy/sell.
            if (etValue != null)
                value = Integer.parseInt(etValue.getText().toString().trim());
            else
                value = -1;
        } catch (Exception e) {
            // non-numeric input is read as 0
        }
        return value;

    }

    /**
     * Places the caret at the length of the trimmed text. Text set by this class holds only digits
     * and an optional sign, so that position is the end of the text.
     */
    private void setCursorRight(EditText etValue) {
        if (etValue != null) {
            int index = etValue.getText().toString().trim().length();
            etValue.setSelection(index);
        }
    }

    private void setEditWarnAndClick(TextView tvSub, TextView tvAdd, EditText etValue, int min, int max, int defaultValue) {
        tvSub.setOnClickListener(v -> toDoSub(etValue, min, max, defaultValue));
        tvAdd.setOnClickListener(v -> toDoAdd(etValue, min, max, defaultValue));
        // Passes null as the warning view, so range feedback comes only from the toast and the
        // text colour.
        setEditWarnAndClick(etValue, min, max, defaultValue, null);
    }

    /**
     * The defaultValue argument is not forwarded; the watcher needs only the limits.
     */
    private void setEditWarnAndClick(EditText etValue, int min, int max, int defaultValue, TextView tvWarn) {
        setEditWarn(etValue, min, max, tvWarn);
    }

    /**
     * 设置提示以及结果显示
     *
     * @param etValue
     * @param min
     * @param max
     * @param tvWarn
     */
    private void setEditWarn(EditText etValue, int min, int max, TextView tvWarn) {
        // A new watcher is added on every call. setListener calls this once per input, so each
        // input ends up with a single watcher.
        etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field is neither saved nor flagged, so the user can clear it and type a
                // new number without a warning or a stored 0.
                if (TextUtils.isEmpty(editable)) return;
                // Text that cannot be parsed reads as 0, so it is flagged only when 0 lies outside
                // the field's range. For CCI buy/sell, whose range is -100..100, it passes and 0
                // is saved.
                if (getEditValue(etValue) > max || getEditValue(etValue) < min) {
                    ToastUtils.showToast(mActivity, "不在参考范围内", 1200);
                    etValue.setTextColor(getResources().getColor(R.color.text_content_light));
                } else {
                    // The value reaches storage only inside the range; an out-of-range value stays
                    // on screen in the dimmed colour, and the last valid value remains stored.
                    saveValue(etValue);
                    etValue.setTextColor(getResources().getColor(R.color.text_title));

                }

            }
        });
    }

    /**
     * Finds which input changed by reference and writes its parsed value to the matching
     * KParamConfig setter. An EditText that matches no field is ignored.
     */
    private void saveValue(EditText etValue) {
        if (etValue == etMaParams1Value)//第一参数
            KParamConfig.setSmaParam1(mActivity, getEditValue(etMaParams1Value));
        if (etValue == etMaParams2Value)//第二参数
            KParamConfig.setSmaParam2(mActivity, getEditValue(etMaParams2Value));
        if (etValue == etMaParams3Value)//第三参数
            KParamConfig.setSmaParam3(mActivity, getEditValue(etMaParams3Value));
        if (etValue == etBollLineValue)//中轨参数
            KParamConfig.setBoolTParam(mActivity, getEditValue(etBollLineValue));
        if (etValue == etBollWideValue)//边轨参数
            KParamConfig.setBoolKParam(mActivity, getEditValue(etBollWideValue));
        if (etValue == etFastRsiValue)//快线参数
            KParamConfig.setRsiParam1(mActivity, getEditValue(etFastRsiValue));
        if (etValue == etSlowRsiValue)//慢线参数
            KParamConfig.setRsiParam2(mActivity, getEditValue(etSlowRsiValue));

        if (etValue == etFastMacdValue)//快线参数
            KParamConfig.setMacdTParam1(mActivity, getEditValue(etFastMacdValue));
        if (etValue == etSlowMacdValue)//慢线参数
            KParamConfig.setMacdTParam2(mActivity, getEditValue(etSlowMacdValue));
        if (etValue == etMacdValue)//MACD参数
            KParamConfig.setMacdKParam(mActivity, getEditValue(etMacdValue));

        if (etValue == etFastKdjValue)//快线参数
            KParamConfig.setKdjParam1(mActivity, getEditValue(etFastKdjValue));
        if (etValue == etSlowKdjValue)//慢线参数
            KParamConfig.setKdjParam2(mActivity, getEditValue(etSlowKdjValue));
        if (etValue == etKdjValue)//KDJ参数
            KParamConfig.setKdjParam3(mActivity, getEditValue(etKdjValue));
        if (etValue == etBuySellValue)//买卖线参数
            KParamConfig.setKdjParam4(mActivity, getEditValue(etBuySellValue));

        if (etValue == etCciValue)//CCI参数
            KParamConfig.setCCIKParam(mActivity, getEditValue(etCciValue));
        if (etValue == etCciBuySellValue)//CCI买卖线参数
            KParamConfig.setCCITParam(mActivity, getEditValue(etCciBuySellValue));

        if (etValue == etAtrValue)//ATR参数
            KParamConfig.setATRKParam(mActivity, getEditValue(etAtrValue));
    }

    /**
     * 重置数据
     */
    private void reSeting() {
        // Each setText fires that input's watcher. Because all these defaults lie inside their
        // ranges, the watcher saves each one, so setText alone persists the reset.
        etMaParams1Value.setText("10");
        etMaParams2Value.setText("20");
        etMaParams3Value.setText("60");

        etBollLineValue.setText("20");
        etBollWideValue.setText("2");

        etFastRsiValue.setText("14");
        etSlowRsiValue.setText("20");

        etFastMacdValue.setText("12");
        etSlowMacdValue.setText("26");
        etMacdValue.setText("9");

        etFastKdjValue.setText("9");
        etSlowKdjValue.setText("3");
        etKdjValue.setText("3");
        etBuySellValue.setText("20");

        etCciValue.setText("20");
        // The default 20 for CCI buy/sell lies inside its -100..100 range, so it is saved like the
        // others.
        etCciBuySellValue.setText("20");

        etAtrValue.setText("14");

        // Runs after the resets because each setText leaves the caret away from the end of the new
        // text.
        setAllCursorRight();

    }


}
