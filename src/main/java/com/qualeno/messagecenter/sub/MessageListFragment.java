/*
 * Base list tab that loads one server list and shows it. Subclasses give the path, the concrete
 * answer type and how to read each item's title, text, time and link. onCreateView builds the list
 * and starts load. Each answer replaces items, and show then refreshes the adapter and the empty
 * text. The adapter and the callbacks share the items list.
 */
package com.qualeno.messagecenter.sub;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.main.R;
import com.qualeno.main.navigation.LandingPageOpener;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.RpcTask;
import com.qualeno.rpc.model.ListResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the message centre or of the user's comments and collections: a logged-in user's
 * list from the server, each row with its title, text and time; tapping a row opens its link.
 */
public abstract class MessageListFragment<T> extends Fragment {
    /**
     * The only data source of the adapter; load's callbacks replace its contents.
     */
    private final List<T> items = new ArrayList<>();
    private RecyclerView list;
    private TextView emptyTv;

    /** The list's path under the API host. */
    protected abstract String path();

    /** The type of the list answer. */
    protected abstract Type listType();

    protected abstract String titleOf(T item);

    protected abstract String textOf(T item);

    protected abstract String timeOf(T item);

    protected abstract String linkOf(T item);

    /**
     * Subclasses override this to name what is missing.
     */
    protected String emptyText() {
        return "暂无内容";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.msg_center_fragment_list, container, false);
        list = root.findViewById(R.id.msg_list);
        emptyTv = root.findViewById(R.id.msg_list_empty);
        emptyTv.setText(emptyText());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.msg_center_item_message, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                T item = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.msg_item_title)).setText(titleOf(item));
                ((TextView) holder.itemView.findViewById(R.id.msg_item_text)).setText(textOf(item));
                ((TextView) holder.itemView.findViewById(R.id.msg_item_time)).setText(timeOf(item));
                // The link is read when the row is tapped; a null or empty link opens nothing.
                holder.itemView.setOnClickListener(v -> LandingPageOpener.open(linkOf(item), v.getContext()));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        // Every view creation reloads, so returning to the tab fetches fresh data.
        load();
        return root;
    }

    /**
     * Sends a GET for path() with no parameters and replaces items with the answer. It can run
     * again to refresh the list.
     */
    public void load() {
        new RpcTask<ListResponse<T>>(new RpcCallback<ListResponse<T>>() {
            @Override
            public void onSuccess(ListResponse<T> page, boolean fromCache) {
                // Clearing first makes each answer replace the list rather than append to it; a
                // missing page or results leave it empty.
                items.clear();
                if (page != null && page.getResults() != null) {
                    items.addAll(page.getResults());
                }
                show();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the list is emptied, so the empty text shows instead of stale rows.
                items.clear();
                show();
            }
        }, new Bundle()) {
            @Override
            protected String path() {
                return MessageListFragment.this.path();
            }

            @Override
            protected boolean isPost() {
                return false;
            }

            @Override
            protected Type resultType() {
                // Supplies the subclass's concrete list type so the answer is parsed into the
                // right items.
                return listType();
            }
        }.start();
    }

    private void show() {
        // An answer that arrives before the views exist only updates items; the next show draws
        // them.
        if (list == null) {
            return;
        }
        list.getAdapter().notifyDataSetChanged();
        // The empty text shows exactly when there are no items.
        emptyTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
