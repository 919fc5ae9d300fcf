/*
 * Keeps one symbol's chosen state in Realm: a MarketQuote row with that symbol means it is chosen.
 * The constructor reports the current state to the view at once. addFavorite and removeFavorite
 * each run a transaction and then report the state read back. setForexInfo supplies the title used
 * when adding; until it is called, the symbol serves as the title.
 */
package com.fenlafen.news.ui.market.detail;

import com.fenlafen.news.model.MarketQuote;
import com.zaltenia.marketlibrary.entity.forex.ForexInfoEntity;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Whether a quote is among the chosen ones, and adding it (in front) or taking it off.
 */
public class MarketDetailPresenter {

    public interface FavoriteView {
        void setFavorite(boolean isFavorite);
    }

    private final FavoriteView view;
    private final String symbol;
    private String title;

    public MarketDetailPresenter(FavoriteView view, String symbol) {
        this.view = view;
        this.symbol = symbol;
        view.setFavorite(isFavorite());
    }

    public void setForexInfo(ForexInfoEntity entity) {
        title = entity.getProd_name();
    }

    private RealmResults<MarketQuote> stored() {
        return Realm.getDefaultInstance().where(MarketQuote.class).equalTo("symbol", symbol).findAll();
    }

    public boolean isFavorite() {
        return !stored().isEmpty();
    }

    public void addFavorite() {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Sorted ascending by sort, so first() holds the smallest value. The new row gets
                // one less and lands on top: sorts 1, 2, 3 give the new row 0. An empty list
                // starts at 1.
                RealmResults<MarketQuote> all = realm.where(MarketQuote.class).findAll().sort("sort");
                MarketQuote quote = realm.createObject(MarketQuote.class);
                quote.setSymbol(symbol);
                quote.setTitle(title == null ? symbol : title);
                quote.setSort(all.isEmpty() ? 1 : all.first().getSort() - 1);
            }
        });
        view.setFavorite(isFavorite());
    }

    public void removeFavorite() {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deletes every stored row with this symbol.
                stored().deleteAllFromRealm();
            }
        });
        view.setFavorite(isFavorite());
    }
}
