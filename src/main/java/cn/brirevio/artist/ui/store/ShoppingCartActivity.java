/*
 * Shows the shopping cart and lets the user either order or delete the checked items. The list is
 * fetched again on every resume and every pull-to-refresh, and onRespSucc hands it to
 * ShoppingCartAdapter, which holds the check state. Item check changes come back through
 * mListener, and the header box drives checkAll and uncheckAll; both paths then refresh the bottom
 * button, the selection label and the total price. The isEdit flag, flipped by title button 4,
 * decides whether the bottom button deletes the checked sku ids or opens StoreCreateOrderActivity
 * with the checked items.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.ShoppingCartAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.ShoppingCartInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseParentActivity<OrderContract.IShoppingCartView,OrderContract.ShoppingCartPresenter> implements OrderContract.IShoppingCartView {

    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;

    @BindView(R.id.check)
    CheckBox check;

    @BindView(R.id.checkTip)
    TextView checkTip;

    @BindView(R.id.refresh_listview)
    PullToRefreshCustomRecyclerView mRefreshListView;

    @BindView(R.id.tv_fee)
    TextView tv_fee;

    @BindView(R.id.tv_submit)
    TextView submit;

    @BindView(R.id.rl_empty)
    RelativeLayout ll_empty;

    private CustomRecycleView mListView;
    private ShoppingCartAdapter mAdapter;
    /**
     * False means order mode and true means delete mode; editChange reads it to set the labels,
     * and the submit click reads it to pick the action.
     */
    boolean isEdit = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Slot 4 is the same title button whose click toggles edit mode in setListener.
        cTitleBar.setText(4,"编辑");
        mListView = mRefreshListView.getCustomRecycleView();
        mListView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(mActivity, R.color.trade_bg_color)));
        mAdapter = new ShoppingCartAdapter();
        mAdapter.setListener(mListener);
        mListView.setAdapter(mAdapter);
        // Runs before any data arrives, so the bottom bar starts in order mode and matches the
        // adapter's initial check state.
        editChange();
        updateSubmitBtn();

    }


    /**
     * Swaps between the empty placeholder and the list so that only one of them is visible.
     */
    public void showEmptyByFlag(boolean isEmpty){
        if(isEmpty){
            ll_empty.setVisibility(View.VISIBLE);
            mRefreshListView.setVisibility(View.GONE);
        }else{
            ll_empty.setVisibility(View.GONE);
            mRefreshListView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the cart whenever the user comes back to this screen,
        // for example from the order screen.
        reqCartList();
    }

    //切换编辑状态时更新按钮文字、金额显示和标题
    public void editChange(){
        if (isEdit){
            submit.setText("删除");
            tv_fee.setVisibility(View.GONE);
            cTitleBar.setText(4,"完成");
        }else{
            submit.setText("下单");
            tv_fee.setVisibility(View.VISIBLE);
            cTitleBar.setText(4,"编辑");
        }
    }

    //更新底部按钮和选中提示
    public void updateSubmitBtn(){
        // The button is enabled and tinted only while at least one item is checked, in both modes.
        if (mAdapter.isCheckLeastOne()){
            submit.setEnabled(true);
            submit.setBackgroundColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
        }else{
            submit.setEnabled(false);
            submit.setBackgroundColor(getResources().getColor(R.color.equal_color));
        }

        // The label shows 已选(n) only for a partial selection, so 2 of 5 checked gives 已选(2); all
        // checked and none checked both show 全选.
        if (mAdapter.isHaveCheckAll()){
            checkTip.setText("全选");
        }else if (mAdapter.isCheckLeastOne()){
            checkTip.setText("已选(" + mAdapter.getCheckItems().size() + ")");
        }else{
            checkTip.setText("全选");
        }
    }


    @Override
    public OrderContract.ShoppingCartPresenter createPresenter() {
        return new OrderContract.ShoppingCartPresenter();
    }


    public void calcChooseGoodsFee(){
        List<ShoppingCartInfo> checkItems = mAdapter.getCheckItems();
        // The total is a float sum of the per-line amounts; with nothing checked the label reads
        // ￥0.0, because a float 0 prints as 0.0.
        float fee = 0;
        if (checkItems == null || checkItems.isEmpty()){
            fee = 0;
        }else{
            for (int i=0; i < checkItems.size(); i++){
                fee += calcByCartInfo(checkItems.get(i));
            }
        }
        tv_fee.setText("￥" + fee);
    }


    public float calcByCartInfo(ShoppingCartInfo shoppingCartInfo){
        // One line's amount is amt times the sku's direct price, e.g. 3 × 4.5 = 13.5, passed
        // through KNumberUtil.floateDecimal with 2.
        return KNumberUtil.floateDecimal(shoppingCartInfo.amt * shoppingCartInfo.skuVO.getDirectPrice(),2);
    }

    private ShoppingCartAdapter.CheckChangeListener mListener = new ShoppingCartAdapter.CheckChangeListener(){
        @Override
        public void checkChange(boolean isChecked) {
            if (isChecked){
                if (mAdapter.isHaveCheckAll()){
                    check.setChecked(true);
                }else{
                    check.setChecked(false);
                }
                updateSubmitBtn();
            }else{
                check.setChecked(false);
                updateSubmitBtn();
            }
            calcChooseGoodsFee();
        }

        @Override
        public void numChange() {
            calcChooseGoodsFee();
        }
    };



    @Override
    public void setListener() {

        mRefreshListView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                reqCartList();
            }
        });

        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mAdapter.checkAll();
                    updateSubmitBtn();
                }else{
                    // Clearing every item only when all were checked matters because checkChange
                    // turns this box off after a single item is unchecked, which fires this
                    // listener; the guard then keeps the rest of the selection.
                    if (mAdapter.isHaveCheckAll()){
                        mAdapter.uncheckAll();
                    }
                    updateSubmitBtn();
                }
                calcChooseGoodsFee();
            }
        });
        // The word beside the box (全选 or 已选(n)) taps the box.
        checkTip.setOnClickListener(v -> check.performClick());

        cTitleBar.setOnClickListener( new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonType) {
                if (2 == buttonType){
                    finish();
                }else if (4 == buttonType){
                    // Toggling redraws the labels and the button but keeps the current check
                    // state, so the same selection can be deleted or ordered.
                    isEdit = !isEdit;
                    editChange();
                    updateSubmitBtn();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit){
                    reqDelCart();
                }else{
                    // Every checked item goes to the order screen, but merchantId is taken from
                    // the first checked item only.
                    ArrayList<ShoppingCartInfo> checkItems = mAdapter.getCheckItems();
                    if (checkItems == null || checkItems.isEmpty()){
                        showToastMessage("请先选中一件商品");
                    }else{
                        Intent intent = new Intent(ShoppingCartActivity.this,StoreCreateOrderActivity.class);
                        intent.putParcelableArrayListExtra("goods",checkItems);
                        intent.putExtra("merchantId",checkItems.get(0).merchant_id);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //复位全选状态
    private void init(){
        // setChecked(false) can fire the header listener, which clears all items if all were
        // checked, before the label below is set.
        check.setChecked(false);
        if (mAdapter != null) {
            if (mAdapter.isHaveCheckAll()) {
                checkTip.setText("全选");
            } else if (mAdapter.isCheckLeastOne()) {
                checkTip.setText("已选(" + mAdapter.getCheckItems().size() + ")");
            } else {
                checkTip.setText("全选");
            }
        }
        calcChooseGoodsFee();
    }


    @Override
    public void onRespFail(boolean b, int i) {
        // On failure only the refresh indicator stops; the list keeps its previous rows.
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void onRespSucc(boolean b, List<ShoppingCartInfo> datas) {
        viewManager.showContentView();
        hideLoading();
        mRefreshListView.onRefreshComplete();
        // The fee is recomputed after setData because the total depends on the adapter's checked
        // items; a null or empty result shows the placeholder instead of the list.
        mAdapter.setData(datas);
        mAdapter.notifyItemChanged();
        mListView.hideFooter(true);
        calcChooseGoodsFee();
        if(datas!=null&&!datas.isEmpty()){
            showEmptyByFlag(false);
        }else{
            showEmptyByFlag(true);
        }
    }

    public void reqCartList() {
        ((OrderContract.ShoppingCartPresenter) mPresenter).reqCartList(ApiParamsUtils.getStoreCommonParams());
    }

    /**
     * Joins the checked items' sku ids with commas and no trailing comma, e.g. ids 11, 12, 15 give
     * "11,12,15"; it returns null when nothing is checked, which reqDelCart treats like an empty
     * string.
     */
    public String getSelectSkuIds(){
        List<ShoppingCartInfo> checkItems = mAdapter.getCheckItems();
        if (checkItems == null || checkItems.isEmpty()){
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i=0; i < checkItems.size(); i++){
            sb.append(checkItems.get(i).skuVO.sku_id);
            if (i != checkItems.size() -1){
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void onDelSucc() {
        showToastMessage("删除成功");
        // Resets the header box and label and leaves edit mode before reloading, so the refreshed
        // list appears in order mode.
        check.setChecked(false);
        checkTip.setText("全选");
        isEdit = false;
        editChange();
        reqCartList();
    }


    /**
     * Nothing is sent when no item is checked; otherwise the comma-joined ids go as sku_ids along
     * with the common store params.
     */
    public void reqDelCart(){
        String selectSkuIds = getSelectSkuIds();
        if (TextUtils.isEmpty(selectSkuIds)){
            showToastMessage("请先选中一件商品");
        }else{
            Map<String,Object> map = ApiParamsUtils.getStoreCommonParams();
            map.put("sku_ids",selectSkuIds);
            ((OrderContract.ShoppingCartPresenter) mPresenter).reqDelCart(map);
        }
    }
}
