/*
 * Shows a confirmation dialog after an order is placed and fills its rows from a serialized order
 * model passed in the Intent. The int extra "flag" picks the mode: 0 reads a ForeignOrderModel and
 * shows the fund row, while 1 reads a PendinigOrderModel and hides it. initDatas sizes the
 * content, reads the extras and then calls initDataUI, which needs those fields already set.
 * setListener wires the submit button, which opens the matching detail screen and finishes with
 * RESULT_OK, and the back key is swallowed.
 */
package cn.brirevio.artist.ui.optional;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.model.quote.PendinigOrderModel;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.base.BasePresenter;

public class SuccessHintDialogActivity extends BaseParentActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_orderid)
    TextView mTvOrderId;

    @BindView(R.id.tv_pending_price)
    TextView mTvOpenPrice;

    @BindView(R.id.tv_trade_amount)
    TextView mTvVol;

    @BindView(R.id.tv_sl)
    TextView mTvSl;

    @BindView(R.id.tv_tp)
    TextView mTvTp;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.tv_fund)
    TextView mTvFund;



    @BindView(R.id.el_fund)
    RelativeLayout mElFund;


    @BindView(R.id.ll_content)
    LinearLayout ll_content;


    /*
    * flag: 0:交易成功， 1：挂单成功
    * */
    private int flag = 0;
    /**
     * Preformatted text from the "profit" extra, shown as-is in the fund row in both modes.
     */
    private String profit;
    /**
     * Replaced by the "symbolType" extra in initDatas, so it becomes null when that extra is
     * missing.
     */
    private String symbolType = "Forex";


    /**
     * At most one of these two is filled, chosen by flag; the other stays null.
     */
    ForeignOrderModel foreignOrderModel;
    PendinigOrderModel pendinigOrderModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_trade_hint;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

        ViewGroup.LayoutParams lp = ll_content.getLayoutParams();
        // Makes the card 80% of the window width, e.g. a 1080 px window gives (int)(864.0) = 864
        // px, while the height follows the content.
        lp.width = (int) (DisplayUtils.getWindowWidth(mActivity) * 0.8);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        ll_content.setLayoutParams(lp);

        // Read before the model because the flag decides which class the "model" extra is cast to.
        // A missing flag defaults to trade mode 0, and a flag other than 0 or 1 loads no model.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            foreignOrderModel = (ForeignOrderModel) getIntent().getSerializableExtra("model");
        } else if (flag == 1) {
            pendinigOrderModel = (PendinigOrderModel) getIntent().getSerializableExtra("model");
        }

        symbolType = getIntent().getStringExtra("symbolType");

        profit = getIntent().getStringExtra("profit");

        // Must run after the extras above are read, since it reads only the fields they set.
        initDataUI();

        // The selected state drives whatever state-dependent drawable or colour the button uses.
        mTvSubmit.setSelected(true);
    }

    private void initDataUI() {
        if (flag == 0) {

            // A missing model leaves every row at the layout's default text.
            if (foreignOrderModel != null) {
                mElFund.setVisibility(View.VISIBLE);
                int action = foreignOrderModel.action;
                // Action 0 titles the dialog as a buy and 1 as a sell; any other value keeps the
                // layout's title.
                if (action == 0) {
                    mTvTitle.setText("买入成功");
                } else if (action == 1) {
                    mTvTitle.setText("卖出成功");
                }


                String ticket = foreignOrderModel.ticket;
                // Each optional value is written only when present, so absent ones keep the layout
                // default.
                if (!TextUtils.isEmpty(ticket)) {
                    mTvOrderId.setText("" + ticket);
                }
                Float open_price = foreignOrderModel.open_price;
                if (open_price != null) {
                    // String concatenation formats the Float with Float.toString, e.g. 1.2345f
                    // becomes "1.2345".
                    mTvOpenPrice.setText("" + open_price);
                }
                Float volume = foreignOrderModel.volume;
                if (volume != null) {
                    mTvVol.setText("" + volume);
                }

                float f = foreignOrderModel.sl;
                // A stop-loss or take-profit of exactly 0 is shown as the not-set text rather than
                // as a number.
                if (f == 0) {
                    mTvSl.setText("未设置");
                } else {
                    mTvSl.setText("" + f);
                }

                f = foreignOrderModel.tp;
                if (f == 0) {
                    mTvTp.setText("未设置");
                } else {
                    mTvTp.setText("" + f);
                }

                mTvFund.setText(profit);

            }


        } else if (flag == 1) {

            if (pendinigOrderModel != null) {
                mElFund.setVisibility(View.GONE);

                // Commands 2 and 4 both produce the buy title, and 3 and 5 the sell title; other
                // command values leave the title unchanged.
                switch (pendinigOrderModel.cmd) {
                    case 2:
                        mTvTitle.setText("挂单成功-买入");
                        break;
                    case 3:
                        mTvTitle.setText("挂单成功-卖出");
                        break;
                    case 4:
                        mTvTitle.setText("挂单成功-买入");
                        break;
                    case 5:
                        mTvTitle.setText("挂单成功-卖出");
                        break;
                }

                Integer order = pendinigOrderModel.order;
                if (order != null) {
                    mTvOrderId.setText("" + order);
                }
                String open_price = pendinigOrderModel.open_price;
                if (!TextUtils.isEmpty(open_price)) {
                    mTvOpenPrice.setText(open_price);
                }
                Float volume = pendinigOrderModel.volume;
                if (volume != null) {
                    mTvVol.setText("" + volume);
                }

                String sl = pendinigOrderModel.sl;
                // Here the values are strings, so only null, an empty string or the literal "0"
                // counts as not set; "0.00" is displayed as written.
                if (!TextUtils.isEmpty(sl) && !sl.equals("0")) {
                    mTvSl.setText(sl);
                } else {
                    mTvSl.setText("未设置");
                }

                String tp = pendinigOrderModel.tp;
                if (!TextUtils.isEmpty(tp) && !tp.equals("0")) {
                    mTvTp.setText(tp);
                } else {
                    mTvTp.setText("未设置");
                }

                // Set even though the fund row is hidden in this mode.
                mTvFund.setText(profit);
            }

        }
    }

    @Override
    public void setListener() {

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a flag other than 0 or 1 the click does nothing and the dialog stays open,
                // because back is blocked too.
                if (flag == 0) {

                    if (foreignOrderModel != null) {

                        // Opens position details for the new ticket before finishing. A null model
                        // skips the detail screen but still closes the dialog.
                        Intent positionIntent = new Intent(mActivity, PositionDetailActivity.class);
                        positionIntent.putExtra("ticket", foreignOrderModel.ticket);
                        startActivity(positionIntent);
                    }

                    // RESULT_OK tells a caller that started this screen for a result that the user
                    // confirmed.
                    setResult(RESULT_OK);
                    finish();
                } else if (flag == 1) {
                    if (pendinigOrderModel != null) {

                        Intent pendingIntent = new Intent(mActivity, PendingDetailActivity.class);
                        // String.valueOf turns the Integer order number into text, so both detail
                        // screens receive "ticket" as a String.
                        pendingIntent.putExtra("ticket", String.valueOf(pendinigOrderModel.order));
                        startActivity(pendingIntent);

                    }
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });



    }

  /*
   * 屏蔽物理返回键
   * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog closes only through the submit
        // click; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
