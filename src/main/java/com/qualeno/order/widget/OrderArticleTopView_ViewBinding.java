/*
 * Connects an OrderArticleTopView to its inflated layout. The constructor looks up twelve required
 * child views by id and stores them in the target's fields. It then attaches click handlers to
 * three more views, which forward to responseToKnowMore, responseToTopicLL and
 * responseToArticleLL. Those three clicked views are kept in fields so unbind can detach their
 * listeners. unbind reverses the constructor by clearing every field it set, and may run only once
 * per binding.
 */
package com.qualeno.order.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.order.res.ViewIds;

public class OrderArticleTopView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a second unbind call is detected.
     */
    private OrderArticleTopView target;

    /**
     * Kept only so unbind can remove the listener attached in the constructor.
     */
    private View knowMoreView;
    private View topicLlView;
    private View articleLlView;

    @UiThread
    public OrderArticleTopView_ViewBinding(final OrderArticleTopView target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing from source or holds a different view
        // type; the quoted text names the field in that error.
        target.readArticle = Utils.findRequiredViewAsType(source, ViewIds.readArticle, "field 'readArticle'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, ViewIds.image, "field 'image'", WscnImageView.class);
        target.title = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, ViewIds.desc, "field 'desc'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, ViewIds.status, "field 'status'", TextView.class);
        target.topicChecked = Utils.findRequiredViewAsType(source, ViewIds.topic_checked, "field 'topicChecked'", CheckedTextView.class);
        target.topicPrice = Utils.findRequiredViewAsType(source, ViewIds.topic_price, "field 'topicPrice'", TextView.class);
        target.articleChecked = Utils.findRequiredViewAsType(source, ViewIds.article_checked, "field 'articleChecked'", CheckedTextView.class);
        target.articlePrice = Utils.findRequiredViewAsType(source, ViewIds.article_price, "field 'articlePrice'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.recycleView, "field 'recyclerView'", RecyclerView.class);
        target.summary = Utils.findRequiredViewAsType(source, ViewIds.summary, "field 'summary'", TextView.class);
        target.priceParent = Utils.findRequiredViewAsType(source, ViewIds.priceParent, "field 'priceParent'", LinearLayout.class);
        // These click-only views are found without a type cast, since only setOnClickListener is
        // needed on them.
        view = Utils.findRequiredView(source, ViewIds.know_more, "method 'responseToKnowMore'");
        knowMoreView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.responseToKnowMore();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.topic_ll, "method 'responseToTopicLL'");
        topicLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.responseToTopicLL();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.article_ll, "method 'responseToArticleLL'");
        articleLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.responseToArticleLL();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderArticleTopView target = this.target;
        // Calling unbind a second time fails here instead of touching fields that are already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so the binding no longer
        // holds the view.
        this.target = null;

        target.readArticle = null;
        target.image = null;
        target.title = null;
        target.desc = null;
        target.status = null;
        target.topicChecked = null;
        target.topicPrice = null;
        target.articleChecked = null;
        target.articlePrice = null;
        target.recyclerView = null;
        target.summary = null;
        target.priceParent = null;

        // Removing the listeners releases the anonymous handlers, each of which captures target.
        knowMoreView.setOnClickListener(null);
        knowMoreView = null;
        topicLlView.setOnClickListener(null);
        topicLlView = null;
        articleLlView.setOnClickListener(null);
        articleLlView = null;
    }
}
