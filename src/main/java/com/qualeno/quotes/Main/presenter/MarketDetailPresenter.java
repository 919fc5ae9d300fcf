/*
 * Drives the A-share detail screen. loadStockInfo fetches the stock and also starts the
 * notification lookup. checkIndexConstituents reports through the optional IndexCallback whether
 * any constituents came back. Follow state uses WatchlistPresenter's toggle and hooks, mapped to
 * onFollowChanged and onChanged.
 */
package com.qualeno.quotes.Main.presenter;

import com.qualeno.quotes.Main.view.StockDataListener;
import com.zaltenia.marketlibrary.data.api.HSApiHelper;
import com.zaltenia.marketlibrary.data.callback.HSCallback;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;

import java.util.List;

import wangyuwei.me.marketlibrary.data.utils.HSNameHelper;

/**
 * Loads the security of the A-share detail screen, whether it has price notifications and
 * whether the user follows it (it is in the user's chosen stocks), and follows or unfollows it.
 */
public class MarketDetailPresenter extends WatchlistPresenter<StockDataListener<HSStockEntity>> {

    /** Told whether the index has constituent stocks. */
    public interface IndexCallback {
        void onChecked(boolean hasConstituents);
    }

    /**
     * Optional; when it is null, checkIndexConstituents still makes its request and its answer is
     * dropped.
     */
    private IndexCallback indexCallback;

    public MarketDetailPresenter(String symbol) {
        super(symbol);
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

    /** Whether the index has constituent stocks; none (or a failed request) hides its tabs. */
    public void checkIndexConstituents() {
        String code = HSNameHelper.transferFromHS(symbol);
        // The market is the text after the last dot: "abc.xy" gives "xy", and a symbol without a
        // dot gives "".
        String market = symbol.contains(".") ? symbol.substring(symbol.lastIndexOf('.') + 1) : "";
        HSApiHelper.getIndexStockInfo(market, code, new HSCallback<List<ForexListEntity>>() {
            @Override
            public void onSuccess(List<ForexListEntity> data) {
                if (indexCallback != null) {
                    // Called even when the view is detached, because only the callback is checked.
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
        toggleWatchlist();
    }

    @Override
    protected void showNotificationSupport(StockDataListener<HSStockEntity> view, boolean support) {
        view.onChanged(support);
    }

    @Override
    protected void showInWatchlist(StockDataListener<HSStockEntity> view, boolean inList) {
        view.onFollowChanged(inList);
    }
}
