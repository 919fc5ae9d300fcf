/*
 * A vertical panel for order confirmation that shows a cooperation item's header (image, title,
 * status tags, summary) and a list of products the user can pick one from. The constructor runs in
 * a fixed order: it stores the entity and callback, creates and attaches the presenter, inflates
 * and binds the views, fills the header from the entity, then asks the presenter for the products
 * and the live info using login params plus "pid". The two presenter success callbacks fill the
 * list and header. Selection is kept both in selectedIndex and in each item's isSelected flag, and
 * every change of selection is reported to the OrderView callback.
 */
package com.qualeno.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.widget.pulltorefresh.DividerItemDecoration;

import com.itemclick.support.ItemClickSupport;
import com.fenlafen.news.R;
import com.qualeno.helper.utils.image.ImageUrlUtils;
import com.qualeno.helper.utils.screen.ScreenUtils;
import com.qualeno.helper.utils.text.span.SpanStringBuilder;
import com.qualeno.live.model.LiveInfo;
import com.qualeno.main.MainResources;
import com.qualeno.main.adapter.OrderProductAdapter;
import com.qualeno.main.listener.OrderView;
import com.qualeno.main.manager.RVLinearLayoutManager;
import com.qualeno.main.model.order.ConfirmOrderEntity;
import com.qualeno.main.model.order.OrderProductEntity;
import com.qualeno.main.mvp.MainContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderCooperationView extends LinearLayout implements MainContract.OrderCooperationView {

    @BindView(R.color.market_red)
    ImageView image;
    @BindView(R.color.subscribe_item_text_color_pressed)
    TextView desc;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.title)
    TextView title;
    OrderProductAdapter adapter;

    OrderView callback;

    List<OrderProductEntity> list;

    /**
     * Index of the selected product in list; stays -1 until a non-empty list has been bound.
     */
    int selectedIndex = -1;
    /**
     * Source of "pid" and of the type and period filter; loadData dereferences it, so it must be
     * non-null even though bind(entity) tolerates null.
     */
    ConfirmOrderEntity entity;
    private MainContract.OrderCooperationPresenter mPresenter =null;

    private OrderCooperationView(Context context) {
        super(context);
    }

    public OrderCooperationView(Context context, ConfirmOrderEntity entity, OrderView callback) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.entity = entity;
        this.callback = callback;
        // The presenter must be attached before loadData runs, because its responses are delivered
        // through this view's contract methods.
        mPresenter = new MainContract.OrderCooperationPresenter();
        mPresenter.attachViewRef(this);
        // init has to come before bind(entity), since bind writes to image and title, which only
        // exist after inflation and binding.
        init(context);
        bind(entity);
        loadData();
    }

   
    public void init(Context context) {
        LayoutInflater.from(context).inflate(MainResources.layout.order_view_confirm_top_topic, this, true);
        ButterKnife.bind(this, this);
        recyclerView.setLayoutManager(new RVLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        DividerItemDecoration decoration =new DividerItemDecoration(LinearLayoutManager.VERTICAL,
                1, ContextCompat.getColor(getContext(), MainResources.color.day_mode_divider_color),
                ScreenUtils.dp2px(15f));
        recyclerView.addItemDecoration(decoration);
        // Row clicks from ItemClickSupport and the adapter's own item listener both end in
        // responseToItemClick, so selection logic lives in one place.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener((parent, position, v) -> responseToItemClick(position));
    }

    /**
     * Moves the selection by clearing the old item's flag, setting the new one and redrawing the
     * whole list, then passes the new product to the callback. Clicking the row that is already
     * selected changes nothing and does not notify the callback.
     */
    private void responseToItemClick(int position) {
        if (position != selectedIndex) {
            list.get(selectedIndex).isSelected = false;
            list.get(position).isSelected = true;
            selectedIndex = position;
            adapter.notifyDataSetChanged();
            if (callback != null) {
                callback.showProduct(true, list.get(position));
            }
        }
    }

    private void bind(ConfirmOrderEntity entity) {
        if (entity != null) {
            GlideImageLoader.showImage(ImageUrlUtils.buildImageViewUrlForView(entity.getImageUrl(), image), image);
            title.setText(entity.getTitle());
        }
    }

    /**
     * Turns each tag into " tag " in grey text on a light background, followed by two plain
     * spaces; for example ["A","B"] gives " A    B  ".
     */
    private CharSequence buildTag(String[] tags) {
        SpanStringBuilder builder = new SpanStringBuilder();
        for (String tag : tags) {
            builder.appendWithSpans(" " + tag + " "
                    , new ForegroundColorSpan(ContextCompat.getColor(getContext(), MainResources.color.day_mode_text_color_999999))
                    , new BackgroundColorSpan(ContextCompat.getColor(getContext(), MainResources.color.day_mode_background_color_f8f8f8))).append("  ");
        }
        return builder;
    }

    /**
     * A null or empty list is ignored, so the previous list, adapter and selection stay as they
     * were. Otherwise the last product starts out selected: with 3 products selectedIndex becomes
     * 2. That product is also reported to the callback straight away.
     */
    private void bind(List<OrderProductEntity> list) {
        if (list != null && list.size() > 0) {
            this.list=list;
            recyclerView.setVisibility(VISIBLE);
            adapter = new OrderProductAdapter();
            adapter.setAdapterItemClickListener((view, entity, position) -> responseToItemClick(position));
            selectedIndex = list.size() - 1;
            list.get(selectedIndex).isSelected = true;
            adapter.setData(list);
            recyclerView.setAdapter(adapter);
            if (callback != null) {
                callback.showProduct(true, list.get(selectedIndex));
            }
        }
    }
    
    private void loadData() {
        Map<String,Object> map = GoldReqParamsUtils.getLoginParams();
        // Both requests share the same map, so "pid" reaches each of them.
        map.put("pid",entity.getId());
        mPresenter.reqCooperationProduct(map);
        mPresenter.reqLiveInfo(map);
    }

    private void bindData(List<OrderProductEntity> list){
        // For order type 4 only the product matching the ordered period is shown
        if(entity.type()== 4){
            // Only the first product whose period equals the entity's period is kept, as a
            // one-item list. If no product matches, nothing is bound and the callback is not told
            // about any product.
            for(OrderProductEntity product : list){
                if(entity.getPeriod()==product.period){
                    List<OrderProductEntity> items = new ArrayList<>();
                    items.add(product);
                    bind(items);
                    break;
                }
            }
        }else{
            bind(list);
        }
    }
    @Override
    public void onReqCooperationProductSucc(List<OrderProductEntity> list) {
        bindData(list);
    }

    /**
     * The live info replaces the image and title set from the entity; entity.title is filled from
     * it only when the entity has no title yet.
     */
    @Override
    public void onReqLiveInfoSucc(LiveInfo info) {
        if(TextUtils.isEmpty(entity.title)){
            entity.title=info.getTitle();
        }
        GlideImageLoader.showImage(ImageUrlUtils.buildImageViewUrlForView(info.getImage(), image), image);
        title.setText(info.getTitle());

        String statusStr = "";
        // Tags are joined with a space after each one, so ["a","b"] becomes "a b ".
        for(String item : info.getLive_tags()){
            statusStr+=item+" ";
        }
        status.setText(statusStr);

        desc.setText(info.getSummary());
        tvNotice.setVisibility(GONE);
    }

    /**
     * The layout is inflated in init rather than through this contract method, and the remaining
     * contract methods have no behaviour in this view.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initDatas(Bundle arguments) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void showLoading(boolean state) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToastMessage(String msg) {

    }

    @Override
    public void handlerTokenDisable() {

    }

}
