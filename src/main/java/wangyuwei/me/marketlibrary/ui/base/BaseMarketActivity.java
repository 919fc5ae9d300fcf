/*
 * Fixes the startup order of a market screen: set the layout from getLayoutId, then call initView,
 * then initData. If needTimer returns true, it also starts a polling timer that calls
 * dealTimerBusiness on the main thread. onDestroy stops that timer.
 */
package wangyuwei.me.marketlibrary.ui.base;

import android.os.Bundle;
import android.support.annotation.Keep;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class BaseMarketActivity extends RxAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        if (needTimer()) {
            // Fires at once and then every 5 * 1000 = 5000 ms. observeOn moves each tick to the
            // main thread, so dealTimerBusiness may touch views. The second Action1 receives any
            // error, and after an error no more ticks arrive.
            subscription = Observable.interval(0, 5 * 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                                   @Override
                                   public void call(Long aLong) {
                                       dealTimerBusiness();
                                   }
                               }, new Action1<Throwable>() {
                                   @Override
                                   public void call(Throwable throwable) {

                                   }
                               }
                    );
        }
    }

    @Keep
    protected abstract void dealTimerBusiness();

    @Keep
    protected abstract int getLayoutId();

    @Keep
    protected abstract void initView();

    @Keep
    protected abstract void initData();

    @Keep
    protected abstract boolean needTimer();

    Subscription subscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is null when needTimer returned false, so this check avoids a
        // NullPointerException.
        if (subscription != null){
            subscription.unsubscribe();
        }
    }
}
