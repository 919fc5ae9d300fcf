/*
 * Shows one quote with a button that adds it to or removes it from the Realm store of chosen
 * quotes. bindData shows the title and sets the button from whether any stored quote has the same
 * symbol. It then installs a click listener that calls addQuote or removeQuote depending on the
 * added flag. Both writes run as async Realm transactions, and their success and error callbacks
 * reset the flag and the button look, so a failed write restores the earlier state.
 */
package com.fenlafen.news.ui.market.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.ui.base.itemview.BaseItemView;

import io.realm.Realm;
import io.realm.RealmResults;

public class MarketDetailItemView extends BaseItemView<MarketQuote> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_my_chose)
    Button mButton;

    /**
     * Whether this row's quote is stored. It is read from the database on bind and flipped on each
     * button click.
     */
    private boolean added = false;

    public MarketDetailItemView(Context context, ViewGroup parent) {
        super(context, parent);

        getItemView().setOnClickListener(this);
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    @Override
    public void bindData(final MarketQuote quote) {
        tvTitle.setText(quote.getTitle());
        updateButtonState(quote);
        // A new listener is set on every bind and captures that bind's quote, so a reused row acts
        // on the quote it currently shows.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips at once, before the async write finishes. The transaction
                // callbacks later set it to the real outcome, so a second click in between acts on
                // the flipped value.
                if (isAdded()) {
                    removeQuote(quote);
                    setAdded(false);
                } else {
                    addQuote(quote);
                    setAdded(true);
                }
            }
        });
    }

    public void showAddedButton() {
        mButton.setText("已添加");
        mButton.setTextColor(ContextCompat.getColor(getContext(), R.color.textSec));
        mButton.setBackgroundResource(R.drawable.button_radius_shape);
    }

    public void showAddButton() {
        mButton.setText("+添加");
        mButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mButton.setBackgroundResource(R.drawable.button_radius_shape_yellow);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_market_add_detail;
    }

    public void addQuote(final MarketQuote quote) {
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Sorted ascending by sort, so first() holds the smallest sort value among the
                // stored quotes.
                RealmResults<MarketQuote> realmResults = realm.where(MarketQuote.class).findAll().sort("sort");
                // a new entry is placed in front of the current first one
                int sort = 1;
                if (realmResults.size() > 0) {
                    MarketQuote first = (MarketQuote) realmResults.first();
                    // Example: stored sorts 3, 5 and 8 give the new quote sort 2. With nothing
                    // stored, it gets 1.
                    sort = first.getSort() - 1;
                }
                // A new managed object is filled field by field from the passed quote, which is
                // only read.
                MarketQuote copy = realm.createObject(MarketQuote.class);
                copy.setTitle("" + quote.getTitle());
                copy.setSymbol("" + quote.getSymbol());
                copy.setPrice(quote.getPrice());
                copy.setHigh(quote.getHigh());
                copy.setLow(quote.getLow());
                copy.setChangeRate(quote.getChangeRate());
                copy.setOpen(quote.getOpen());
                copy.setPrevClose(quote.getPrevClose());
                copy.setPrecision(quote.getPrecision());
                copy.setSort(sort);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Realm delivers these callbacks on the thread that started the transaction, so
                // the button can be changed here.
                setAdded(true);
                showAddedButton();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                showAddButton();
                setAdded(false);
            }
        });
    }

    public void updateButtonState(MarketQuote quote) {
        // Runs synchronously on the calling thread. One or more stored rows with this symbol count
        // as added.
        RealmResults<MarketQuote> results = Realm.getDefaultInstance().where(MarketQuote.class).equalTo("symbol", quote.getSymbol()).findAll();
        if (!results.isEmpty()) {
            setAdded(true);
            showAddedButton();
        } else {
            showAddButton();
            setAdded(false);
        }
    }

    public void removeQuote(final MarketQuote quote) {
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Deletes every stored quote with this symbol, including any duplicates.
                RealmResults<MarketQuote> quotes = realm.where(MarketQuote.class).equalTo("symbol", quote.getSymbol()).findAll();
                quotes.size();
                quotes.deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                showAddButton();
                setAdded(false);

            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                setAdded(true);
                showAddedButton();
            }
        });
    }
}
