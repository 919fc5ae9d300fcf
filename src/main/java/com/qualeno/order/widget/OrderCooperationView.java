/*
 * Shows the top section of an order-confirmation screen for a cooperation product, as a vertical
 * LinearLayout that is built only through the three-argument constructor. That constructor
 * inflates and binds the views, fills the header from the ConfirmOrderEntity, then starts a
 * "topic" request keyed by the entity id. On success the header is overwritten with the fetched
 * info and the product list is bound. A failed request is ignored, so only the entity header stays
 * visible. The list and selectedIndex fields are shared by bind(List) and responseToItemClick, and
 * the OrderCallback hears about every selection change.
 */
package com.qualeno.order.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.recycler.click.ItemClickSupport;
import com.qualeno.baseui.adapter.RVLinearLayoutManager;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.ground.text.SpanStringBuilder;
import com.qualeno.helper.utils.screen.DpUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.adapter.OrderProductAdapter;
import com.qualeno.order.api.CooperationInfoRequest;
import com.qualeno.order.callback.OrderCallback;
import com.qualeno.order.model.ConfirmOrderEntity;
import com.qualeno.order.model.CooperationInfo;
import com.qualeno.order.model.OrderProductEntity;
import com.qualeno.rpc.RpcCallback;

import java.util.ArrayList;
import java.util.List;

public class OrderCooperationView extends LinearLayout {
    @BindView(R2.id.image)
    WscnImageView image;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.desc)
    TextView desc;
    @BindView(R2.id.status)
    TextView status;
    @BindView(R2.id.tvNotice)
    TextView tvNotice;
    @BindView(R2.id.recycleView)
    RecyclerView recyclerView;
    /**
     * Supplies the header, the id for the request and the type/period filter; its title may be
     * filled in from the fetched info.
     */
    ConfirmOrderEntity entity;
    OrderCallback callback;
    OrderProductAdapter adapter;
    /**
     * The list currently shown by the adapter; it stays null until bind(List) receives a non-empty
     * list.
     */
    List<OrderProductEntity> list;
    /**
     * Index into list of the selected product; -1 means nothing has been bound yet.
     */
    int selectedIndex=-1;

    /**
     * Private, so the only way to build the view is the constructor that supplies an entity and a
     * callback.
     */
    private OrderCooperationView(Context context) {
        super(context);
    }

    public OrderCooperationView(Context context, ConfirmOrderEntity entity, OrderCallback callback) {
        super(context);
        setOrientation(VERTICAL);
        this.entity=entity;
        this.callback=callback;
        // init must run before bind(entity), because bind writes into the views that ButterKnife
        // assigns during init.
        init(context);
        bind(entity);
        loadData();
    }

    private void loadData() {
        new CooperationInfoRequest(new RpcCallback<CooperationInfo>() {
            @Override
            public void onSuccess(CooperationInfo info, boolean fromCache) {
                // The entity title is only filled in when it is empty, so a title already supplied
                // by the caller is kept for later readers of the entity.
                if(TextUtils.isEmpty(entity.title)){
                    entity.title=info.title;
                }
                bindData(info.items);
                String imageUrl = ImageUrlHelper.buildUrl(info.image_uri,image);
                ImageLoader.loadImage(imageUrl,image,R.drawable.wscn_default_placeholder);
                // Overwrites the title, description and image that bind(entity) set earlier with
                // the values from the server.
                title.setText(info.title);
                desc.setText(info.introduction);
                // The notice line is visible only when the fetched info reports is_paid.
                tvNotice.setVisibility(info.is_paid?VISIBLE:GONE);
            }

            @Override
            public void onFailure(int code, String error) {
            }
        },entity.getId(),"topic").start();
    }

    private void bindData(List<OrderProductEntity> productEntities) {
        // for type 4 only the product of the order's period is shown
        if(entity.type()== 4 && productEntities!=null){
            // Takes the first product whose period equals the order's period and shows it as a
            // one-item list; if no product matches, nothing is bound and the list stays hidden.
            for (OrderProductEntity OrderProductEntity:productEntities){
                if(entity.getPeriod()==OrderProductEntity.period){
                    List<OrderProductEntity> list=new ArrayList<>();
                    list.add(OrderProductEntity);
                    bind(list);
                    break;
                }
            }
        }else{
            bind(productEntities);
        }
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_view_confirm_top_topic, this, true);
        ButterKnife.bind(this, this);
        // The vertical layout manager plus a divider of 1 and 15dp, in the day-mode divider
        // colour, are set once here and kept when bind(List) later swaps in a new adapter.
        recyclerView.setLayoutManager(new RVLinearLayoutManager(getContext(), LinearLayout.VERTICAL, false));
        DividerItemDecoration itemDivider = new DividerItemDecoration(
                LinearLayoutManager.VERTICAL,
                1,
                ContextCompat.getColor(getContext(), R.color.day_mode_divider_color),
                DpUtils.dpToPx(15.0F));
        recyclerView.addItemDecoration(itemDivider);
        // The adapter listener set in bind(List) also sends clicks here; a second call with the
        // same position does nothing because of the index check.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(
                (parent, position, itemView) -> responseToItemClick(position));
    }

    /**
     * Assumes bind(List) has already run, so that list is set and selectedIndex is a valid
     * position. It clears the old flag, sets the new one and redraws the whole adapter.
     */
    private void responseToItemClick(int index) {
        if(index!=selectedIndex){
            list.get(selectedIndex).isSelected=false;
            list.get(index).isSelected=true;
            selectedIndex=index;
            adapter.notifyDataSetChanged();
            if(callback!=null){
                callback.onProductSelected(true,list.get(index));
            }
        }
    }

    private void bind(ConfirmOrderEntity orderEntity) {
        if (orderEntity!= null) {
            String imageUrl = ImageUrlHelper.buildUrl(orderEntity.getImageUrl(),image);
            ImageLoader.loadImage(imageUrl,image,R.drawable.wscn_default_placeholder);
            title.setText(orderEntity.getTitle());
            desc.setText(orderEntity.getDescription());
            String extra=orderEntity.getExtra();
            // An empty or null extra leaves the status view with whatever text the layout gave it.
            if(!TextUtils.isEmpty(extra)){
                String[] extras=extra.split(",");
                status.setText(buildTag(extras));
            }
        }
    }

    /**
     * Each comma-separated value becomes a grey-on-light-grey chip padded with one space on each
     * side and followed by two plain spaces; for "a,b" the text is " a " + "  " + " b " + "  ".
     */
    private CharSequence buildTag(String[] extras) {
        SpanStringBuilder builder=new SpanStringBuilder();
        for (String extra:extras){
            builder .appendStyled(" "+extra+" ", new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.day_mode_text_color_999999)),
                            new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.day_mode_background_color_f8f8f8)))
                            .append("  ");
        }
        return builder;
    }
    private void bind(List<OrderProductEntity> list) {
        // A null or empty list returns early, so the existing adapter, selection and visibility
        // stay unchanged.
        if(list==null||list.size()<=0){
            return ;
        }
        this.list=list;
        recyclerView.setVisibility(VISIBLE);
        adapter=new OrderProductAdapter();
        adapter.setAdapterItemClickListener((itemView, productEntity, position) -> responseToItemClick(position));
        // The last product is selected by default; with 3 products selectedIndex becomes 2, and
        // that product is reported to the callback right away.
        selectedIndex=list.size()-1;
        list.get(selectedIndex).isSelected=true;
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
        if(callback!=null){
            callback.onProductSelected(true,list.get(selectedIndex));
        }
    }
}
