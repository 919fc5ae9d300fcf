package com.qualeno.quotes.Main.presenter;

import android.text.TextUtils;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.quotes.Main.model.SortEntity;
import com.qualeno.quotes.Main.view.StockDataListener;
import com.qualeno.quotes.Sub.api.QuotesApi;
import com.zaltenia.marketlibrary.data.api.HSApiHelper;
import com.zaltenia.marketlibrary.data.callback.HSCallback;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;
import com.zaltenia.marketlibrary.entity.notification.NtfSwitchStatusEntity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import wangyuwei.me.marketlibrary.data.utils.HSNameHelper;

/**
 * Loads the security of the A-share detail screen, whether it has price notifications and
 * whether the user follows it (it is in the user's chosen stocks), and follows or unfollows it.
 */
public class MarketDetailPresenter extends BasePresenter<StockDataListener<HSStockEntity>> {

    /** Told whether the index has constituent stocks. */
    public interface IndexCallback {
        void onChecked(boolean hasConstituents);
    }

    private final String symbol;
    private IndexCallback indexCallback;
    private boolean followed;

    public MarketDetailPresenter(String symbol) {
        this.symbol = symbol;
    }

    public void setIndexCallback(IndexCallback indexCallback) {
        this.indexCallback = indexCallback;
    }

    public void loadStockInfo() {
        HSApiHelper.getSingleStockInfo(HSNameHelper.transferFromHS(symbol), new HSCallback<HSStockEntity>() {
            @Override
            public void onSuccess(HSStockEntity data) {
                if (getViewRef() != null && data != null) {
                    getViewRef().onStockLoaded(data);
                }
            }
        });
        loadNotificationSupport();
    }

    /** The follow state again (it may have been changed on another screen). */
    public void refresh() {
        QuotesApi.Factory.create().customStocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SortEntity>>() {
                    @Override
                    public void call(List<SortEntity> list) {
                        showFollowed(contains(list));
                    }
                }, ignore());
    }

    /** Whether the index has constituent stocks; none (or a failed request) hides its tabs. */
    public void checkIndexConstituents() {
        String code = HSNameHelper.transferFromHS(symbol);
        String market = symbol.contains(".") ? symbol.substring(symbol.lastIndexOf('.') + 1) : "";
        HSApiHelper.getIndexStockInfo(market, code, new HSCallback<List<ForexListEntity>>() {
            @Override
            public void onSuccess(List<ForexListEntity> data) {
                if (indexCallback != null) {
                    indexCallback.onChecked(data != null && !data.isEmpty());
                }
            }

            @Override
            public void onFailure() {
                if (indexCallback != null) {
                    indexCallback.onChecked(false);
                }
            }
        });
    }

    /** Follows the security, or unfollows it when followed: the chosen stocks are saved without or with it. */
    public void toggleFollow() {
        QuotesApi.Factory.create().customStocks()
                .subscribeOn(Schedulers.io())
                .flatMap(list -> {
                    List<String> symbols = new ArrayList<>();
                    if (list != null) {
                        for (SortEntity e : list) {
                            if (!symbol.equalsIgnoreCase(e.symbol)) {
                                symbols.add(e.symbol);
                            }
                        }
                    }
                    if (!contains(list)) {
                        symbols.add(0, symbol);
                    }
                    return QuotesApi.Factory.create().saveCustomStocks(TextUtils.join(",", symbols));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SortEntity>>() {
                    @Override
                    public void call(List<SortEntity> list) {
                        showFollowed(contains(list));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showFollowed(followed);
                    }
                });
    }

    private void loadNotificationSupport() {
        String token = LoginManager.getInstance().getToken();
        HSApiHelper.getNotifyConfig(token == null ? "" : token, symbol, new HSCallback<NtfSwitchStatusEntity>() {
            @Override
            public void onSuccess(NtfSwitchStatusEntity data) {
                if (getViewRef() != null) {
                    getViewRef().onChanged(data != null);
                }
            }

            @Override
            public void onFailure() {
                if (getViewRef() != null) {
                    getViewRef().onChanged(false);
                }
            }
        });
    }

    private boolean contains(List<SortEntity> list) {
        if (list != null) {
            for (SortEntity e : list) {
                if (symbol.equalsIgnoreCase(e.symbol)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showFollowed(boolean isFollowed) {
        followed = isFollowed;
        if (getViewRef() != null) {
            getViewRef().onFollowChanged(isFollowed);
        }
    }

    private static Action1<Throwable> ignore() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        };
    }
}
