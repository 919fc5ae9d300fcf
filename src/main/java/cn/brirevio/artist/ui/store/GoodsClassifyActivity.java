/*
 * Shows a goods screen with four category images above a tab strip whose four pages each hold a
 * GoodsFragment built with indices 0 to 3. initDatas builds the fragments and adapter, paints the
 * category images and asks the presenter for the category list. onRespSucc stores that list and
 * decides whether the container around the silver image is shown. The select field holds the
 * chosen category (0 to 3) and currentFragIndex holds the visible page. A category tap or a search
 * action calls reqSkuList on the fragment at currentFragIndex; category taps pass a null keyword.
 */
package cn.brirevio.artist.ui.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.ClassifyInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.store.GoodsContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.store.fragment.GoodsFragment;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsClassifyActivity extends BaseParentActivity<BaseListView<ClassifyInfo>,GoodsContract.ClassifyListPresenter> implements BaseListView<ClassifyInfo>{
                     @BindView(R.id.c_titlebar)
    CTitleBar titlebar;
    @BindView(R.id.et_content)
    ClearEditText et_content;
    @BindView(R.id.iv_all_goods)
    ImageView iv_all_goods;
    @BindView(R.id.iv_gold)
    ImageView iv_gold;
    @BindView(R.id.iv_seilver)
    ImageView iv_seilver;
    @BindView(R.id.iv_promotion)
    ImageView iv_promotion;
    @BindView(R.id.slidingtab)
    SlidingTabStrip slidingtab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Null until onRespSucc runs; after that it holds the list the presenter returned, which
     * initByClassify counts and getSelectClassifyByName searches.
     */
    private List<ClassifyInfo> classifyInfos;
    /**
     * Chosen category: 1, 2 and 3 select the gold, silver and promotion cases in both updateStyle
     * and getCurrClassify, and any other value, 0 included, falls to the all-goods case.
     */
    private int select = 0;
    private BaseFragmentAdapter mAdapter;
    /**
     * Filled once in initDatas in the same order as tabTitles, so position i pairs fragment i with
     * title i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Four titles, matching the four fragments added in initDatas; both lists go to configData
     * together.
     */
    String[] tabTitles =new String[]{"默认排序","销量优先","价格升序","价格降序"};
    /**
     * Index of the selected page, updated by onPageSelected; it starts at 0 because a ViewPager
     * opens on its first page.
     */
    private int currentFragIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_classify;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        slidingtab.isFixText = true;
        fragments.add(GoodsFragment.newInstance(0));
        fragments.add(GoodsFragment.newInstance(1));
        fragments.add(GoodsFragment.newInstance(2));
        fragments.add(GoodsFragment.newInstance(3));
        mAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        mAdapter.configData(Arrays.asList(tabTitles),fragments);
        viewpager.setAdapter(mAdapter);
        slidingtab.setViewPager(viewpager);
        // Paints the images for the initial select of 0 before any data arrives. reqCatList then
        // shows a dialog and starts the category request, whose answer arrives in onRespSucc or
        // onRespFail.
        updateStyle();
        reqCatList();
    }
    /**
     * Called from onRespSucc after classifyInfos is replaced; it toggles the parent of iv_seilver,
     * so the whole container around that image appears or disappears.
     */
    private void initByClassify(){
        // The silver button (with its word) is hidden only when exactly three categories came back;
        // a null, empty or differently sized list leaves it visible.
        if(classifyInfos == null || classifyInfos.isEmpty() || classifyInfos.size() != 3){
            ((View) iv_seilver.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((View) iv_seilver.getParent()).setVisibility(View.GONE);
        }
    }
    /**
     * Reloads only the page at currentFragIndex; the other pages are left as they are. It needs
     * initDatas to have run first, because mAdapter is set there.
     */
    public void refreshData(String keyword){
        Fragment fragment = mAdapter.getItem(currentFragIndex);
        // If getItem returns null or anything other than a GoodsFragment, nothing is sent.
        if(fragment instanceof GoodsFragment){
            ((GoodsFragment)fragment).reqSkuList(keyword, true);
        }
    }

    /**
     * Maps select to a fixed category name and returns the matching entry from the fetched list.
     * It returns null if the list has not arrived or lacks that name; for example, select 3 looks
     * up the name on the third branch.
     */
    public ClassifyInfo getCurrClassify(){
        if(select == 1){
            return getSelectClassifyByName("黄金");
        }else if(select == 2){
            return getSelectClassifyByName("白银");
        }else if(select == 3){
            return getSelectClassifyByName("促销区");
        }else{
            return getSelectClassifyByName("全部商品");
        }
    }

    /**
     * Linear search that compares name case-insensitively with each entry's name. The first match
     * wins, so duplicate names resolve to the earliest entry. Returns null on a null or empty list
     * or when nothing matches; a null name throws at equalsIgnoreCase.
     */
    public ClassifyInfo getSelectClassifyByName(String name){
        if(classifyInfos == null || classifyInfos.isEmpty()){
            return null;
        }
        for (int i = 0; i < classifyInfos.size(); i++) {
            if(name.equalsIgnoreCase(classifyInfos.get(i).name)){
                return classifyInfos.get(i);
            }
        }
        return null;
    }

    /**
     * Every branch sets all four images, one to its select drawable and three to unselect ones, so
     * no earlier highlight is left behind. For example, select 3 lights only iv_promotion.
     */
    public void updateStyle(){
        if(select == 1){
            iv_all_goods.setImageResource(R.mipmap.store_all_goods_unselect);
            iv_gold.setImageResource(R.mipmap.store_gold_select);
            iv_seilver.setImageResource(R.mipmap.store_silver_unselect);
            iv_promotion.setImageResource(R.mipmap.store_promotion_unselect);
        }else if(select == 2){
            iv_all_goods.setImageResource(R.mipmap.store_all_goods_unselect);
            iv_gold.setImageResource(R.mipmap.store_gold_unselect);
            iv_seilver.setImageResource(R.mipmap.store_silver_select);
            iv_promotion.setImageResource(R.mipmap.store_promotion_unselect);
        }else if(select == 3){
            iv_all_goods.setImageResource(R.mipmap.store_all_goods_unselect);
            iv_gold.setImageResource(R.mipmap.store_gold_unselect);
            iv_seilver.setImageResource(R.mipmap.store_silver_unselect);
            iv_promotion.setImageResource(R.mipmap.store_promotion_select);
        }else{
            iv_all_goods.setImageResource(R.mipmap.store_all_goods_select);
            iv_seilver.setImageResource(R.mipmap.store_silver_unselect);
            iv_promotion.setImageResource(R.mipmap.store_promotion_unselect);
            iv_gold.setImageResource(R.mipmap.store_gold_unselect);
        }
    }

    @Override
    public void setListener() {
        // Only button id 2 closes the screen; other ids are ignored.
        titlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonId) {
                if(buttonId == 2){
                    finish();
                }
            }
        });
        // Any editor action reaches this listener, but only IME_ACTION_SEARCH does anything.
        // Non-empty text reloads the current page, and the keyboard is hidden even when the text
        // is empty. Returning false leaves the default handling of the action in place.
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = et_content.getText().toString();
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if(!TextUtils.isEmpty(keyword)){
                        refreshData(keyword);
                    }
                      DisplayUtils.hideSoftInputMethod(GoodsClassifyActivity.this);
                }
                return false;
            }
        });
        slidingtab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps refreshData aimed at the page that was just selected.
                currentFragIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Each category tap sets select, repaints the images and then reloads the current page
        // with a null keyword, so the typed search term is not sent again.
        iv_all_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                updateStyle();
                refreshData(null);
            }
        });
        iv_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                updateStyle();
                refreshData(null);
            }
        });
        iv_seilver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 2;
                updateStyle();
                refreshData(null);
            }
        });
        iv_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 3;
                updateStyle();
                refreshData(null);
            }
        });
        // The word over each category image taps it too.
        for (ImageView category : new ImageView[]{iv_all_goods, iv_gold, iv_seilver, iv_promotion}) {
            ((View) category.getParent()).setOnClickListener(v -> category.performClick());
        }

    }

    /**
     * Only closes the dialog; classifyInfos keeps its previous value (null on the first load), so
     * getCurrClassify keeps answering from that.
     */
    @Override
    public void onRespFail(boolean isRefresh, int errCode) {
        dismissDialog();
    }

    /**
     * Replaces classifyInfos with the returned list and then re-evaluates the silver container.
     */
    @Override
    public void onRespSucc(boolean isRefresh, List<ClassifyInfo> list) {
        dismissDialog();
        viewManager.showContentView();
        this.classifyInfos = list;
        initByClassify();
    }

    @Override
    public GoodsContract.ClassifyListPresenter createPresenter() {
        return new GoodsContract.ClassifyListPresenter();
    }

    /**
     * The dialog is shown before the request; both response callbacks call dismissDialog.
     */
    public void reqCatList(){
        showDialog();
        mPresenter.reqClassify(ApiParamsUtils.getStoreCommonParams());
    }
}
