/*
 * Shows one closed historical order, fetched by its hold position id, and lets the user reorder
 * the same goods. The id comes from the launching intent. reqDetailInfo sends it with the common
 * store parameters through the presenter, and the reply lands in onDetailInfo, which fills the
 * text views and keeps the order in mDetailInfo. Pull-to-refresh and a successful login repeat the
 * same request. The reorder button reads only mDetailInfo, so it has goods to reorder only after a
 * non-null detail has arrived.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.model.store.order.HistoyOrderInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

import java.util.Map;

/**
 * 历史订单详情
 */
public class HistoryOrderDetailActivity extends
        BaseParentActivity<OrderContract.IHistoryDetailView, OrderContract.HistoryOrderDetailPresenter> implements
        OrderContract.IHistoryDetailView {

    @BindView(R.id.c_titlebar) CTitleBar cTitleBar;
    @BindView(R.id.tv_order_id) TextView tv_order_id; // 订单号
    @BindView(R.id.tv_order_status) TextView tv_order_status; // 订单状态
    @BindView(R.id.icon) ImageView icon; // 产品图标
    @BindView(R.id.tv_totalValue) TextView tv_totalValue; // 总金额
    @BindView(R.id.title) TextView title; // 产品标题
    @BindView(R.id.tv_material) TextView tv_material; // 材质
    @BindView(R.id.tv_amt) TextView tv_amt; // 数量
    @BindView(R.id.tv_spec) TextView tv_spec; // 规格
    @BindView(R.id.tv_action_dire_str) TextView tv_action_dire_str; // 操作方向  预购  回购
    @BindView(R.id.tv_goods_value) TextView tv_goods_value; // 商品金额
    @BindView(R.id.tv_prepay_text) TextView tv_prepay_text; // 预付款或者诚信保证金
    @BindView(R.id.tv_order_value) TextView tv_order_value; // 订单价值
    @BindView(R.id.tv_commission_value) TextView tv_commission_value; // 购货佣金
    @BindView(R.id.tv_djwyj) TextView tv_djwyj; // 毁约金
    @BindView(R.id.tv_build_price) TextView tv_build_price; // 建仓价
    @BindView(R.id.tv_close_price) TextView tv_close_price; // 平仓价
    @BindView(R.id.tv_hzzj) TextView tv_hzzj; // 合约盈亏
    @BindView(R.id.tv_amountValue) TextView tv_amountValue; // 保证金
    @BindView(R.id.tv_valid_fee) TextView tv_valid_fee; // 有效费
    @BindView(R.id.tv_create_date) TextView tv_create_date; // 建仓时间
    @BindView(R.id.tv_close_date) TextView tv_close_date; // 平仓时间
    /**
     * Scroll container whose pull gesture re-requests the details. Its spinner is stopped in both
     * onDetailInfo and onFail.
     */
    @BindView(R.id.refresh_scrollview) PullToRefreshAdapterView mRefreshView;
    /**
     * Opens the purchase screen prefilled from the last loaded order; see buyAgain.
     */
    @BindView(R.id.tv_buy_again) TextView tv_buy_again;

    private HistoyOrderInfo mDetailInfo; // 复购需要这个里面的商品数据信息,在刷新详情的时候获取

    /**
     * Key of the order to show. It is read once from the intent extra "holdPositionId" and sent
     * with every detail request, and it is null if the extra is absent.
     */
    private String holdPositionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details_history;
    }

    @Override
    public OrderContract.HistoryOrderDetailPresenter createPresenter() {
        return new OrderContract.HistoryOrderDetailPresenter();
    }

    /**
     * Starts the first fetch right away, so the page fills without the user pulling down.
     */
    @Override
    public void initDatas(Bundle savedInstanceState) {
        holdPositionId = getIntent().getStringExtra("holdPositionId");
        reqDetailInfo();
    }

    /**
     * Fills the product image, title, weight and material. A null sku leaves those views as the
     * layout set them.
     */
    private void initSkuInfo(SkuDetailInfo skuVo) {
        if(null != skuVo) {
            PicassoImageLoader.showImage(this, skuVo.default_img, icon, -1);
            title.setText(skuVo.sku_name);
            tv_spec.setText("规格：" + skuVo.getIntWeiget() + "克");

            // An empty or null material hides the label with INVISIBLE, which keeps its space so
            // the surrounding layout does not shift.
            if(TextUtils.isEmpty(skuVo.material)) {
                tv_material.setVisibility(View.INVISIBLE);
            } else {
                tv_material.setVisibility(View.VISIBLE);
                tv_material.setText("材质:" + skuVo.material);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private String getCloseTypeStr(int closeType) {
        return "已退订";
    }

    /**
     * closeDirector 1 labels the deposit line as the good-faith deposit. Every other value,
     * including 2, gets the prepayment label.
     */
    private void initText(int closeDirector) {
        if (closeDirector == 1) { tv_prepay_text.setText("诚信保证金"); } else { tv_prepay_text.setText("预付款"); }
    }

    /**
     * A null reply changes nothing and keeps any earlier mDetailInfo, so the reorder button still
     * uses the last good data.
     */
    private void initByDetailInfo(HistoyOrderInfo detailInfo) {
        if (null == detailInfo) {
            return;
        }
        initText(detailInfo.closeDirector);

        this.mDetailInfo = detailInfo; // 重新赋值

        tv_order_id.setText(detailInfo.openPositionId); // 订单号设置
        tv_order_status.setText(getCloseTypeStr(detailInfo.closeType));
        initSkuInfo(detailInfo.skuVO);

        // Quantity shows as x plus the count; for example, num 3 gives x3.
        tv_amt.setText("x" + detailInfo.num);
        tv_totalValue.setText("￥" + detailInfo.prepay);
        // Uses the same director code as initText: 2 is shown as pre-order, and anything else as
        // buy-back.
        tv_action_dire_str.setText(detailInfo.closeDirector == 2 ? "预购" : "回购"); // 2 预购  1 回购
        // Goods amount is unit price times count; for example, skuPrice 250 and num 2 give 500
        // before formatting.
        tv_goods_value.setText("￥" + KNumberUtil.beautifulDouble(detailInfo.skuPrice * detailInfo.num)); // 商品金额
        tv_order_value.setText("￥" + KNumberUtil.beautifulDouble(detailInfo.agreeMargin));
        // Commission is what remains of the prepayment after the agreed margin and amountValue are
        // taken out. For example, prepay 120, agreeMargin 100 and amountValue 15 give 5. A
        // negative result is shown as it is.
        tv_commission_value.setText("￥"
                + KNumberUtil.beautifulDouble(detailInfo.prepay - detailInfo.agreeMargin - detailInfo.amountValue));
        tv_djwyj.setText("￥" + KNumberUtil.beautifulDouble(detailInfo.damages));

        // Zero counts as a gain, so 0 shows with +￥ in red. A loss such as -12.5 takes its
        // absolute value 12.5 with a - prefix in green, so the sign never appears twice.
        if (detailInfo.closeGainAndLoss >= 0) {
            tv_hzzj.setText("+￥" + KNumberUtil.beautifulDouble(Math.abs(detailInfo.closeGainAndLoss)));
            tv_hzzj.setTextColor(this.getResources().getColor(R.color.red_color));
        } else {
            tv_hzzj.setTextColor(this.getResources().getColor(R.color.green_color));
            tv_hzzj.setText("-￥" + KNumberUtil.beautifulDouble(Math.abs(detailInfo.closeGainAndLoss)));
        }
        tv_create_date.setText("下单时间：" + detailInfo.openDate);
        tv_close_date.setText("撤单时间：" + detailInfo.closeDate); // closeDate 平仓时
        tv_valid_fee.setText("￥" + KNumberUtil.beautifulDouble(detailInfo.settleAmount));
        tv_build_price.setText("￥" + KNumberUtil.beautifulDouble(detailInfo.openPrice));
        tv_close_price.setText("￥" + KNumberUtil.beautifulDouble(detailInfo.closePrice));
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {

            @Override
            public void onTitleButtonClicked(int id) {
                // Only title button id 2 closes the screen; clicks with any other id are ignored.
                if (id == 2) {
                    HistoryOrderDetailActivity.this.finish();
                }
            }
        });

        tv_buy_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyAgain();
            }
        });

        mRefreshView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                reqDetailInfo();
            }
        });
    }

    /**
     * Success path of a detail request: fill the screen, then stop the refresh indicator.
     */
    @Override
    public void onDetailInfo(HistoyOrderInfo detailInfo) {
        initByDetailInfo(detailInfo);
        mRefreshView.onRefreshComplete();
    }

    /**
     * Failure only stops the refresh indicator, leaving the views and mDetailInfo from the last
     * success.
     */
    @Override
    public void onFail() {
        mRefreshView.onRefreshComplete();
    }

    /**
     * Shared by the first load, pull-to-refresh and the post-login reload. Each call builds a
     * fresh parameter map and adds holdPositionId to it.
     */
    public void reqDetailInfo() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("holdPositionId", this.holdPositionId);
        mPresenter.reqDetailInfo(params);
    }

    private void buyAgain() {
        // Without loaded details, this only asks the user to pull down and try again.
        if (null == mDetailInfo) {
            showToastMessage("暂未获取到你的订单详情，请下拉刷新再试");
        } else {
            Intent intent = new Intent(this, StoreBuyActivity.class);
            // Director 2 reorders with action 1 and the order's sku_id. Any other director uses
            // action 2 and buy_sku_id instead.
            if (mDetailInfo.closeDirector == 2) {
                intent.putExtra("action", 1);
                intent.putExtra("sku_id", mDetailInfo.skuVO.sku_id);
            } else {
                intent.putExtra("action", 2);
                intent.putExtra("sku_id", mDetailInfo.skuVO.buy_sku_id);
            }
            // Goods id, count and whole-gram weight are passed for either action, so the purchase
            // screen starts with the same quantity.
            intent.putExtra("goods_id", mDetailInfo.skuVO.goods_id);
            intent.putExtra("amt", mDetailInfo.num);
            intent.putExtra("weight", mDetailInfo.skuVO.getIntWeiget());
            startActivity(intent);
        }
    }

    /**
     * Runs the base class login handling first, then requests the details again.
     */
    @Override
    public void handlerAfterLoginSucc() {
        super.handlerAfterLoginSucc();
        reqDetailInfo();
    }
}
