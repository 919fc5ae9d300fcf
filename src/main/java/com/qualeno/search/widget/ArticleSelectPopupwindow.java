/*
 * Shows a drop-down that lets the user sort search results by time or by relevance, with a mark
 * beside the chosen row. Picking the other option reports the order key ("time" or "score") and
 * that row's label to the listener, then closes the popup. The dismiss handler then also fires the
 * listener's plain execute callback.
 */
package com.qualeno.search.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.main.MainResources;
import com.qualeno.main.listener.Action;

public class ArticleSelectPopupwindow extends PopupWindow {
    @BindView(2131493377)
    OrderItemView orderByTimeTv;
    @BindView(2131493376)
    OrderItemView orderByRelativeTv;
    Action listener;
    String orderBy = "time";
    LinearLayout contentView;

    public ArticleSelectPopupwindow(Context context) {
        this.contentView = (LinearLayout) LayoutInflater.from(context).inflate(MainResources.LayoutRes.search_view_article_select, null);
        // Binding must come before the row fields are used below, since they are null until then.
        ButterKnife.bind(this, contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(contentView);
        // These settings let a tap outside the content, or the back key, close the popup, and both
        // routes reach the dismiss listener.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));
        orderByTimeTv.setSelected(true);
        orderByRelativeTv.setSelected(false);
        orderByRelativeTv.setRightVisible(View.INVISIBLE);
        // Runs on every dismissal, whether from cancel, an outside tap or a choice. After a
        // choice, the listener therefore gets executeWith first and then execute.
        this.setOnDismissListener(() -> {
            if (listener != null) {
                listener.execute();
            }
        });
    }

    @OnClick(2131493384)
    void cancel() {
        this.dismiss();
    }

    @OnClick(2131493377)
    void responseToOrderByTime() {
        orderBy = "time";
        // Tapping the row that is already selected sends no callback and leaves the popup open;
        // only orderBy is reassigned.
        if (!orderByTimeTv.isSelected()) {
            orderByTimeTv.setSelected(true);
            orderByRelativeTv.setSelected(false);
            orderByTimeTv.setRightVisible(View.VISIBLE);
            orderByRelativeTv.setRightVisible(View.INVISIBLE);
            if (listener != null) {
                listener.executeWith(orderBy, orderByTimeTv.getLeftText());
            }
            this.dismiss();
        }
    }

    @OnClick(2131493376)
    void responseToRelative() {
        orderBy = "score";
        if (!orderByRelativeTv.isSelected()) {
            orderByTimeTv.setSelected(false);
            orderByRelativeTv.setSelected(true);
            orderByTimeTv.setRightVisible(View.INVISIBLE);
            orderByRelativeTv.setRightVisible(View.VISIBLE);
            if (listener != null) {
                listener.executeWith(orderBy, orderByRelativeTv.getLeftText());
            }
            this.dismiss();
        }
    }

    public void setListener(Action listener) {
        this.listener = listener;
    }
}
