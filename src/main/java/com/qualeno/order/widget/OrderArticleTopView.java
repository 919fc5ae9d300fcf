/*
 * Shows the top part of a confirm-order page for a paid article: article details, and a choice
 * between a topic plan and the single article. The constructor inflates and binds the views, fills
 * the article details, then loads two product lists on a background thread. responseToComplete
 * picks the layout once loading ends. Selection state is shared through selectedIndex,
 * topicProduct, articleProduct and the two checked boxes. Every change goes through
 * responseToItemClick, setTopicPrice or the two row handlers, and each reports the chosen product
 * through callback.
 */
package com.qualeno.order.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.recycler.click.ItemClickSupport;
import com.qualeno.baseui.adapter.RVLinearLayoutManager;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.expand.LinkMovementMethod;
import com.qualeno.global.model.purchased.ProductEntity;
import com.qualeno.global.utils.PeriodFormatter;
import com.qualeno.helper.utils.screen.DpUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.helper.utils.text.SpanFormatter;
import com.qualeno.helper.utils.text.SpannableParser;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.order.R;
import com.qualeno.order.adapter.OrderProductAdapter;
import com.qualeno.order.api.LiveRoomProductRequest;
import com.qualeno.order.contract.OrderCallback;
import com.qualeno.order.model.ConfirmOrderEntity;
import com.qualeno.order.model.OrderProductEntity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderArticleTopView extends LinearLayout {

    @BindView(R.id.readArticle)
    TextView readArticle;
    @BindView(R.id.image)
    WscnImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.topicChecked)
    CheckedTextView topicChecked;
    @BindView(R.id.topicPrice)
    TextView topicPrice;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.articleChecked)
    CheckedTextView articleChecked;
    @BindView(R.id.articlePrice)
    TextView articlePrice;
    @BindView(R.id.priceParent)
    LinearLayout priceParent;


    OrderProductAdapter adapter;
    /**
     * Index into topicList of the selected plan; -1 means none has been selected yet.
     */
    int selectedIndex = -1;
    ConfirmOrderEntity entity;
    OrderCallback callback;
    /**
     * Null until the matching request emits, and left null if it fails; responseToComplete treats
     * null and empty alike.
     */
    List<OrderProductEntity> topicList;
    List<OrderProductEntity> articleList;
    ProductEntity topicProduct;
    ProductEntity articleProduct;


    public OrderArticleTopView(Context context, ConfirmOrderEntity confirmOrderEntity, OrderCallback onItemClickListener) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.entity = confirmOrderEntity;
        this.callback = onItemClickListener;
        // Order matters: init inflates and binds the views that bind() writes to, and loadData
        // comes last because its completion uses the adapter and views set up here.
        init(context);
        bind(entity);
        loadData();

    }

    @OnClick(R.id.knownMore)
    void responseToKnowMore() {
        if (entity != null) {
            // Does nothing when no entity was passed.
            UrlRouter.open("wscn://qualeno.com/premium/topics/" + entity.getId(), getContext());
        }

    }

    @OnClick(R.id.topicLL)
    void responseToTopicLL() {
        // Passing true shows the plan list and the period suffix when there is more than one plan.
        setTopicPrice(true);
        topicChecked.setChecked(true);
        articleChecked.setChecked(false);
        if (callback != null && topicProduct != null) {
            callback.onProductSelected(true, topicProduct);
        }
    }


    @OnClick(R.id.articleLL)
    void responseToArticleLL() {
        // Shows the first plan's price with a smaller suffix marker, not the selected plan's
        // price, while the list is hidden because the article option is chosen.
        String baseString = PriceFormatter.format(topicList.get(0).price);
        recyclerView.setVisibility(GONE);
        String priceStr = ClipboardUtil.concat(baseString, "起");
        ClipboardUtil.setTextWithSizeSpan(priceStr, topicPrice, "起", 12);
        topicChecked.setChecked(false);
        articleChecked.setChecked(true);
        if (callback != null && articleProduct != null) {
            callback.onProductSelected(false, articleProduct);
        }
    }


    private void loadData() {
        LiveRoomProductRequest topicRequest = new LiveRoomProductRequest(entity.getId(), "topic");
        LiveRoomProductRequest articleRequest = new LiveRoomProductRequest(entity.getArticleId(), "article");
        // Both requests run on io and their completion or failure updates the UI on the main thread;
        // onNext is ignored, and after a failure responseToComplete shows whatever did load.
        Observable.a(topicRequest.observable().doOnNext((s) -> {
            OrderArticleTopView.this.topicList = (List<OrderProductEntity>) s.data;
        }), articleRequest.observable().doOnNext((s) -> {
            OrderArticleTopView.this.articleList = (List<OrderProductEntity>) s.data;
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((p) -> {

        }, (e) -> {
            responseToComplete();

        }, () -> {
            // Both completion and error end in responseToComplete, so the layout is decided once
            // whether loading finished fully or partly.
            responseToComplete();
        });
    }

    private void responseToComplete() {
        boolean showTopic = topicList != null && !topicList.isEmpty();
        // The article option counts as available only when its first product has a price above
        // zero.
        boolean showArticle = checkArticleList();
        if (showTopic && showArticle) {
            priceParent.setVisibility(VISIBLE);
            // The topic is bound before the article because bindArticleProduct ends in
            // responseToArticleLL, which selects the article and overwrites the topic price text.
            bindTopicProduct(topicList);
            bindArticleProduct(articleList);
            return;
        }
        priceParent.setVisibility(GONE);
        //1篇文章没有价格，直接展示专题列表
        if (showTopic) {
            recyclerView.setVisibility(VISIBLE);
            adapter.setData(topicList);
            // Selects the last plan. selectedIndex is still -1 on this path, so the selection
            // always takes effect. Example: 3 plans, so index 2 is marked selected and reported to
            // callback.
            responseToItemClick(topicList.size() - 1);
        }

    }

    private boolean checkArticleList() {
        // Example: a first article priced 0 gives false, and the page falls back to the plan list
        // alone.
        return articleList != null && !articleList.isEmpty() && articleList.get(0).price > 0;
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_view_confirm_top_article, this, true);
        ButterKnife.bind(this, this);

        recyclerView.setLayoutManager(new RVLinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        int dayModeDividerResId = ContextCompat.getColor(getContext(), R.color.day_mode_divider_color);
        int startMargin = DpUtils.dpToPx(15.0F);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(1, 1, dayModeDividerResId, startMargin);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Both the RecyclerView click support and the adapter listener run the same handler, so a
        // tap is handled whichever one delivers it.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener((parent, position, itemView) -> {
            responseToItemClick(position);
            // With an article option present, choosing a plan also expands the list and shows that
            // plan's period. The price line is refreshed even when the same plan is tapped again,
            // which responseToItemClick otherwise ignores.
            if (checkArticleList()) {
                setTopicPrice(true);
            }

        });
        adapter = new OrderProductAdapter();
        adapter.setAdapterItemClickListener((itemView, product, position) -> {
            responseToItemClick(position);
            if (checkArticleList()) {
                setTopicPrice(true);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void bind(ConfirmOrderEntity msgEntity) {
        if (msgEntity != null) {
            readArticle.setText("您正在浏览： " + msgEntity.getArticleTitle());
            String imageUrl = ImageUrlHelper.formatUrl(msgEntity.getImageUrl(), image);
            ImageLoader.displayImage(imageUrl, image, R.drawable.wscn_default_placeholder);
            title.setText(msgEntity.getTitle());
            desc.setText(msgEntity.getDescription());
            status.setText(msgEntity.getStatus());
            topicChecked.setChecked(false);
            // The article option starts checked; bindTopicProduct reads this state to decide
            // whether to report the plan.
            articleChecked.setChecked(true);
            setSummary(msgEntity);
        }
    }

    private void setSummary(ConfirmOrderEntity msgEntity) {
        // The movement method is set on every call, so links in the parsed summary are clickable
        // whenever text is shown.
        summary.setMovementMethod(new LinkMovementMethod());
        // A null or empty summary hides the view instead of showing a blank line.
        if (TextUtils.isEmpty(msgEntity.getSummary())) {
            summary.setVisibility(GONE);
        } else {
            summary.setVisibility(VISIBLE);
            SpannableStringBuilder ssb = SpannableParser.parse(msgEntity.getSummary());
            CharSequence result = SpanFormatter.format((CharSequence) ssb);
            summary.setText(result);
        }
    }

    private void bindArticleProduct(List<OrderProductEntity> list) {
        articleProduct = list.get(0);
        articlePrice.setText(PriceFormatter.format(articleProduct.price));
        responseToArticleLL();
    }

    public void bindTopicProduct(List<OrderProductEntity> list) {
        // Defaults to the last plan. Example: 4 plans gives selectedIndex 3, and that entry gets
        // isSelected true before the adapter receives the list.
        selectedIndex = list.size() - 1;
        OrderProductEntity selectedEntity = list.get(selectedIndex);
        selectedEntity.isSelected = true;
        topicProduct = list.get(selectedIndex);
        // Because the article box is checked at this point, this usually passes false and shows
        // the collapsed price.
        setTopicPrice(topicChecked.isChecked());
        adapter.setData(list);
        if (callback != null&&topicChecked.isChecked()) {
            callback.onProductSelected(true, topicProduct);
        }
    }


    private void responseToItemClick(int index) {
        // Re-tapping the selected plan or passing a negative index changes nothing. Example:
        // selectedIndex 2 and index 0 clear item 2's flag, set item 0's, and report item 0.
        if (index != selectedIndex && index >= 0) {
            if (selectedIndex >= 0) {
                topicList.get(selectedIndex).isSelected = false;
            }
            topicList.get(index).isSelected = true;
            selectedIndex = index;
            topicProduct = topicList.get(selectedIndex);
            // The whole list is redrawn so both the old and the new selection update.
            adapter.notifyDataSetChanged();
            if (callback != null) {
                callback.onProductSelected(true, topicProduct);
            }
        }

    }

    /**
     * isFull chooses between showing the selected plan's period with the list expanded, and a
     * collapsed price ending in a fixed marker with the list hidden. A single plan always shows
     * its period with no list.
     */
    private void setTopicPrice(boolean isFull) {
        if (topicProduct != null) {
            String baseString = PriceFormatter.format(topicProduct.price);
            String symbol = "";
            // 是否展开  // 隐藏list
            if (topicList != null && topicList.size() <= 1) {
                symbol = PeriodFormatter.format(topicProduct.period);
                recyclerView.setVisibility(GONE);
            } else if (isFull) {
                symbol = PeriodFormatter.format(topicProduct.period);
                recyclerView.setVisibility(VISIBLE);
            } else {
                symbol = "起";
                recyclerView.setVisibility(GONE);
            }
            StringBuilder builder = new StringBuilder();
            builder.append(baseString);
            String suffix;
            // Any period other than the compared label is appended after a slash, and that
            // "/period" suffix is drawn at size 12. Example: price text P and period text Q give
            // "P/Q" with "/Q" smaller. The compared label adds no suffix.
            if (!TextUtils.equals(symbol, "永久")) {
                builder.append("/").append(symbol);
                suffix = "/" + symbol;
            } else {
                suffix = "";
            }
            String priceStr = builder.toString();
            ClipboardUtil.setTextWithSizeSpan(priceStr, topicPrice, suffix, 12);
        }
    }
}
