/*
 * Shows a splash screen with a live clock, three market quotes and a skip label that counts down
 * from three seconds. initViews finds the views, draws the clock once and starts the countdown.
 * onResume starts a one-second ticker that redraws the clock and requests fresh quotes, and the
 * results are localized and bound to the three symbol views. The skip tap, the end of the
 * countdown and symbol taps are forwarded to the host activity when it implements
 * OnSplashActionListener, and each is logged to analytics. onDetach stops both the countdown and
 * the ticker.
 */
package com.qualeno.quotes.splash.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.helper.utils.analytics.AnalyticsUtils;
import com.qualeno.helper.utils.rx.RxUtils;
import com.qualeno.quotes.R;
import com.qualeno.quotes.splash.SimpleSubscriber;
import com.qualeno.quotes.splash.widget.SymbolView;
import com.zaltenia.marketlibrary.data.api.HSApiHelper;
import com.zaltenia.marketlibrary.data.callback.HSCallback;
import com.zaltenia.marketlibrary.entity.compose.ComposeRealEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashQuotesFragment extends BaseFragment {

    private SymbolView firstSymbolView;
    private SymbolView secondSymbolView;
    private SymbolView thirdSymbolView;
    private TextView timeView;
    private TextView skipView;
    private boolean running;

    /**
     * Calls onTick about once a second for three seconds and then onFinish; it is started at the
     * end of initViews and cancelled in onDetach.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onTick(long millisUnitFinished) {
            // Integer division truncates, so 2,400 ms remaining shows as 2 in the skip label.
            skipView.setText(millisUnitFinished / 1000L + "秒跳过");
        }

        @Override
        public void onFinish() {
            // When the countdown runs out, the host is told to skip just as for a tap, and the
            // same analytics label is logged, so the events cannot tell the two cases apart.
            if (getActivity() instanceof OnSplashActionListener) {
                ((OnSplashActionListener) getActivity()).onSkip();
            }
            running = false;
            trackClick("跳过");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash_quotes;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The views must be looked up before updateTime and countDownTimer.start run, because both
        // write into timeView and skipView.
        firstSymbolView = (SymbolView) view.findViewById(R.id.symbolView);
        secondSymbolView = (SymbolView) view.findViewById(R.id.symbolView2);
        thirdSymbolView = (SymbolView) view.findViewById(R.id.symbolView3);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        skipView = (TextView) view.findViewById(R.id.tv_jump);
        // Draws the clock at once, so it is not blank until the first ticker tick after onResume.
        updateTime();
        skipView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getActivity() instanceof OnSplashActionListener) {
                            ((OnSplashActionListener) getActivity()).onSkip();
                        }
                        trackClick("跳过");
                    }
                }

        );
        running = true;
        countDownTimer.start();
    }

    /**
     * Holds the current ticker, so startTicker can hand the previous one to RxUtils.unsubscribe
     * and onDetach can stop it.
     */
    Subscription subscription;

    // Once a second: refresh the clock on the main thread, then reload the quotes.
    private void startTicker() {
        // Runs on every onResume, so the old subscription is passed to RxUtils.unsubscribe before
        // the field is replaced.
        RxUtils.unsubscribe(subscription);
        subscription = Observable.a(0L, 1L, TimeUnit.SECONDS)
                .f()
                .a(AndroidSchedulers.mainThread())
                .b(new Action1<Long>() {
                    @Override
                    public void call(Long tickTime) {
                        updateTime();
                    }
                })
                .b(new SimpleSubscriber<Long>() {
                    @Override
                    public void onNext(Long tickTime) {
                        requestComposeData();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ticker starts on each resume and is stopped only in onDetach, not on pause.
        startTicker();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        running = false;
        // Cancelling here keeps onTick and onFinish from touching the views or the host after the
        // fragment detaches.
        countDownTimer.cancel();
        RxUtils.unsubscribe(subscription);
    }

    private void requestComposeData(){
        // The three symbols go out as one comma-separated string, and each ticker tick issues a
        // new request.
        HSApiHelper.loadComposeList("COMEXGC,XAUUSD,AUTD", new HSCallback<List<ComposeRealEntity>>(){

            @Override
            public void onSuccess(List<ComposeRealEntity> composeRealEntities) {
                // The callback can arrive after the fragment has left its activity; returning
                // early keeps it from binding views in that state.
                if(!isAdded()||isDetached()){
                    return;
                }
                showSymbols(composeRealEntities);
            }
        });
    }

    private void showSymbols(List<ComposeRealEntity> composeRealEntities){
        Observable.just(composeRealEntities)
                .f()
                .b(new SimpleSubscriber<List<ComposeRealEntity>>(){
                    @Override
                    public void onNext(List<ComposeRealEntity> composeRealEntities) {
                        // Positions follow the order of the response and need at least three
                        // entries, since a shorter list throws IndexOutOfBoundsException here; the
                        // names still match because localizeName works from each entity's own
                        // symbol.
                        bindSymbol(firstSymbolView, composeRealEntities.get(0));
                        bindSymbol(secondSymbolView, composeRealEntities.get(1));
                        bindSymbol(thirdSymbolView, composeRealEntities.get(2));
                    }
                });
    }

    private void bindSymbol(SymbolView symbolView, final ComposeRealEntity entity){
        // localizeName overwrites the entity's product name in place, so the click handler below
        // logs the localized name; for example, symbol xauusd is uppercased to XAUUSD and gets the
        // second label.
        symbolView.setEntity(localizeName(entity));
        symbolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host receives the raw symbol, not the localized name.
                if(getActivity() instanceof OnSplashActionListener){
                    ((OnSplashActionListener) getActivity()).onSymbolClick(entity.getSymbol());
                }
                trackClick(entity.getProdName());
            }
        });
    }

    private void trackClick(String label) {
        // getActivity returns null once the fragment is detached, and in that case the event is
        // dropped.
        if(getActivity()!=null){
            AnalyticsUtils.onEvent(getActivity(),"splash_quotes","splash_quotes_click",label);
        }
    }

    private ComposeRealEntity localizeName(ComposeRealEntity entity){
        // The match ignores case through toUpperCase. Symbols outside the three cases keep the
        // name from the response, and a null symbol throws NullPointerException.
        switch (entity.getSymbol().toUpperCase()){
            case "COMEXGC":
                entity.setProdName("纽约金");
                break;
            case "XAUUSD":
                entity.setProdName("伦敦金");
                break;
            case "AUTD":
                entity.setProdName("上海金");
                break;
        }
        return entity;
    }

    private void updateTime(){
        // A new formatter is made on each call. HH is 24-hour, so 9:05:07 pm renders as 21:05:07,
        // and the non-Latin prefix is copied literally. No time zone is set, so the device default
        // applies.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("北京时间 HH:mm:ss  yyyy.MM.dd", Locale.CHINA);
        String result = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        timeView.setText(result);
    }

    /**
     * Implemented by the host activity. Every call site checks instanceof first, so a host without
     * it gets no callbacks while analytics is still logged.
     */
    public interface OnSplashActionListener{
        void onSymbolClick(String symbol);
        void onSkip();
    }

}
