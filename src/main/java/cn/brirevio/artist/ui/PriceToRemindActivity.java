/*
 * Shows one symbol's live bid price and its change against the previous close, and lists that
 * symbol's price and percentage alerts with a bottom popup for adding or editing them. initDatas
 * reads the symbol, name and digit count from the intent, asks the presenter for the
 * previous-close model and the alert list, builds the popup, then subscribes to socket quotes.
 * Presenter callbacks fill mPriceModel and the list, while EventBus quote events are posted onto
 * the main handler to refresh the price. The popup's option buttons and text watchers write the
 * shared type, direction and value fields, which the confirm button reads. Live quote updates only
 * change the screen once onPriceInfo has stored mPriceModel.
 */
package cn.brirevio.artist.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.reflect.FeatureToggles;
import cn.brirevio.reflect.NumberFormatter;
import cn.brirevio.artist.R;
import cn.brirevio.artist.adapter.PriceRemindAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.data.tcp.QuoteModel;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketRequestQuoteEvent;
import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.model.hq.PriceRemindInfo;
import cn.brirevio.artist.model.hq.SymbolItem;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.network.SocketThreadManager;
import cn.brirevio.artist.tools.EditInputFilter;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.artist.utils.Utils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.widget.CTitleBar;
import cn.brirevio.artist.widget.dialog.CustomDialog;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for the price-reminder presenter, which receives request maps built here and
 * answers through the on...Succ and on...Fail callbacks.
 */
public class PriceToRemindActivity extends BaseParentActivity<HQContract.PriceToRemindPresenter> implements HQContract.PriceToRemindView {
    private String symbol;
    private String symbolcn;
    /**
     * Number of decimals for this symbol's prices; -1 is the default when the intent has no
     * "digit" extra, and initDatas treats it as an error.
     */
    private int digit = -1;

    @BindView(R.id.lv_remind_list)
    ListView lv_remind_list;
    /**
     * Created in initDatas; its edit and delete callbacks open the popup in edit mode or show the
     * confirm dialog.
     */
    private PriceRemindAdapter mAdapter;
    @BindView(R.id.rl_add_price_remind)
    RelativeLayout rlAddPriceRemind;

    @BindView(R.id.tv_empty_tittle)
    TextView tvEmptyTittle;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_symbolcn)
    TextView tvSymbolcn;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.tv_zd_percent)
    TextView tvZdPercent;
    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;

    //添加
    private View mpopupWindowView;
    private PopupWindow popupWindow;
    private Button btn_true, btn_cancel;
    private int type = 1;//1：价格提醒，2：涨跌幅提醒
    private int direction = 0;// 0：上涨提醒，1：下跌提醒
    private EditText et_price_up, et_price_down, et_daily_increases, et_day_fall;
    private ImageView iv_price_up, iv_price_down, iv_daily_increases, iv_day_fall;
    private TextView tv_daily_increases_title, tv_price_up_title, tv_price_down_title, tv_day_fall_title;
    private int operationType;//操作 1：添加价格， 2：编辑价格
    private final int DO_ADD = 1;
    private final int DO_EDIT = 2;
    /**
     * Id of the alert being edited; sent as "id" only when operationType is DO_EDIT.
     */
    private String editId;
    /**
     * Text of the field the user last changed; the text watchers overwrite it on every change, and
     * the confirm button reads it.
     */
    private String value;//设置条件相数值

    //删除
    private CustomDialog delDialog;
    /**
     * Remembered by showDelDialog so the shared dialog's confirm button deletes the row picked
     * most recently.
     */
    private String delId;

    private SymbolQuoteInfo quoteInfo;

    /**
     * Built with no Looper argument, so it uses the thread that creates the activity; quote events
     * are posted through it so they update views on that thread.
     */
    private Handler mMyHandler = new Handler();
    /**
     * Applied only to the last character of the price text by updateCurPrice.
     */
    private ForegroundColorSpan riseSpan = new ForegroundColorSpan(Color.parseColor("#FB4748"));
    private ForegroundColorSpan fallSpan = new ForegroundColorSpan(Color.parseColor("#25B368"));
    /**
     * Last quote received for this symbol; updateData sets it just before updateCurPrice runs.
     */
    private SymbolQuoteInfo mLastQuoteInfo;
    /**
     * Previous-close model from the presenter; updateCurPrice does nothing and updateZdf cannot
     * run until this is set.
     */
    private ClosePriceModel mPriceModel;


    @Override
    protected HQContract.PriceToRemindPresenter createPresenter() {
        return new HQContract.PriceToRemindPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_to_remind;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        symbol = getIntent().getStringExtra("symbol");
        symbolcn = getIntent().getStringExtra("symbolcn");
        digit = getIntent().getIntExtra("digit", -1);
        // The previous-close request is sent before the intent extras are checked.
        reqYesDayData();
        // finish() only asks for the activity to close and does not return, so the setup below
        // still runs after a failed check.
        if (digit == -1) {
            showToastMessage("获取当前品种digit信息错误");
            finish();
        }

        if (TextUtils.isEmpty(symbol)) {
            showToastMessage("获取当前品种EN信息错误");
            finish();
        }

        if (TextUtils.isEmpty(symbolcn)) {
            showToastMessage("获取当前品种名称CN信息错误");
            finish();
        }

        mAdapter = new PriceRemindAdapter(mActivity);
        mAdapter.setmEditAndDelListener(new PriceRemindAdapter.EditAndDelListener() {
            @Override
            public void edit(PriceRemindInfo info) {
                // Clearing first makes the four watchers reset value; the setText below then fires
                // only the matching field's watcher, which sets type, direction and value again
                // for the edited row.
                reSetEdit();
                editId = info.getId();
                direction = info.getDirection();
                type = info.getType();
                value = info.getStrValue();
                // Type 1 with direction 0 or 1 is a price rising to or falling to a level; type 2
                // is a daily rise or fall percentage. Rows that match none of the four leave all
                // fields empty.
                if (info.getType() == 1 && info.getDirection() == 0) {//价格上涨到
                    et_price_up.setText(value);
                    setEtToEdit(et_price_up);
                    reSetImg(iv_price_up);
                }
                if (info.getType() == 1 && info.getDirection() == 1) {
                    et_price_down.setText(value);
                    setEtToEdit(et_price_down);
                    reSetImg(iv_price_down);
                }
                if (info.getType() == 2 && info.getDirection() == 0) {//日内涨幅超
                    et_daily_increases.setText(value);
                    setEtToEdit(et_daily_increases);
                    reSetImg(iv_daily_increases);
                }
                if (info.getType() == 2 && info.getDirection() == 1) {//日内跌幅超
                    et_day_fall.setText(value);
                    setEtToEdit(et_day_fall);
                    reSetImg(iv_day_fall);
                }

                // Shows the popup in edit mode, or closes it if it is already open, so a second
                // tap toggles it.
                if (FeatureToggles.isClickAllowed()) {
                    if (!popupWindow.isShowing()) {
                        operationType = DO_EDIT;
                        popupWindow.showAtLocation((View) findViewById(R.id.ll_baseinfo), Gravity.BOTTOM, 0, 0);
                    } else {
                        popupWindow.dismiss();
                    }
                }
            }

            @Override
            public void del(String id) {
                showDelDialog(id);
            }
        });
        lv_remind_list.setAdapter(mAdapter);
        // The list is requested as soon as the adapter is attached; onGetPriceRemindListSucc fills
        // it.
        reqReqPriceRemindList();
        tvSymbol.setText(symbol);
        tvSymbolcn.setText(symbolcn);
        tvPrice.setCompoundDrawablePadding(8);

        // Must run before setListener, which attaches listeners to the popup's views that are
        // created here.
        initPopupWindow();
        requestQuote();
    }

    /**
     * The dialog is built once and reused; only delId changes between calls, and the positive
     * button reads it through DoDel.
     */
    void showDelDialog(String id) {
        delId = id;
        if (delDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
            builder.setTitle("提示信息");
            builder.setMessage("你确定要删除该条提醒?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                DoDel();
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            delDialog = builder.create();
        }
        if (!delDialog.isShowing()) {
            delDialog.show();
        }
    }

    /**
     * Sends the delete with the common parameters plus "id"; on success onDelPriceRemindSucc
     * reloads the list.
     */
    void DoDel() {
        if (TextUtils.isEmpty(delId)) {
            return;
        }
        Map<String, Object> map = ApiParamsUtils.getJavaCommonParamMap();
        map.put("id", delId);
        mPresenter.reqDelPriceRemind(map);
    }

    @Override
    public void setListener() {
        // Only title-bar button id 2 closes the screen; other ids are ignored.
        cTitlebar.setOnClickListener((CTitleBar.OnTitleButtonClickListener) (buttonId) -> {
            if (buttonId == 2) {
                finish();
            }
        });

        // Opens the popup in add mode with empty fields and the price-up icon marked. Tapping
        // again while it is open closes it.
        rlAddPriceRemind.setOnClickListener(v -> {
            if (FeatureToggles.isClickAllowed()) {
                if (!popupWindow.isShowing()) {
                    operationType = DO_ADD;
                    reSetEdit();
                    reSetImg(iv_price_up);
                    popupWindow.showAtLocation((View) findViewById(R.id.ll_baseinfo), Gravity.BOTTOM, 0, 0);
                } else {
                    popupWindow.dismiss();
                }
            }
        });

        // The icon and its title both choose the same option, and so do the other three pairs
        // below.
        iv_price_up.setOnClickListener(v -> {
            setPriceUp();
        });
        tv_price_up_title.setOnClickListener(v -> {
            setPriceUp();
        });

        iv_price_down.setOnClickListener(v -> {
            setPriceDown();
        });
        tv_price_down_title.setOnClickListener(v -> {
            setPriceDown();
        });

        iv_daily_increases.setOnClickListener(v -> {
            setDailyIncreases();
        });
        tv_daily_increases_title.setOnClickListener(v -> {
            setDailyIncreases();
        });

        iv_day_fall.setOnClickListener(v -> {
            setDayFall();
        });
        tv_day_fall_title.setOnClickListener(v -> {
            setDayFall();
        });
    }

    /**
     * Each of these four setters marks one icon and writes the type and direction that the confirm
     * button sends.
     */
    void setPriceUp() {
        reSetImg(iv_price_up);
        type = 1;
        direction = 0;
    }

    void setPriceDown() {
        reSetImg(iv_price_down);
        type = 1;
        direction = 1;
    }

    void setDailyIncreases() {
        reSetImg(iv_daily_increases);
        type = 2;
        direction = 0;
    }

    void setDayFall() {
        reSetImg(iv_day_fall);
        type = 2;
        direction = 1;
    }

    @SuppressLint("WrongConstant")
    private void initPopupWindow() {
        // Inflated with a null parent, so the popup's own width and height set in the next line
        // decide its size.
        mpopupWindowView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_add_price_remind, null);
        popupWindow = new PopupWindow(mpopupWindowView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Each call replaces the previous soft-input mode, so only ADJUST_RESIZE stays in effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup gets a background drawable so that the outside-touch dismissal set below
        // works.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);

        btn_cancel = mpopupWindowView.findViewById(R.id.btn_cancel);
        btn_true = mpopupWindowView.findViewById(R.id.btn_true);

        iv_price_up = mpopupWindowView.findViewById(R.id.iv_price_up);
        iv_price_down = mpopupWindowView.findViewById(R.id.iv_price_down);
        iv_daily_increases = mpopupWindowView.findViewById(R.id.iv_daily_increases);
        iv_day_fall = mpopupWindowView.findViewById(R.id.iv_day_fall);

        et_daily_increases = mpopupWindowView.findViewById(R.id.et_daily_increases);
        et_day_fall = mpopupWindowView.findViewById(R.id.et_day_fall);
        et_price_up = mpopupWindowView.findViewById(R.id.et_price_up);
        et_price_down = mpopupWindowView.findViewById(R.id.et_price_down);

        tv_price_up_title = mpopupWindowView.findViewById(R.id.tv_price_up_title);
        tv_price_down_title = mpopupWindowView.findViewById(R.id.tv_price_down_title);
        tv_daily_increases_title = mpopupWindowView.findViewById(R.id.tv_daily_increases_title);
        tv_day_fall_title = mpopupWindowView.findViewById(R.id.tv_day_fall_title);

        // The four watchers share one pattern: set an input filter on the field, select the option
        // it belongs to, and store its text in value. Typing in a field therefore also switches
        // the chosen alert type.
        et_price_up.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setFilters replaces any earlier filter and affects later edits, not text already
                // in the field. Price fields use the symbol's digit count with an upper bound of
                // 100000000, and percentage fields use 2 decimals with an upper bound of 1000.
                onsSetDigit(et_price_up, 100000000, digit);
                setPriceUp();
                value = editable.toString();
            }
        });
        et_price_down.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onsSetDigit(et_price_down, 100000000, digit);
                setPriceDown();
                value = editable.toString();
            }
        });
        et_daily_increases.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onsSetDigit(et_daily_increases, 1000, 2);
                setDailyIncreases();
                value = editable.toString();
            }
        });
        et_day_fall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                onsSetDigit(et_day_fall, 1000, 2);
                setDayFall();
                value = editable.toString();
            }
        });


        btn_cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Sends the current type, direction and value for this symbol; in add mode it creates an
        // alert, and in edit mode it also sends editId and refuses a zero value.
        btn_true.setOnClickListener(v -> {

            // Empty text is rejected before any request is built; value is whatever text was typed
            // last.
            if (!TextUtils.isEmpty(value)) {
                Map<String, Object> map = ApiParamsUtils.getJavaCommonParamMap();
                map.put("symbol", symbol);
                map.put("type", type);
                map.put("direction", direction);

                if (type == 1) {
                    KNumberUtil.beautifulDouble(value, digit);
                }
                map.put("value", value);
                if (operationType == DO_ADD) {
                    mPresenter.reqSetPriceRemind(map);
                }
                if (operationType == DO_EDIT) {
                    map.put("id", editId);
                    // The zero check runs only when editing; adding sends the value as typed.
                    if (Double.parseDouble(value) != 0) {
                        mPresenter.reqEditPriceRemind(map);
                    } else {
                        showToastMessage("涨跌幅不能设置为0");
                    }

                }
            } else {
                showToastMessage("设置提醒相数值不能为空");
            }

        });
    }

    /**
     * Creates a new EditInputFilter each time it is called, using the given decimal count and
     * upper bound.
     */
    void onsSetDigit(EditText editText, double maxValue, int digit) {
        EditInputFilter filter = new EditInputFilter();
        filter.setPOINTER_LENGTH(digit);
        filter.setMAX_VALUE(maxValue);
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Unmarks all four icons and then marks the given one, so exactly one option looks selected.
     */
    void reSetImg(ImageView iv) {
        iv_price_up.setImageResource(R.mipmap.ic_account_unselected);
        iv_price_down.setImageResource(R.mipmap.ic_account_unselected);
        iv_daily_increases.setImageResource(R.mipmap.ic_account_unselected);
        iv_day_fall.setImageResource(R.mipmap.ic_account_unselected);
        iv.setImageResource(R.mipmap.ic_account_be_selected);
    }

    /**
     * Each setText fires that field's watcher, so afterwards value is empty and type and direction
     * are those of the last field cleared (day fall: 2 and 1) until the user picks or types.
     */
    void reSetEdit() {
        et_price_up.setText("");
        et_price_down.setText("");
        et_daily_increases.setText("");
        et_day_fall.setText("");
    }

    /**
     * Moves focus to the field and puts the cursor after its existing text.
     */
    void setEtToEdit(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void onSetPriceRemindSucc() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        showToastMessage("设置提醒成功");
        reSetEdit();
        reqReqPriceRemindList();
    }

    @Override
    public void onSetPriceRemindFail() {

    }

    /**
     * Asks for the alerts of this symbol; the reply may still hold rows for other symbols, which
     * the success callback drops.
     */
    public void reqReqPriceRemindList() {
        Map<String, Object> map = ApiParamsUtils.getJavaCommonParamMap();
        map.put("symbol", symbol);
        mPresenter.reqReqPriceRemindList(map);
    }

    @Override
    public void onGetPriceRemindListSucc(List<PriceRemindInfo> dataLists) {

        // Rows for other symbols are collected first and removed after the loop, so the list is
        // not changed while it is being indexed. For example, rows for A, B, A with symbol A leave
        // two rows.
        List<PriceRemindInfo> otherSymbolItems = new ArrayList<>();
        for (int i = 0; i < dataLists.size(); i++) {
            if (!dataLists.get(i).getSymbol().equals(symbol)) {


                otherSymbolItems.add(dataLists.get(i));
            }
            // Every row, including those about to be dropped, gets the screen's digit count so
            // that the adapter formats prices the same way.
            dataLists.get(i).setDigit(digit);
        }
        dataLists.removeAll(otherSymbolItems);

        // The empty-state title shows only when no row for this symbol is left.
        tvEmptyTittle.setVisibility(dataLists.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setList(dataLists);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPriceRemindListFail() {
        showToastMessage("获取价格提醒列表错误");
    }

    @Override
    public void onDelPriceRemindSucc() {
        reqReqPriceRemindList();
    }

    @Override
    public void onPriceInfo(ClosePriceModel model) {
        // A null model leaves the price and change fields unchanged, and live quotes keep being
        // ignored until a model arrives.
        if (model == null) return;
        this.mPriceModel = model;
        tvPrice.setText(NumberFormatter.format(model.getBid(), model.getDigits()));
        updateZdf(model.getBid(), model.getDigits());
    }

    /**
     * 请求一下报价
     */
    private void requestQuote() {
        // No quote subscription is sent if the symbol is unknown to ProfitSymbolUtils.
        quoteInfo = ProfitSymbolUtils.getSymbolQuoteInfo(symbol, symbolcn);
        if (quoteInfo == null) return;
        SymbolItem tradeProductsInfo = ProfitSymbolUtils.getSymbolConfigInfo(quoteInfo.getSymbol());

        // The set holds the symbol plus its margin and profit currencies when they are configured;
        // duplicates collapse, so a currency equal to the symbol is sent once.
        Set<String> needQuoteSymbols = new HashSet<>();
        if (null != tradeProductsInfo) {
            if (null != tradeProductsInfo.getMarginCurrency()) {
                needQuoteSymbols.add(tradeProductsInfo.getMarginCurrency());
            }
            if (null != tradeProductsInfo.getProfitCurrency()) {
                needQuoteSymbols.add(tradeProductsInfo.getProfitCurrency());
            }
        }
        needQuoteSymbols.add(quoteInfo.getSymbol());

        // Message type 2 carries the JSON of the requested symbols; replies come back as
        // QuoteRequestEvent through EventBus.
        SocketThreadManager.getInstance().sendMsg(2, new QuoteModel(needQuoteSymbols).getModelJson(), mMyHandler);
    }

    /**
     * 接受订阅的消息
     *
     * @param event
     */
    @Subscribe
    public void onEvent(QuoteRequestEvent event) {
        // EventBus may deliver on another thread, so the whole batch is handled on the handler's
        // thread, one quote at a time in list order.
        mMyHandler.post(() -> {
            if (event != null && event.getQuotes() != null && event.getQuotes().size() > 0) {
                int size = event.getQuotes().size();
                for (int i = 0; i < size; i++) {
                    updateData((SymbolQuoteInfo) event.getQuotes().get(i));
                }
            }
        });
    }

    /**
     * Quotes for other symbols are ignored; the match ignores case. Any exception while updating
     * is printed and then dropped, so one bad quote does not stop the batch.
     */
    private void updateData(SymbolQuoteInfo quoteInfo) {
        if (quoteInfo == null) return;
        try {
            if (symbol.equalsIgnoreCase(quoteInfo.getSymbol())) {
                this.mLastQuoteInfo = quoteInfo;
                updateCurPrice(quoteInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面关闭时发出SocketRequestQuoteEvent
     */
    @Override
    public void finish() {
        // After the activity finishes it posts SocketRequestQuoteEvent so other subscribers can
        // act on the screen closing.
        super.finish();
        EventBus.getDefault().post(new SocketRequestQuoteEvent());
    }

    /**
     * 更新实时价格
     *
     * @param curInfo
     */
    private void updateCurPrice(SymbolQuoteInfo curInfo) {
        // Reads the stored model into a local and returns early if it is null; the rest still uses
        // the field directly.
        ClosePriceModel model = this.mPriceModel;
        try {
            if (model != null) {

                // 当前价比今日最高价高，那么这个价格就是当今日最高价格
                if (curInfo.getBid() > mPriceModel.getTodayHigh()) {
                    // The day's high and low are adjusted from the bid in memory only; one tick
                    // can move only one of them because of the else-if.
                    mPriceModel.setTodayHigh(curInfo.getBid());
                } else if (curInfo.getBid() < mPriceModel.getTodayLow()) {
                    mPriceModel.setTodayLow(curInfo.getBid());
                }

                // Change against the previous close; for a bid of 101.5 and a close of 100 this
                // gives 1.5 and 1.50 percent. updateZdf below writes both fields again.
                double value = curInfo.getBid() - mPriceModel.getYesterdayClose();
                tvZf.setText(NumberFormatter.format(value, mPriceModel.getDigits()));
                tvZdPercent.setText(NumberFormatter.format(value * 100 / mPriceModel.getYesterdayClose(), 2));
                tvPrice.setText(NumberFormatter.format(curInfo.getBid(), curInfo.getDigit()));

                // The span is built from the text already formatted with the quote's own digit
                // count.
                String text = tvPrice.getText().toString();
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                double changeValue = 0;
                // Compares the bid with the stored last quote; with no last quote the change stays
                // 0 and no color span is added.
                if (null != mLastQuoteInfo) {
                    changeValue = curInfo.getBid() - mLastQuoteInfo.getBid();
                }
                // Only the final character is colored: rise color for a positive change, fall
                // color for a negative one, none for zero.
                if (changeValue > 0) {
                    builder.setSpan(riseSpan, text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else if (changeValue < 0) {
                    builder.setSpan(fallSpan, text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tvPrice.setText(builder);

                // Formats the change with the model's digit count, not the quote's.
                updateZdf(curInfo.getBid(), mPriceModel.getDigits());
            }
        } catch (Exception e) {

        }
    }

    /**
     * 刷新页面上的涨跌幅
     * @param newPrice
     * @param newDigit
     */
    public void updateZdf(double newPrice, int newDigit) {
        // Needs mPriceModel to be set; both callers make sure of this. A previous close of 0 would
        // divide by zero in the percentage.
        double yesterday = mPriceModel.getYesterdayClose();
        Double temp = newPrice - yesterday;
        // For a price of 98 and a close of 100, temp is -2, the percentage is -2.00%, the text is
        // green and the down arrow is shown.
        String formatChange = KNumberUtil.beautifulDouble(temp, newDigit);
        if (temp >= 0) {
            tvZf.setText(formatChange);
            tvZdPercent.setText("" + Utils.doubleDecimal(temp * 100d / yesterday, 2) + "%");
        } else if (temp < 0) {
            tvZf.setText(formatChange);
            tvZdPercent.setText("" + Utils.doubleDecimal(temp * 100d / yesterday, 2) + "%");
        }
        // A positive change shows the up arrow and red text; zero sets the neutral color and
        // leaves the last arrow in place; a negative change shows the down arrow and green text.
        if (temp > 0) {
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_price_up), null);
            tvZf.setTextColor(getResources().getColor(R.color.red_tag_color));
            tvZdPercent.setTextColor(getResources().getColor(R.color.red_tag_color));
        } else if (temp == 0) {
            tvZf.setTextColor(getResources().getColor(R.color.equal_tag_color));
            tvZdPercent.setTextColor(getResources().getColor(R.color.equal_tag_color));
        } else {
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_price_down), null);
            tvZf.setTextColor(getResources().getColor(R.color.green_tag_color));
            tvZdPercent.setTextColor(getResources().getColor(R.color.green_tag_color));
        }
    }

    /**
     * Token失效
     */
    @Override
    public void handlerTokenDisable() {

    }

    /**
     * Sends the symbol read from the intent; the reply reaches onPriceInfo.
     */
    private void reqYesDayData() {
        mPresenter.reqPriceInfo(symbol);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
