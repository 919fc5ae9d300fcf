/*
 * Lets the user view and edit the alert settings for one stock symbol, and posts them when the
 * screen is left. A NotificationPresenter loads the quote, the saved switch states and the recent
 * high and low prices, and fills the fields through the view callbacks here. Toggles in each
 * NotificationItemView set the int switch fields through onToggle, and the frequency dialog sets
 * frequency. The close icon, the finish text and the back key all run submitSettings, which reads
 * every field, turns off limit switches whose inputs are empty, and posts one body through the
 * presenter with the saved token.
 */
package com.zaltenia.marketlibrary.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import com.zaltenia.marketlibrary.util.PrefsManager;
import com.zaltenia.marketlibrary.util.ToastUtils;
import wangyuwei.me.marketlibrary.data.utils.HSNameHelper;
import com.zaltenia.marketlibrary.entity.notification.NtfInfoPostEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfLowHighPriceEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfPostBodyEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfSwitchStatusEntity;
import wangyuwei.me.marketlibrary.ui.base.BaseMarketActivity;

public class NotificationActivity extends BaseMarketActivity implements View.OnClickListener, TextView.OnEditorActionListener,
        NotificationItemView.OnNotificationClickListener, NotificationPresenter.NotificationView {

    private RelativeLayout frequencyLayout;
    private ImageView closeImage;
    private NotificationItemView upPriceItem, downPriceItem, dayDeclineItem, announcementItem, researchItem;
    private EditText riseLimitEdit, fallLimitEdit, recentHighEdit, recentLowEdit, dayDeclineEdit;
    private TextView nowPriceText, limitText, limitDetailText, riseUnitText, fallUnitText, finishText;
    private TextView recentHighPriceText, recentLowPriceText, stockNameText, stockSymbolText;
    private LinearLayout rootLayout, itemsLayout;
    private NotificationPresenter presenter;
    private FrequencyDialog frequencyDialog;
    private TextView frequencyText;
    /**
     * Alert frequency code, from the dialog or from loaded settings; codes 0 to 3 pick the four
     * labels in showSwitchStatus, and the value is posted as is.
     */
    private int frequency;
    private String appType;
    /**
     * Each switch holds 1 for on and 0 for off. They start at 0 and change only through onToggle,
     * and submitSettings may force the three limit switches to 0 before posting.
     */
    private int declineLimitSwitch, raiseLimitSwitch, pcpLimitSwitch, reportFlag, announceFlag;
    private NtfStockUpDownDetails riseDetails, fallDetails;
    /**
     * Height difference between the window root and rootLayout, recomputed on every focus change.
     */
    private int keyboardOffset;
    private int postFailCount = 0;
    /**
     * Read from PrefsManager in initData and passed unchanged to postSettings.
     */
    private String token;
    private ProgressBar postProgressBar;


    private String symbol;
    /**
     * Decimal places NumberFormatter uses for prices; it stays 4 until showStockQuote passes the
     * quote's own precision.
     */
    private int pricePrecision = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.notification);
        itemsLayout = (LinearLayout) findViewById(R.id.ll_ntf_items);
        closeImage = (ImageView) findViewById(R.id.img_ntf_close);
        riseDetails = (NtfStockUpDownDetails) findViewById(R.id.ntf_stock_rise_details);
        fallDetails = (NtfStockUpDownDetails) findViewById(R.id.ntf_stock_fall_details);
        upPriceItem = (NotificationItemView) findViewById(R.id.niv_upPrice);
        downPriceItem = (NotificationItemView) findViewById(R.id.niv_downPrice);
        dayDeclineItem = (NotificationItemView) findViewById(R.id.niv_day_decline);
        announcementItem = (NotificationItemView) findViewById(R.id.niv_announcement);
        researchItem = (NotificationItemView) findViewById(R.id.niv_research);
        frequencyLayout = (RelativeLayout) findViewById(R.id.rl_ntf_frequency);
        frequencyText = (TextView) findViewById(R.id.tv_ntf_frequency);
        // Both detail views hold children with the same ids, so each edit and text is looked up
        // inside its own container, riseDetails or fallDetails, not in the activity.
        riseLimitEdit = (EditText) riseDetails.findViewById(R.id.et_stock_up_price);
        fallLimitEdit = (EditText) fallDetails.findViewById(R.id.et_stock_up_price);
        recentHighEdit = (EditText) riseDetails.findViewById(R.id.et_stock_recent);
        recentLowEdit = (EditText) fallDetails.findViewById(R.id.et_stock_recent);
        dayDeclineEdit = (EditText) dayDeclineItem.findViewById(R.id.et_day_deline);
        recentHighPriceText = (TextView) riseDetails.findViewById(R.id.tv_stock_recent_price);
        recentLowPriceText = (TextView) fallDetails.findViewById(R.id.tv_stock_recent_price);
        stockNameText = (TextView) findViewById(R.id.tv_stock_name);
        stockSymbolText = (TextView) findViewById(R.id.tv_stock_symbol);
        nowPriceText = (TextView) findViewById(R.id.tv_now_price);
        limitText = (TextView) findViewById(R.id.tv_raise_down_limit);
        limitDetailText = (TextView) findViewById(R.id.tv_raise_down_er_du);
        riseUnitText = (TextView) riseDetails.findViewById(R.id.tv_up_price_unit);
        fallUnitText = (TextView) fallDetails.findViewById(R.id.tv_up_price_unit);
        postProgressBar = (ProgressBar) findViewById(R.id.pb_post);
        finishText = (TextView) findViewById(R.id.tv_ntf_finish);

        upPriceItem.setOnNotificationClickListener(this);
        downPriceItem.setOnNotificationClickListener(this);
        dayDeclineItem.setOnNotificationClickListener(this);
        announcementItem.setOnNotificationClickListener(this);
        researchItem.setOnNotificationClickListener(this);

        closeImage.setOnClickListener(this);
        frequencyLayout.setOnClickListener(this);
        finishText.setOnClickListener(this);
        listenGlobalFocus();
        recentHighEdit.setOnEditorActionListener(this);
        recentLowEdit.setOnEditorActionListener(this);

        // Passes each change of the day count to the presenter; 0 here and 1 in the next watcher
        // tell the high and low edits apart.
        recentHighEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setRecentDay(s, 0);
            }
        });
        recentLowEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setRecentDay(s, 1);
            }
        });

        // Focusing any input turns on the row it belongs to. The recent-day edits map to the up
        // and down price rows because they are found inside riseDetails and fallDetails.
        bindFocusToggle(riseLimitEdit,upPriceItem);
        bindFocusToggle(fallLimitEdit,downPriceItem);
        bindFocusToggle(dayDeclineEdit,dayDeclineItem);
        bindFocusToggle(recentHighEdit,upPriceItem);
        bindFocusToggle(recentLowEdit,downPriceItem);

        riseDetails.setEditextChangeListener(6);
        fallDetails.setEditextChangeListener(6);
    }

    /**
     * Only gaining focus turns the toggle on; losing focus leaves it as it is, so the user can
     * still switch it off by hand.
     */
    private void bindFocusToggle(final EditText editText, final NotificationItemView itemView) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean b) {
                if(b){
                    itemView.setToggleViewStatus(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // getExtras() expects the intent that start() builds, with the symbol under ntf_symbol.
        // The raw symbol is kept for display, and the presenter gets the HSNameHelper form.
        symbol = getIntent().getExtras().getString("ntf_symbol");
        appType = PrefsManager.getInstance().getString("app_type", "");
        token = PrefsManager.getInstance().getString("token", "");
        presenter = new NotificationPresenter(this,HSNameHelper.transferToHS(symbol));
        presenter.load();

    }

    @Override
    protected boolean needTimer() {
        return false;
    }

    @Override
    protected void dealTimerBusiness() {

    }

    /**
     * Maps the row's id to its switch field, storing 1 for open and 0 for closed; any other id is
     * ignored. The values are sent only when submitSettings runs.
     */
    @Override
    public void onToggle(View view, boolean isOpen) {
        int id = view.getId();
        if (id == R.id.niv_upPrice) {
            raiseLimitSwitch = isOpen ? 1 : 0;
        } else if (id == R.id.niv_downPrice) {
            declineLimitSwitch = isOpen ? 1 : 0;
        } else if (id == R.id.niv_day_decline) {
            pcpLimitSwitch = isOpen ? 1 : 0;
        } else if (id == R.id.niv_announcement) {
            announceFlag = isOpen ? 1 : 0;
        } else if (id == R.id.niv_research) {
            reportFlag = isOpen ? 1 : 0;
        }

    }

    /**
     * The close icon and the finish text both post the settings and then finish, the same as the
     * back key.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_ntf_close) {
            submitSettings();
            finish();
        } else if (id == R.id.tv_ntf_finish) {
            submitSettings();
            finish();
        } else if (id == R.id.rl_ntf_frequency) {
            // The dialog is built once and reused, and its listener is set again each time it
            // opens.
            if (frequencyDialog == null) {
                frequencyDialog = new FrequencyDialog(this);
            }
            frequencyDialog.show();
            frequencyDialog.setParentView(this);
            frequencyDialog.setSelectedFrequency(frequency);
            frequencyDialog.setOnFrequencySelectedListener(new FrequencyDialog.OnFrequencySelectedListener() {
                @Override
                public void onFrequencySelected(int status) {
                    frequency = status;
                    // Only 1, 2 and 3 change the label; any other status still updates frequency
                    // but keeps the old text.
                    switch (status) {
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
        } else if (id == R.id.ll_ntf_items) {
            // Background taps reach this branch only after listenGlobalFocus has attached this
            // listener to the two layouts.
            hideKeyboard(view);
        } else if (id == R.id.notification) {
            hideKeyboard(view);
        }
    }

    /**
     * Hides the soft keyboard for the view's window, then clears focus inside rootLayout so no
     * edit stays focused.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        rootLayout.clearFocus();
    }

    private void listenGlobalFocus() {
        rootLayout.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Once the soft keyboard shrinks the layout, tapping the background dismisses it
                keyboardOffset = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
                // For example, a 1920 px root and a 1200 px rootLayout give 720, which is above
                // 45, so the background listeners are attached; the shown code never removes them.
                if (keyboardOffset > 45) {
                    rootLayout.setOnClickListener(NotificationActivity.this);
                    itemsLayout.setOnClickListener(NotificationActivity.this);
                }
            }
        });
    }

    /**
     * Entry point for callers: stores the symbol under the ntf_symbol key that initData reads
     * back.
     */
    public static void start(Context context, String symbol) {
        Intent intent = new Intent(context, NotificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ntf_symbol", symbol);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Status 0 fills the fields from the entity, and a null entity leaves them untouched. Any
     * other status only shows a network toast.
     */
    @Override
    public void showSwitchStatus(int status, NtfSwitchStatusEntity switchStatusEntity) {
        if (status == 0) {
            if (switchStatusEntity != null) {
                upPriceItem.setToggleViewStatus(switchStatusEntity.getData().getRaise_limit_switch() == 1);
                downPriceItem.setToggleViewStatus(switchStatusEntity.getData().getDecline_limit_switch() == 1);
                dayDeclineItem.setToggleViewStatus(switchStatusEntity.getData().getPcp_limit_switch() == 1);
                announcementItem.setToggleViewStatus(switchStatusEntity.getData().getAnnounce_flag() == 1);
                researchItem.setToggleViewStatus(switchStatusEntity.getData().getReport_flag() == 1);
                riseUnitText.setText(switchStatusEntity.getData().getUnit());
                fallUnitText.setText(switchStatusEntity.getData().getUnit());
                // An empty or "0" day count means no recent-high alert, so the edit and the price
                // are left as they are. Setting the edit text also fires its watcher, which calls
                // presenter.setRecentDay.
                if (!(switchStatusEntity.getData().getRecent_high_price_day()).equals("") && !(switchStatusEntity.getData().getRecent_high_price_day()).equals("0")) {
                    recentHighEdit.setText(switchStatusEntity.getData().getRecent_high_price_day());
                    recentHighPriceText.setText("" + switchStatusEntity.getData().getRecent_day_high_price());
                }
                if (!(switchStatusEntity.getData().getRecent_low_price_day()).equals("") && !(switchStatusEntity.getData().getRecent_low_price_day()).equals("0")) {
                    recentLowEdit.setText(switchStatusEntity.getData().getRecent_low_price_day());
                    recentLowPriceText.setText("" + switchStatusEntity.getData().getRecent_day_low_price());
                }
                // Limits arrive as strings: an empty one leaves the edit blank, and any other is
                // parsed as a double and reformatted with pricePrecision.
                riseLimitEdit.setText(!switchStatusEntity.getData().getRaise_limit().isEmpty() ? NumberFormatter.format(Double.parseDouble(switchStatusEntity.getData().getRaise_limit()),pricePrecision) : "");
                fallLimitEdit.setText(!switchStatusEntity.getData().getDecline_limit().isEmpty() ? NumberFormatter.format(Double.parseDouble(switchStatusEntity.getData().getDecline_limit()),pricePrecision) : "");

                // The percentage is written into the edit only when its switch is on.
                if (switchStatusEntity.getData().getPcp_limit_switch() == 1)
                    dayDeclineEdit.setText(switchStatusEntity.getData().getPcp_limit());
                switch (switchStatusEntity.getData().getFrequency()) {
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
                // Stored so that the frequency dialog opens on the current choice and
                // submitSettings posts it back if the user leaves it alone.
                frequency = switchStatusEntity.getData().getFrequency();
            }

        } else {
            ToastUtils.show(this, "网络不给力哦,稍后重试");
        }
    }

    @Override
    public void showLowPrice(NtfLowHighPriceEntity ntfLowHighPriceEntity) {
        double lowPrice = ntfLowHighPriceEntity.getData().getLowPrice();
        // This formatted text is what submitSettings later parses back into recent_day_low_price.
        recentLowPriceText.setText(NumberFormatter.format(lowPrice,pricePrecision));
    }

    @Override
    public void showHighPrice(NtfLowHighPriceEntity ntfLowHighPriceEntity) {
        double highPrice = ntfLowHighPriceEntity.getData().getHighPrice();
        // This formatted text is what submitSettings later parses back into recent_day_high_price.
        recentHighPriceText.setText(NumberFormatter.format(highPrice,pricePrecision));
    }


    /**
     * The screen has already closed when the reply comes: a server reply other than 200 shows
     * the same toast as a failed request.
     */
    @Override
    public void onPostResult(int status, NtfInfoPostEntity ntfInfoPostEntity) {
        if (status == 0) {
            if (ntfInfoPostEntity.getCode() == 200) {
                finish();
            } else {
                ToastUtils.show(this, "网络异常,设置未成功 :-<");
            }
        } else {
            // The counter grows on each failure and the check is met from the first one, so each
            // failed post finishes the screen and shows the toast.
            postFailCount++;
            if (postFailCount >= 1) {
                finish();
                ToastUtils.show(this, "网络异常,设置未成功 :-<");
            }
        }

    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void setRecentHighDay(String s) {
        // Setting the text fires the recent-high watcher again, which passes the new count to the
        // presenter.
        recentHighEdit.setText(s);
    }

    @Override
    public void setRecentLowDay(String s) {
        // Setting the text fires the recent-low watcher again, which passes the new count to the
        // presenter.
        recentLowEdit.setText(s);
    }

    @Override
    public void showStockQuote(String stockName, String price, String rate, int precision , double currentPrice) {
        // Stores the precision for later price formatting and hands it to both detail views; price
        // and rate must parse as doubles.
        pricePrecision = precision;
        riseDetails.setPricePricision(precision);
        fallDetails.setPricePricision(precision);
        stockNameText.setText(stockName);
        stockSymbolText.setText(symbol);
        nowPriceText.setText(NumberFormatter.format(Double.parseDouble(price),precision));
        limitText.setText(rate + "%");
        String format = NumberFormatter.format(currentPrice, precision,true);
        limitDetailText.setText(format  );

        // A negative rate colours the three texts green and zero or above colours them red; for
        // rate "-1.2" all three get rgb(34,199,97).
        nowPriceText.setTextColor((Double.parseDouble(rate) < 0) ? Color.rgb(34, 199, 97) : Color.rgb(244, 66, 66));
        limitText.setTextColor((Double.parseDouble(rate) < 0) ? Color.rgb(34,199,97) : Color.rgb(244,66,66));
        limitDetailText.setTextColor((Double.parseDouble(rate) < 0) ? Color.rgb(34,199,97) : Color.rgb(244,66,66));
    }

    @Override
    public void setOptionalItemsVisible(boolean isVisible) {
        // Only hides the rows; passing true does not show rows that were hidden earlier.
        if(!isVisible){
            announcementItem.setVisibility(View.GONE);
            researchItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearRecentHighPrice(boolean clear) {
        // An empty price makes submitSettings leave recent_day_high_price unset; setting the hint
        // again keeps the placeholder showing.
        recentHighPriceText.setText("");
        recentHighPriceText.setHint(recentHighPriceText.getHint());
    }

    @Override
    public void clearRecentLowPrice(boolean clear) {
        // An empty price makes submitSettings leave recent_day_low_price unset.
        recentLowPriceText.setText("");
        recentLowPriceText.setHint(recentLowPriceText.getHint());
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the value of EditorInfo.IME_ACTION_DONE. Returning false lets the default editor
        // handling run as well.
        switch (i) {
            case 6:
                hideKeyboard(textView);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back posts the settings just as the close icon does.
        submitSettings();
        finish();
    }
    /**
     * 提交设置
     */
    private void submitSettings() {
        // An up alert with no price limit and no day count (empty or "0") is switched off even if
        // its toggle is on. For example, an empty limit with day "0" posts raise_limit_switch 0.
        if (riseLimitEdit.getText().toString().isEmpty() && (recentHighEdit.getText().toString().isEmpty() || recentHighEdit.getText().toString().equals("0")))
            raiseLimitSwitch = 0;
        if (fallLimitEdit.getText().toString().isEmpty() && (recentLowEdit.getText().toString().isEmpty() || recentLowEdit.getText().toString().equals("0")))
            declineLimitSwitch = 0;
        // An empty, non-numeric or zero percentage turns the pcp switch off, because parseOrZero
        // maps text such as "abc" to 0.
        if (dayDeclineEdit.getText().toString().isEmpty() || parseOrZero(dayDeclineEdit.getText().toString()) == 0)
            pcpLimitSwitch = 0;


        NtfPostBodyEntity postBodyEntity = new NtfPostBodyEntity();
        postBodyEntity.setSymbol(HSNameHelper.transferToHS(symbol));

        // Each optional value is set only when it is non-empty and non-zero; otherwise that field
        // of the body is left unset.
        if (!riseLimitEdit.getText().toString().isEmpty() && parseOrZero(riseLimitEdit.getText().toString()) != 0)
            postBodyEntity.setRaise_limit(parseOrZero(riseLimitEdit.getText().toString()));
        if (!fallLimitEdit.getText().toString().isEmpty() && parseOrZero(fallLimitEdit.getText().toString()) != 0)
            postBodyEntity.setDecline_limit(parseOrZero(fallLimitEdit.getText().toString()));
        if (!dayDeclineEdit.getText().toString().isEmpty() && parseOrZero(dayDeclineEdit.getText().toString()) != 0)
            postBodyEntity.setPcp_limit(parseOrZero(dayDeclineEdit.getText().toString()));
        // The recent prices are read back from the displayed text, so that text must parse as a
        // float.
        if (!recentHighPriceText.getText().toString().isEmpty() && Float.parseFloat(recentHighPriceText.getText().toString()) != 0)
            postBodyEntity.setRecent_day_high_price(Float.parseFloat(recentHighPriceText.getText().toString()));
        if (!recentLowPriceText.getText().toString().isEmpty() && Float.parseFloat(recentLowPriceText.getText().toString()) != 0)
            postBodyEntity.setRecent_day_low_price(Float.parseFloat(recentLowPriceText.getText().toString()));
        if (!recentHighEdit.getText().toString().isEmpty() && Integer.parseInt(recentHighEdit.getText().toString()) != 0)
            postBodyEntity.setRecent_high_price_day(Integer.parseInt(recentHighEdit.getText().toString()));
        if (!recentLowEdit.getText().toString().isEmpty() && Integer.parseInt(recentLowEdit.getText().toString()) != 0)
            postBodyEntity.setRecent_low_price_day(Integer.parseInt(recentLowEdit.getText().toString()));


        // The frequency, the flags and the switches are always set, zeros included.
        postBodyEntity.setFrequency(frequency);
        postBodyEntity.setAnnounce_flag(announceFlag);
        postBodyEntity.setReport_flag(reportFlag);
        postBodyEntity.setRaise_limit_switch(raiseLimitSwitch);
        postBodyEntity.setDecline_limit_switch(declineLimitSwitch);
        postBodyEntity.setPcp_limit_switch(pcpLimitSwitch);


        // The reply arrives through onPostResult.
        presenter.postSettings(token, postBodyEntity);

    }

    /**
     * Returns 0 for text that is not a float, such as "." or "-", so callers treat malformed input
     * like an empty field.
     */
    private static float parseOrZero(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Leaves only onTextChanged abstract, so the anonymous watchers above implement just that one
     * method.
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
