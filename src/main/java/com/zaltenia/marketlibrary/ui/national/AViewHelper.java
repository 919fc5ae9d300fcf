/*
 * Fetches a single A-share quote and an index's member list through HSApiHelper callbacks, and
 * turns the list into rise, fall and flat counts before handing the result to the listener. The
 * constructor, attachView and detachView all share the listener field, and both callbacks read it
 * only when the answer arrives, so an answer that lands while detached is dropped rather than
 * queued. Nothing is cached: each call makes a fresh request, and the view sees only non-null
 * results.
 */
package com.zaltenia.marketlibrary.ui.national;

import com.zaltenia.marketlibrary.data.api.HSApiHelper;
import com.zaltenia.marketlibrary.data.callback.HSCallback;
import com.zaltenia.marketlibrary.data.model.HSIndexStockEntity;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;
import com.zaltenia.marketlibrary.entity.forex.ForexListEntity;

import java.util.List;

/**
 * Loads the quote of an A-share market view, and for an index how many of its stocks rose, fell
 * and stayed flat. What it loads goes to its view, which it forgets while detached.
 */
public class AViewHelper {

    /** The view the loaded quote goes to. */
    public interface AViewHelperListener {
        void setInfo(HSStockEntity hsStockEntity);

        void setIndexStockZhangDieInfo(HSIndexStockEntity hsIndexStockEntity);
    }

    private AViewHelperListener view;

    public AViewHelper(AViewHelperListener view) {
        this.view = view;
    }

    public void attachView(AViewHelperListener view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Hands the quote to the view only when both the view and the answer are present; a null
     * answer leaves the view unchanged.
     */
    public void loadStock(String code) {
        HSApiHelper.getSingleStockInfo(code, new HSCallback<HSStockEntity>() {
            @Override
            public void onSuccess(HSStockEntity data) {
                if (view != null && data != null) {
                    view.setInfo(data);
                }
            }
        });
    }

    /** The index's stocks (its market is the code's suffix, e.g. SS of 000001.SS), counted by their change. */
    public void loadIndexStocks(String code) {
        // The market is the text after the last dot, so "000001.SS" gives "SS"; a null code or one
        // without a dot sends an empty market.
        String market = code != null && code.contains(".") ? code.substring(code.lastIndexOf('.') + 1) : "";
        HSApiHelper.getIndexStockInfo(market, code, new HSCallback<List<ForexListEntity>>() {
            @Override
            public void onSuccess(List<ForexListEntity> stocks) {
                // A null list produces no call, whereas an empty list reaches the view as three
                // zero counts.
                if (view == null || stocks == null) {
                    return;
                }
                HSIndexStockEntity counts = new HSIndexStockEntity();
                int up = 0;
                int down = 0;
                int flat = 0;
                // A positive change rate counts as a rise, a negative one as a fall and exactly
                // zero as flat; rates 1.2, -0.5, 0 and 3 give 2 up, 1 down and 1 flat.
                for (ForexListEntity stock : stocks) {
                    if (stock.getPxChangeRate() > 0) {
                        up++;
                    } else if (stock.getPxChangeRate() < 0) {
                        down++;
                    } else {
                        flat++;
                    }
                }
                counts.setIncrease_count(up);
                counts.setDecrease_count(down);
                counts.setEqual_count(flat);
                view.setIndexStockZhangDieInfo(counts);
            }
        });
    }
}
