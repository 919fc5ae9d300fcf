/*
 * Shows a full-screen quotes splash with a clock, three symbol price cards and a three-second skip
 * countdown that leads to the main screen. On each resume a one-second interval refreshes the
 * clock. It then asks the presenter either for the list of open-app symbols or, when a list saved
 * today is in preferences, straight for their prices. The presenter answers through
 * onReqAppOpenSymbolSucc, which saves the list with today's date and requests prices, and
 * onPriceInfo, which fills the three cards. openSymbols is shared by the cache path, that callback
 * and the card binding, where tapping a card opens the chart detail for its symbol.
 */
package com.qualeno.main.activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.model.hq.OpenAppSymbolInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.system.WindowHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.qualeno.main.MainResources;
import com.qualeno.main.bean.Defaults;
import com.qualeno.main.navigation.Navigator;
import com.qualeno.main.widget.SymbolView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class QuotesContainerActivity extends BaseParentActivity implements HQContract.PriceCloseView {
    private SymbolView symbolView;
    private SymbolView symbolView2;
    private SymbolView symbolView3;
    private TextView timeView;
    private TextView jumpView;
    private ImageView logoView;
    /**
     * Set from the cached JSON or from the presenter callback; it stays null until one of them
     * runs, which bindSymbolView checks for.
     */
    private List<OpenAppSymbolInfo> openSymbols;

    /**
     * Runs three seconds with a tick each second; it starts in initDatas, and openChartDetail
     * cancels it before leaving so onFinish cannot open the main screen as well.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds left, e.g. 2999 ms gives 2.
            jumpView.setText(millisUntilFinished / 1000 + "秒跳过");
        }

        @Override
        public void onFinish() {
            goToMainIndex();
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return createPricePresenter();
    }

    /**
     * Kept separate so createPresenter returns the concrete presenter type that every cast of
     * mPresenter below relies on.
     */
    public HQContract.PriceClosePresenter createPricePresenter() {
        return new HQContract.PriceClosePresenter();
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.fragment_splash_quotes;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        WindowHelper.setFullScreen(this);
        symbolView = findViewById(MainResources.IdRes2.symbolView);
        symbolView2 = findViewById(MainResources.IdRes2.symbolView2);
        symbolView3 = findViewById(MainResources.IdRes2.symbolView3);
        timeView = findViewById(MainResources.IdRes2.tv_time);
        jumpView = findViewById(MainResources.IdRes2.tv_jump);
        logoView = findViewById(MainResources.IdRes2.imageView);
        // The clock gets its text here, before the first interval tick in onResume.
        showLogo();
        updateTime();
        jumpView.setOnClickListener(view -> {
            goToMainIndex();
        });
        countDownTimer.start();
    }

    private void showLogo() {
        logoView.setImageResource(MainResources.DrawableRes.splash_quotes_logo);
    }

    // Ticks every second: refreshes the clock, then requests the symbols (cached for the day) and their prices.
    private void loadOpenSymbols() {
        // Starting at 0 makes the first tick immediate; every onResume subscribes a further
        // interval, whose Disposable is handed to the presenter in onSubscribe.
        Observable.interval(0l, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        updateTime();
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ((HQContract.PriceClosePresenter) mPresenter).addDisposable(d);
                    }

                    @Override
                    public void onNext(Long value) {
                        // With nothing saved, the list is requested again on every tick until
                        // onReqAppOpenSymbolSucc stores one.
                        if (TextUtils.isEmpty(SharePrefConfig.getSaveOpenSymbol())) {
                            ((HQContract.PriceClosePresenter) mPresenter).reqAppOpenSymbol();
                            return;
                        }

                        // Uses the same pattern as the day written in onReqAppOpenSymbolSucc,
                        // because the check is plain string equality; a day saved earlier fails it
                        // and triggers a new request.
                        String newDatastr = "" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
                        String saveDatastr = SharePrefConfig.getLastSaveOpenSymbolDay();
                        if (TextUtils.isEmpty(SharePrefConfig.getLastSaveOpenSymbolDay()) || !newDatastr.equals(saveDatastr)) {
                            ((HQContract.PriceClosePresenter) mPresenter).reqAppOpenSymbol();
                            return;
                        }

                        try {
                            // The symbols are joined with commas and the last comma dropped, e.g.
                            // A and B give "A,B,", index 3, then "A,B". An empty saved list makes
                            // substring(0, -1) throw, which the catch prints, so no prices are
                            // requested on that tick.
                            openSymbols = JSON.parseArray(SharePrefConfig.getSaveOpenSymbol(), OpenAppSymbolInfo.class);
                            String symbolStr = "";
                            for (OpenAppSymbolInfo openAppSymbolInfo : openSymbols) {
                                symbolStr += openAppSymbolInfo.getSymbol() + ",";
                            }
                            int index = symbolStr.lastIndexOf(",");
                            symbolStr = symbolStr.substring(0, index);
                            ((HQContract.PriceClosePresenter) mPresenter).reqPriceInfo(symbolStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOpenSymbols();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish cannot open the main screen after this activity is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onReqAppOpenSymbolSucc(List<OpenAppSymbolInfo> openSymbols) {
        // Replaces the list so the cards bound next can find display text for their symbols.
        this.openSymbols = openSymbols;
        String idStr = "";
        for (OpenAppSymbolInfo openAppSymbolInfo : openSymbols) {
            idStr += openAppSymbolInfo.getSymbol() + ",";
        }
        // An empty list makes lastIndexOf return -1, and the empty string is then kept as it is.
        int index = idStr.lastIndexOf(",");
        idStr = index >= 0 ? idStr.substring(0, index) : idStr;

        // Today's day and the list as JSON are saved together, so later ticks in loadOpenSymbols
        // on the same day take the cached path instead of requesting again.
        SharePrefUtils.putString("setting_info", "LAST_SAVE_OPEN_SYMBOL_DAY", "" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
        SharePrefUtils.putString("setting_info", "SAVE_OPEN_SYMBOL", JSON.toJSONString(this.openSymbols));

        ((HQContract.PriceClosePresenter) mPresenter).reqPriceInfo(idStr);
    }

    @Override
    public void onReqAppOpenSymbolFail() {
    }

    @Override
    public void onPriceInfo(List<ClosePriceModel> list) {
        try {
            // Only the first three prices are shown; a shorter list throws at the first missing
            // index, leaving earlier cards bound and the rest as they were.
            bindSymbolView(symbolView, list.get(0));
            bindSymbolView(symbolView2, list.get(1));
            bindSymbolView(symbolView3, list.get(2));
        } catch (Exception e) {

        }
    }

    /**
     * Sets the price, then for every cached symbol that matches case-insensitively sets its
     * display text and a click that opens the chart with that entry's symbolcn value.
     */
    private void bindSymbolView(SymbolView symbolView, ClosePriceModel closePriceModel) {
        symbolView.setEntity(closePriceModel);

        if (openSymbols != null) {
            for (OpenAppSymbolInfo openAppSymbolInfo : openSymbols) {
                if (closePriceModel.getSymbol().equalsIgnoreCase(openAppSymbolInfo.getSymbol())) {
                    if (openAppSymbolInfo != null) {
                        symbolView.setShowText(openAppSymbolInfo);
                        symbolView.setOnClickListener(view -> openChartDetail(closePriceModel.getSymbol(), openAppSymbolInfo.getSymbolcn()));
                    }
                }
            }
        } else {
            // With no list yet, the symbolcn lookup runs only when the card is tapped, so a list
            // that arrived in the meantime is used; otherwise the title is empty.
            symbolView.setOnClickListener(view -> openChartDetail(closePriceModel.getSymbol(), findSymbolCn(closePriceModel.getSymbol())));

        }
    }

    /**
     * Exact, case-sensitive match; returns the empty string for a null or empty list or when no
     * symbol matches.
     */
    public String findSymbolCn(String symbol) {
        String symbolCn = "";
        if (openSymbols != null && openSymbols.size() > 0) {
            for (OpenAppSymbolInfo openSymbol : openSymbols) {
                if (openSymbol.getSymbol().equals(symbol)) {
                    symbolCn = openSymbol.getSymbolcn();
                    break;
                }
            }
        }
        return symbolCn;
    }

    private void updateTime() {
        // Only ASCII letters are pattern letters in SimpleDateFormat, so the leading non-Latin
        // text is copied literally before the time and date.
        String tipTitle = "北京时间 HH:mm:ss  yyyy.MM.dd";
        String time = new SimpleDateFormat(tipTitle, Locale.CHINA).format(new Date(System.currentTimeMillis()));
        timeView.setText(time);
    }

    @Override
    public void setListener() {
    }


    public void goToMainIndex() {
        // Routes to the main index and also opens MainActivity, then closes this screen with no
        // transition animation.
        ARouter.getInstance().build("/wsmain/mainindex").navigation();
        Navigator.openPage(mActivity, MainActivity.class);
        finish();
        overridePendingTransition(0, 0);
    }


    public void openChartDetail(String symbol, String title) {
        // Opens the main index first, then the chart detail on top of it with
        // FLAG_ACTIVITY_CLEAR_TOP.
        ARouter.getInstance().build("/wsmain/mainindex").navigation();
        ARouter.getInstance().build("/tbjquote/chartdetail").withString("symbol", symbol).withString("symbolcn", title).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        // SplashActivity subscribes to Defaults and finishes on it, since showQuotes leaves it
        // open underneath this screen.
        EventBus.getDefault().post(new Defaults());
        countDownTimer.cancel();
        finish();
        overridePendingTransition(0, 0);
    }
}
