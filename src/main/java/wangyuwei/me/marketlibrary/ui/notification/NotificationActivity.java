/*
 * Screen for editing one stock's alert settings. start() puts the symbol in the intent; initData
 * reads it, takes app type and API key from AppPrefs, and creates a NotificationPresenter. The
 * presenter reports back through the NotificationCallback methods (switch status, recent prices,
 * stock info), which fill the views. Toggles update the int flags, and the frequency comes from
 * FrequencyDialog. Both the close button and back call submitSettings, which clears switches that
 * have no threshold, posts a string map through the presenter and gets its result in onPostResult.
 */
package wangyuwei.me.marketlibrary.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.util.AppPrefs;
import wangyuwei.me.marketlibrary.util.NumberFormatter;
import wangyuwei.me.marketlibrary.util.ToastUtil;
import wangyuwei.me.marketlibrary.data.utils.HSNameHelper;
import wangyuwei.me.marketlibrary.entity.notification.NtfInfoPostEntity;
import wangyuwei.me.marketlibrary.entity.notification.NtfLowHighPriceEntity;
import wangyuwei.me.marketlibrary.entity.notification.NtfSwitchStatusEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseMarketActivity;

public class NotificationActivity extends BaseMarketActivity implements View.OnClickListener, TextView.OnEditorActionListener,
        NotificationItemView.OnNotificationToggleListener, NotificationPresenter.NotificationCallback{

    /**
     * Each flag is 1 for on and 0 for off. The flags start at 0, are set by onNotificationToggle,
     * and submitSettings can only force them to 0. frequency holds the last value from the server
     * or the dialog.
     */
    private int upPriceFlag,//上限价格开启标志
    downPriceFlag,//下限价格开启标志
    dayDeclineFlag,    //当日跌幅开启标志
    announceFlag,        //公告开启标志
    frequency,    //频率
    researchFlag;        //报告开启标志

    private EditText raiseLimitEdit, declineLimitEdit, pcpLimitEdit, recentHighEdit, recentLowEdit;

    private NtfStockUpDownDetails riseDetails, fallDetails;
    private RelativeLayout frequencyLayout;
    private TextView frequencyText, recentHighPriceText, recentLowPriceText, stockNameText,
            tvNowPrice, tvRaiseDownLimit;
    private ImageView closeButton;
    private FrequencyDialog frequencyDialog;
    private LinearLayout rootLayout, itemsLayout;
    private NotificationItemView upPriceView, downPriceView, dayDeclineView, announcementView, researchView;
    /**
     * Decimal places for formatted prices. The value is 4 until showStockInfo replaces it, so
     * anything formatted earlier uses 4 places.
     */
    private int pricePrecision = 4;

    /**
     * Counts failed posts reported to onPostResult.
     */
    private int errorCount = 0;

    /**
     * symbol keeps the form received from the intent; the presenter and the posted map get its
     * transferToHS form.
     */
    private String symbol, appType, apiKey;
    private NotificationPresenter presenter;

    private ProgressBar pbPost;
    private TextView tvRiseUnit, tvFallUnit;

    /**
     * 跳转到通知设置页面
     *
     * @param symbol  股票symbol
     */
    public static void start(Context context, String symbol) {
        Intent intent = new Intent(context, NotificationActivity.class);
        Bundle bundle = new Bundle();
        // initData reads this extra under the same key without a check, so this screen must be
        // started through this method.
        bundle.putString("ntf_symbol", symbol);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.notification);
        itemsLayout = (LinearLayout) findViewById(R.id.ll_ntf_items);
        closeButton = (ImageView) findViewById(R.id.img_ntf_close);

        riseDetails = (NtfStockUpDownDetails) findViewById(R.id.ntf_stock_rise_details);
        fallDetails = (NtfStockUpDownDetails) findViewById(R.id.ntf_stock_fall_details);

        upPriceView = (NotificationItemView) findViewById(R.id.niv_upPrice);
        downPriceView = (NotificationItemView) findViewById(R.id.niv_downPrice);
        dayDeclineView = (NotificationItemView) findViewById(R.id.niv_day_decline);
        announcementView = (NotificationItemView) findViewById(R.id.niv_announcement);
        researchView = (NotificationItemView) findViewById(R.id.niv_research);
        frequencyLayout = (RelativeLayout) findViewById(R.id.rl_ntf_frequency);
        frequencyText = (TextView) findViewById(R.id.tv_ntf_frequency);

        // The rise and fall detail views reuse the same layout ids, so each field is looked up
        // inside its own container rather than through the activity.
        raiseLimitEdit = (EditText) riseDetails.findViewById(R.id.et_stock_up_price);
        declineLimitEdit = (EditText) fallDetails.findViewById(R.id.et_stock_up_price);
        recentHighEdit = (EditText) riseDetails.findViewById(R.id.et_stock_recent);
        recentLowEdit = (EditText) fallDetails.findViewById(R.id.et_stock_recent);
        pcpLimitEdit = (EditText) dayDeclineView.findViewById(R.id.et_day_deline);

        recentHighPriceText = (TextView) riseDetails.findViewById(R.id.tv_stock_recent_price);
        recentLowPriceText = (TextView) fallDetails.findViewById(R.id.tv_stock_recent_price);

        stockNameText = (TextView) findViewById(R.id.tv_stock_name);

        tvNowPrice = (TextView) findViewById(R.id.tv_now_price);
        tvRaiseDownLimit = (TextView) findViewById(R.id.tv_raise_down_limit);
        tvRiseUnit = (TextView) riseDetails.findViewById(R.id.tv_up_price_unit);
        tvFallUnit = (TextView) fallDetails.findViewById(R.id.tv_up_price_unit);

        pbPost = (ProgressBar) findViewById(R.id.pb_post);

        upPriceView.setOnNotificationClickListener(this);
        downPriceView.setOnNotificationClickListener(this);
        dayDeclineView.setOnNotificationClickListener(this);
        announcementView.setOnNotificationClickListener(this);
        researchView.setOnNotificationClickListener(this);

        closeButton.setOnClickListener(this);
        frequencyLayout.setOnClickListener(this);

        // The global focus listener adds the tap-to-hide-keyboard click listeners only once the
        // keyboard has first appeared.
        registerFocusListener();
        recentHighEdit.setOnEditorActionListener(this);
        recentLowEdit.setOnEditorActionListener(this);

        // Typing a day count asks the presenter for the matching recent price, with 0 for the high
        // side and 1 for the low side. The watchers also fire on setText, so text filled in by
        // onSwitchStatusLoaded or setRecentHighPrice reaches the presenter too; they rely on the
        // presenter created in initData.
        recentHighEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.onPriceDayChanged(s, 0);
            }
        });

        recentLowEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.onPriceDayChanged(s, 1);
            }
        });

        // Focusing any threshold field turns its alert switch on; the limit field and the
        // recent-day field of one side share a single switch.
        bindFocusToggle(raiseLimitEdit, upPriceView);
        bindFocusToggle(declineLimitEdit, downPriceView);
        bindFocusToggle(pcpLimitEdit, dayDeclineView);
        bindFocusToggle(recentHighEdit, upPriceView);
        bindFocusToggle(recentLowEdit, downPriceView);

        riseDetails.setEditextChangeListener(6);
        fallDetails.setEditextChangeListener(6);
    }

    /**
     * Losing focus does nothing, so a switch turned on by focus stays on until the user turns it
     * off or submitSettings clears it for empty input.
     */
    private void bindFocusToggle(EditText editText, final NotificationItemView itemView) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    itemView.setToggleViewStatus(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        //        获取所传递的值symbol
        symbol = getIntent().getExtras().getString("ntf_symbol");
        // Missing preferences give empty strings; app_type is posted as is and the key is passed
        // on to postSettings.
        appType = AppPrefs.getInstance().getString("app_type", "");
        apiKey = AppPrefs.getInstance().getString("api_key", "");

        // The presenter gets the converted symbol, while the field keeps the unconverted one for
        // the name line in showStockInfo.
        presenter = new NotificationPresenter(this, HSNameHelper.transferToHS(symbol));
        presenter.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected boolean needTimer() {
        return false;
    }

    @Override
    protected void dealTimerBusiness() {
    }

    /**
     * Maps the toggled view's id to its flag as 1 or 0 and ignores other ids. Only the flags
     * change here; nothing is posted until the screen closes.
     */
    @Override
    public void onNotificationToggle(View view, boolean checked) {
        int id = view.getId();
        if (id == R.id.niv_upPrice) {
            upPriceFlag = checked ? 1 : 0;
        } else if (id == R.id.niv_downPrice) {
            downPriceFlag = checked ? 1 : 0;
        } else if (id == R.id.niv_day_decline) {
            dayDeclineFlag = checked ? 1 : 0;
        } else if (id == R.id.niv_announcement) {
            announceFlag = checked ? 1 : 0;
        } else if (id == R.id.niv_research) {
            researchFlag = checked ? 1 : 0;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close saves and leaves in one step; finish runs right away, before the post result
        // arrives.
        if (id == R.id.img_ntf_close) {
            submitSettings();
            finish();
        } else if (id == R.id.rl_ntf_frequency) {
            // The dialog is created once and reused; its selection and listener are set again on
            // each show so it starts from the current frequency.
            if (frequencyDialog == null) {
                frequencyDialog = new FrequencyDialog(this);
            }
            frequencyDialog.show();
            frequencyDialog.setContext(this);
            frequencyDialog.setSelectedFrequency(frequency);
            frequencyDialog.setOnFrequencySelectedListener(new FrequencyDialog.OnFrequencySelectedListener() {

                @Override
                public void onFrequencySelected(int type) {
                    // Types 1 to 3 update the label; any other type is still stored in frequency
                    // but leaves the label unchanged.
                    frequency = type;

                    switch (type) {
                        case 1:
                            frequencyText.setText(R.string.text_ntf_only_one);
                            break;
                        case 2:
                            frequencyText.setText(R.string.text_ntf_day_one);
                            break;

                        case 3:
                            frequencyText.setText(R.string.text_ntf_always);
                            break;
                    }
                }
            });
        } else if (id == R.id.notification || id == R.id.ll_ntf_items) {
            // These taps only reach here after registerFocusListener has attached the listeners.
            hideKeyboard(v);
        }
    }

    /**
     * Hides the soft keyboard through the clicked view's window token, then clears focus inside
     * rootLayout so no edit field keeps it.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        rootLayout.clearFocus();
    }

    private int softKeyboardHeight;

    //注册焦点变化事件
    private void registerFocusListener() {
        rootLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver
                .OnGlobalFocusChangeListener() {

            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {

                // The gap between the window root height and rootLayout's height is taken as the
                // keyboard height. For example, 1920 and 1100 give 820, which is above 45, so
                // background taps start hiding the keyboard. Once set, the listeners stay
                // attached.
                softKeyboardHeight = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
                if (softKeyboardHeight > 45) {
                    rootLayout.setOnClickListener(NotificationActivity.this);
                    itemsLayout.setOnClickListener(NotificationActivity.this);
                }
            }
        });
    }

    @Override
    public void onSwitchStatusLoaded(int status, NtfSwitchStatusEntity entity) {
        // A status of 0 reads entity's code, so it expects a non-null entity. A non-zero status
        // shows a network toast but still fills the views from any entity it was given.
        if (status == 0) {
            if (entity.getCode() == 200) {
            }
        } else {
            ToastUtil.show(this, "网络不给力哦,稍后重试");
        }
        if (entity != null) {
            upPriceView.setToggleViewStatus(entity.getData().getUpPriceFlag() == 1);
            downPriceView.setToggleViewStatus(entity.getData().getDownPriceFlag() == 1);
            dayDeclineView.setToggleViewStatus(entity.getData().getDayDeclineFlag() == 1);
            announcementView.setToggleViewStatus(entity.getData().getAnnounceFlag() == 1);
            researchView.setToggleViewStatus(entity.getData().getResearchFlag() == 1);
            tvRiseUnit.setText(entity.getData().getPriceUnit());
            tvFallUnit.setText(entity.getData().getPriceUnit());

            // A recent day of "" or "0" means unset, so the edit and the price text keep their
            // current content.
            if (!entity.getData().getRecentHighPriceDay().equals("") &&
                    !entity.getData().getRecentHighPriceDay().equals("0")) {
                recentHighEdit.setText(entity.getData().getRecentHighPriceDay());
                recentHighPriceText.setText(entity.getData().getRecentHighPrice() + "");
            }

            if (!entity.getData().getRecentLowPriceDay().equals("") &&
                    !entity.getData().getRecentLowPriceDay().equals("0")) {
                recentLowEdit.setText(entity.getData().getRecentLowPriceDay());
                recentLowPriceText.setText(entity.getData().getRecentLowPrice() + "");
            }

            entity.getData().getRaiseLimit();
            // A non-empty limit must parse as a double. It is reformatted to pricePrecision
            // places, so the precision from showStockInfo applies only if that call came first.
            raiseLimitEdit.setText(!entity.getData().getRaiseLimit().isEmpty() ?
                    NumberFormatter.format(Double.parseDouble(entity.getData().getRaiseLimit()),
                            pricePrecision) :
                    "");
            declineLimitEdit.setText(!entity.getData().getDeclineLimit().isEmpty() ?
                    NumberFormatter.format(Double.parseDouble(entity.getData().getDeclineLimit()),
                            pricePrecision) : "");

            // The percentage limit is filled in only while its switch is on.
            if (entity.getData().getDayDeclineFlag() == 1) {
                pcpLimitEdit.setText(entity.getData().getPcpLimit());
            }

            // Frequencies 0 to 3 pick a label; other values leave the label as it is but are still
            // kept in frequency.
            switch (entity.getData().getFrequency()) {
                case 0:
                    frequencyText.setText(R.string.text_ntf_no);
                    break;
                case 1:
                    frequencyText.setText(R.string.text_ntf_only_one);
                    break;
                case 2:
                    frequencyText.setText(R.string.text_ntf_day_one);
                    break;

                case 3:
                    frequencyText.setText(R.string.text_ntf_always);
                    break;
            }
            frequency = entity.getData().getFrequency();
        }
    }

    @Override
    public void onLowPriceLoaded(NtfLowHighPriceEntity entity) {
        // Formats with the current pricePrecision, which is 4 until showStockInfo sets it.
        double price = entity.getData().getLowPrice();
        recentLowPriceText.setText(NumberFormatter.format(price, pricePrecision));
    }

    @Override
    public void onHighPriceLoaded(NtfLowHighPriceEntity entity) {
        double price = entity.getData().getHighPrice();
        recentHighPriceText.setText(NumberFormatter.format(price, pricePrecision));

    }

    @Override
    public void onPostResult(int status, NtfInfoPostEntity entity) {
        // The screen has already closed when the reply comes: any code other than 200 shows the
        // same toast as a failed post.
        if (status == 0) {
            if (entity.getCode() == 200) {
                finish();
            } else {
                ToastUtil.show(this, "网络异常,设置未成功 :-<");
            }
        } else {
            // errorCount starts at 0 and only grows, so the first failed post already reaches the
            // branch that finishes and shows the toast.
            errorCount++;
            if (errorCount >= 1) {
                finish();
                ToastUtil.show(this, "网络异常,设置未成功 :-<");
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setRecentHighPrice(String price) {
        recentHighEdit.setText(price);
    }

    @Override
    public void setRecentLowPrice(String price) {
        recentLowEdit.setText(price);
    }

    @Override
    public void showStockInfo(String name, String price, String riseAndDown,
                              int pricePricision) {
        // The precision is stored before any formatting below and is passed to both detail views
        // for their own input.
        this.pricePrecision = pricePricision;
        riseDetails.setPricePricision(pricePricision);
        fallDetails.setPricePricision(pricePricision);
        // The symbol is dropped when name and symbol together exceed 15 characters; for example, a
        // 10-character name with a 6-character symbol gives 16, so only the name is shown.
        if (name.length() + symbol.length() > 15) {
            stockNameText.setText(name);
        } else {
            stockNameText.setText(name + "(" + symbol + ")");
        }
        // Both price and riseAndDown must parse as doubles here and below.
        tvNowPrice.setText(NumberFormatter.format(Double.parseDouble(price), pricePricision));
        tvRaiseDownLimit.setText(riseAndDown + "%");
        // A negative change colors both texts green (34, 199, 97); zero or a positive change
        // colors them red (244, 66, 66).
        tvNowPrice.setTextColor(Double.parseDouble(riseAndDown) < 0 ? Color.rgb(34, 199, 97) : Color
                .rgb(244, 66, 66));
        tvRaiseDownLimit.setTextColor(Double.parseDouble(riseAndDown) < 0 ? Color.rgb(34, 199, 97)
                : Color.rgb
                (244, 66, 66));
    }

    @Override
    public void setOptionalVisible(boolean supported) {
        // Hides the announcement and research rows when they are unsupported; a later call with
        // true does not show them again.
        if (!supported) {
            announcementView.setVisibility(View.GONE);
            researchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearRecentHigh(boolean isHkUs) {
        // Empties the recent high price so the field shows its hint. This empty text is what
        // submitSettings then posts.
        recentHighPriceText.setText("");
        recentHighPriceText.setHint(recentHighPriceText.getHint());
    }

    @Override
    public void clearRecentLow(boolean isHkUs) {
        recentLowPriceText.setText("");
        recentLowPriceText.setHint(recentLowPriceText.getHint());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the keyboard hides it; returning false lets the default editor action still run.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(v);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back saves the settings the same way as the close button.
        submitSettings();
        finish();
    }

    /**
     * A switch is forced off when every related input is empty or zero, so an alert with no
     * threshold is never saved as on. Non-numeric text such as "." in a limit field counts
     * as zero.
     */
    private void submitSettings() {
        //如果没有任何输入，认为清空，全部保存被设为未选中
        if (((raiseLimitEdit.getText().toString().isEmpty() || parseLimit(raiseLimitEdit
                .getText().toString()) == 0) &&
                (recentHighEdit.getText().toString().isEmpty() || recentHighEdit.getText()
                        .toString().equals("0")))) {
            // Example: a raise limit of "0.00" parses to 0 and an empty recent-high field passes,
            // so this switch is sent as off even if it was on. The day field is compared as text,
            // so "00" counts as set.
            upPriceFlag = 0;
        }

        if ((declineLimitEdit.getText().toString().isEmpty() || parseLimit
                (declineLimitEdit.getText().toString()) == 0) &&
                (recentLowEdit.getText().toString().isEmpty() ||
                        recentLowEdit.getText().toString().equals("0"))) {
            downPriceFlag = 0;
        }

        // The daily percentage switch depends only on its own field.
        if (pcpLimitEdit.getText().toString().isEmpty() || parseLimit(pcpLimitEdit
                .getText()
                .toString())
                == 0) {
            dayDeclineFlag = 0;
        }

        // Every value goes as a string. Empty edits are posted as empty strings, while the two
        // recent-day entries are left out when they are empty or "0".
        Map<String, String> options = new HashMap<>();
        options.put("app_type", appType);
        options.put("symbol", HSNameHelper.transferToHS(symbol));
        options.put("raise_limit", raiseLimitEdit.getText().toString());
        options.put("decline_limit", declineLimitEdit.getText().toString());
        options.put("pcp_limit", pcpLimitEdit.getText().toString());
        options.put("frequency", frequency + "");
        options.put("announce_flag", announceFlag + "");//公告
        options.put("report_flag", researchFlag + "");//报告
        // These send the displayed recent price text, which is empty after clearRecentHigh or
        // clearRecentLow.
        options.put("recent_day_high_price", recentHighPriceText.getText().toString());
        options.put("recent_day_low_price", recentLowPriceText.getText().toString());
        if (!recentHighEdit.getText().toString().isEmpty() && !recentHighEdit.getText().toString()
                .equals
                        ("0"))
            options.put("recent_high_price_day", recentHighEdit.getText().toString());
        if (!recentLowEdit.getText().toString().isEmpty() && !recentLowEdit.getText().toString()
                .equals
                        ("0"))
            options.put("recent_low_price_day", recentLowEdit.getText().toString());
        // Switches are sent as "0" or "1" after the clearing above.
        options.put("raise_limit_switch", upPriceFlag + "");
        options.put("decline_limit_switch", downPriceFlag + ""); //0 關 1 開
        options.put("pcp_limit_switch", dayDeclineFlag + ""); //0 關 1 開

        // The outcome comes back through onPostResult.
        presenter.postSettings(apiKey, options);
    }

    /**
     * Returns 0 instead of throwing, so text that is not a number behaves like an empty entry.
     */
    private static double parseLimit(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * Lets the watchers above override only onTextChanged.
     */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
