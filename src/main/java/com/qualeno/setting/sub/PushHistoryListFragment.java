/*
 * Lists the pushes of one type, which a subclass supplies through type(). doInitSubViews finds the
 * list and the empty text and sets an adapter that reads the shared records list directly.
 * doInitData then sends the type in a GET to apiv1/push/history, replaces records with the result
 * and refreshes the adapter. The empty text shows when the result is empty or the request fails,
 * and tapping a row hands its uri to LandingPageOpener.
 */
package com.qualeno.setting.sub;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.main.R;
import com.qualeno.main.navigation.LandingPageOpener;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.rpc.RpcTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The pushes of one kind the app has received (newest first); tapping one opens what it names.
 */
public abstract class PushHistoryListFragment extends BaseFragment {
    /** One push as the history lists it. */
    public static class PushRecord {
        /**
         * created_at is multiplied by 1000 before it is formatted, so it is taken as seconds.
         */
        public String id;
        public String title;
        public String uri;
        public long created_at;
    }

    /**
     * Shared by the adapter and the request callback. It is cleared and refilled in place, never
     * replaced, so the adapter always reads the current contents.
     */
    private final List<PushRecord> records = new ArrayList<>();
    private RecyclerView list;
    private TextView emptyTv;

    /** The kind of push listed: "live" or "article". */
    protected abstract String type();

    @Override
    public int doGetContentViewId() {
        return R.layout.set_fragment_push_history;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        list = view.findViewById(R.id.push_history_list);
        emptyTv = view.findViewById(R.id.push_history_empty);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps no list of its own: getItemCount and onBindViewHolder read records, so
        // a change to records shows only after notifyDataSetChanged.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.set_item_push_history, parent, false);
                // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract; views are looked up with findViewById on every bind.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PushRecord record = records.get(position);
                ((TextView) holder.itemView.findViewById(R.id.push_history_title)).setText(record.title);
                ((TextView) holder.itemView.findViewById(R.id.push_history_time)).setText(
                        DateFormat.format("MM-dd HH:mm", record.created_at * 1000));
                // The listener is set again on each bind, so a recycled row opens the record it
                // now shows, not the one it showed before.
                holder.itemView.setOnClickListener(v -> LandingPageOpener.open(record.uri, v.getContext()));
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        });
    }

    @Override
    public void doInitData() {
        super.doInitData();
        Bundle data = new Bundle();
        data.putString("type", type());
        new RpcTask<List<PushRecord>>(new RpcCallback<List<PushRecord>>() {
            @Override
            public void onSuccess(List<PushRecord> result, boolean fromCache) {
                // Clearing before the null check means a null result empties the list and shows
                // the empty text.
                records.clear();
                if (result != null) {
                    records.addAll(result);
                }
                // These use the views found in doInitSubViews, so they rely on that method having
                // run first.
                list.getAdapter().notifyDataSetChanged();
                emptyTv.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only shows the empty text; records and the rows already shown stay as
                // they were.
                emptyTv.setVisibility(View.VISIBLE);
            }
        }, data) {
            @Override
            protected String path() {
                return "apiv1/push/history";
            }

            @Override
            protected boolean isPost() {
                // false makes the request a GET.
                return false;
            }

            @Override
            protected Type resultType() {
                // Keeps the List<PushRecord> element type, which a plain class literal would lose
                // to erasure.
                return new TypeToken<List<PushRecord>>() {
                }.getType();
            }
        }.start();
    }
}
