/*
 * Shows the RealmDataAdapter's quotes and keeps Realm in step with edits. A move reorders the
 * data, rewrites every row's sort to its 1-based position, then notifies the move. A
 * QuoteRemovedEvent deletes the symbol's stored rows and the item, then refreshes the list.
 * Touching a row's drag handle starts the drag through the OnStartDragListener. The adapter
 * registers with the default EventBus when attached to a RecyclerView and unregisters when
 * detached, so it only hears removals while attached.
 */
package com.fenlafen.news.ui.market.home;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenlafen.news.event.QuoteRemovedEvent;
import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.ui.base.adapter.BaseViewHolder;
import com.fenlafen.news.ui.base.adapter.RealmDataAdapter;
import com.fenlafen.news.util.drag.ItemMoveCallback;
import com.fenlafen.news.util.drag.OnStartDragListener;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The chosen quotes in edit mode: a row is dragged by its handle to a new place, or taken off the
 * list by its delete icon; the stored order and list follow.
 */
public class MarketChooseAdapter extends RecyclerView.Adapter<BaseViewHolder<MarketChooseItemView>>
        implements ItemMoveCallback.ItemMoveListener {
    private final RealmDataAdapter<MarketQuote> data;
    private final OnStartDragListener dragListener;

    public MarketChooseAdapter(RealmDataAdapter<MarketQuote> data, OnStartDragListener dragListener) {
        this.data = data;
        this.dragListener = dragListener;
    }

    @Override
    public BaseViewHolder<MarketChooseItemView> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(new MarketChooseItemView(parent.getContext(), parent));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<MarketChooseItemView> holder, int position) {
        holder.getItemView().bindData(data.getItem(position));
        // A new listener is set on each bind, capturing this holder so the drag starts on the row
        // the holder currently shows.
        holder.getItemView().mDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder);
                }
                // Returns false so the touch is not consumed and still reaches the handle's other
                // handling.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.getCount();
    }

    public void refreshChooseList() {
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        data.move(fromPosition, toPosition);
        // Saved on every step of a drag, so the stored order matches the screen even if the drag
        // stops partway.
        saveOrder();
        notifyItemMoved(fromPosition, toPosition);
    }

    private void saveOrder() {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < data.getCount(); i++) {
                    // Positions are 1-based: moving the third of three rows to the top gives it
                    // sort 1 and shifts the other two to 2 and 3.
                    data.getItem(i).setSort(i + 1);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuoteRemoved(final QuoteRemovedEvent event) {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches by symbol rather than by the object itself, so every stored row for that
                // symbol goes.
                realm.where(MarketQuote.class).equalTo("symbol", event.quote.getSymbol()).findAll().deleteAllFromRealm();
            }
        });
        // The in-memory item is removed after its stored rows, and the whole list is refreshed
        // because the position is not known here.
        data.remove(event.quote);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The isRegistered check avoids registering twice when the adapter is attached again,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }
}
