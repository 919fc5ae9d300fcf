/*
 * Shows the symbols of one category from ProfitSymbolUtils in a list, and lets the user add a
 * symbol to the saved optional list or remove it. A tap in the adapter builds a whole new list,
 * which is the current mOptions plus or minus the symbol, and sends it through the presenter. Only
 * when syncSucc is called back are the rows in FxProductDao, mOptions, mOptionSymbols and the
 * tapped view's icon changed. doLazyLoad loads the saved rows into mOptions and mOptionSymbols,
 * which the adapter uses to mark symbols already chosen. setListener needs the adapter that
 * initDatas creates.
 */
package cn.brirevio.artist.ui.frag;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.adapter.hq.FxProuctListAdapter;
import cn.brirevio.artist.data.dao.FxProductDao;
import cn.brirevio.artist.data.dao.OptionalInfo;
import cn.brirevio.artist.model.hq.SymbolItem;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.widget.pulltorefresh.DividerItemDecoration;
import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddFxProductFragment extends BaseFrag<HQContract.SyncOptionalPresenter> implements HQContract.ISyncOptionalView {

    @BindView(R.id.pullRecyclerView)
    PullToRefreshCustomRecyclerView pullToRefreshCustomRecyclerView;

    /**
     * Category id from the arguments; it selects which symbols ProfitSymbolUtils returns.
     */
    private String stypeId;

    private FxProuctListAdapter mAdapter;
    /**
     * The tapped view, symbol and action (0 add, 1 remove) of the sync in progress. updateOptional
     * stores them and syncSucc reads them, so a second tap before the callback overwrites the
     * first one's values.
     */
    TextView iv_add;
    SymbolItem brandItem;
    private int type;
    /**
     * Saved optional rows; every add or remove request list is copied from this list.
     */
    private List<OptionalInfo> mOptions = new ArrayList<>();
    /**
     * Symbols of mOptions, which the adapter uses to mark chosen symbols; doLazyLoad and syncSucc
     * keep it in step with mOptions.
     */
    private Set<String> mOptionSymbols = new HashSet<>();

    /**
     * Full symbol list of the category, kept so that restore can bring it back after
     * notifyDataChange shows another list.
     */
    private List<SymbolItem> varieties;

    public static AddFxProductFragment newInstance(String stypeId) {
        // The id is stored in the arguments under "stypeId", the key that initDatas reads back.
        AddFxProductFragment addFxCategoryChildFrag = new AddFxProductFragment();
        Bundle data = new Bundle();
        data.putString("stypeId", stypeId);
        addFxCategoryChildFrag.setArguments(data);
        return addFxCategoryChildFrag;
    }

    @Override
    public void setListener() {
        mAdapter.setFxAddListener(new FxProuctListAdapter.FxAddListener() {
            @Override
            public void fxAction(int action, SymbolItem item, TextView view) {
                List<OptionalInfo> optionalInfoList;
                // Action 0 adds the item and 1 removes it. In both cases a copy of mOptions is
                // changed and sent, so mOptions itself stays as it is until syncSucc.
                switch (action) {
                    case 0:
                        optionalInfoList = new ArrayList<>();
                        optionalInfoList.addAll(mOptions);
                        // A new row has no uid; updateOptional also clears the uid on every row
                        // before serialising.
                        OptionalInfo option = new OptionalInfo(null, item.getSymbol(), item.getSymbolcn(), item.getShowSymbol());
                        optionalInfoList.add(option);
                        updateOptional(optionalInfoList, view, item, action);
                        break;
                    case 1:
                        optionalInfoList = new ArrayList<>();
                        optionalInfoList.addAll(mOptions);
                        int currDel = -1;
                        // remove对象
                        for (int i = 0; i < optionalInfoList.size(); i++) {
                            OptionalInfo optionalInfo = optionalInfoList.get(i);
                            if (optionalInfo.getSymbol().equals(item.getSymbol())) {
                                currDel = i;
                                break;
                            }
                        }
                        // 更新自选
                        if (currDel >= 0) {
                            optionalInfoList.remove(currDel);
                            updateOptional(optionalInfoList, view, item, action);
                        } else {
                            showToastMessage("更新失败");
                        }
                        break;
                }
            }
        });
    }


    /**
     * 刷新显示
     */
    public void notifyDataChange(List<SymbolItem> symbolItems) {
        // The content view is shown even for null input, which leaves the current list in place.
        // The list is copied before setData, so the adapter gets a list separate from the
        // caller's.
        viewManager.showContentView();
        if (symbolItems == null) {
            return;
        }
        if (mAdapter != null) {
            List<SymbolItem> list = new ArrayList<>();
            list.addAll(symbolItems);
            mAdapter.setData(list);
            mAdapter.notifyItemChanged();
        }
    }

    public void restore() {
        if (mAdapter != null) {
            // Puts back the full category list loaded in initDatas.
            mAdapter.setData(varieties);
        }
    }


    @Override
    public void initDatas(Bundle savedInstanceState) {
        // 首选数据获取
        stypeId = getArguments().getString("stypeId");

        // 列表显示设置
        pullToRefreshCustomRecyclerView.getCustomRecycleView().addItemDecoration(new DividerItemDecoration(1,
                ContextCompat.getColor(mActivity, R.color.line_color)));
        pullToRefreshCustomRecyclerView.getCustomRecycleView().hideFooter(true);
        pullToRefreshCustomRecyclerView.getCustomRecycleView().setEmptyTv("该分类暂无数据");
        mAdapter = new FxProuctListAdapter();
        pullToRefreshCustomRecyclerView.setCanRefresh(false);
        pullToRefreshCustomRecyclerView.getCustomRecycleView().setAdapter(mAdapter);

        // Fills the list from the category's symbols; the chosen marks come later from doLazyLoad.
        varieties = ProfitSymbolUtils.getSymbolByTypeId(stypeId);
        mAdapter.setOptionsSymbols(mOptionSymbols);
        mAdapter.setData(varieties);
    }


    @Override
    public void doLazyLoad() {
        super.doLazyLoad();

        // Reads the saved rows and rebuilds mOptionSymbols, then on the main thread hands the set
        // to the adapter and refreshes it. A null or empty result clears the set; otherwise
        // symbols are added to what the set already holds.
        Observable.just("")
                .map((Function<String, String>) o -> {
                    mOptions = FxProductDao.queryAll();
                    if (mOptions == null || mOptions.isEmpty()) {
                        mOptionSymbols.clear();
                    } else {
                        for (int i = 0; i < mOptions.size(); i++) {
                            mOptionSymbols.add(mOptions.get(i).getSymbol());
                        }
                    }
                    return "";
                }).observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) {
                        // Creates and attaches an adapter if none exists yet.
                        if (mAdapter == null) {
                            mAdapter = new FxProuctListAdapter();
                            pullToRefreshCustomRecyclerView.getCustomRecycleView().setAdapter(mAdapter);
                        }
                        mAdapter.setOptionsSymbols(mOptionSymbols);
                        mAdapter.notifyItemChanged();

                    }
                });
    }

    @Override
    public HQContract.SyncOptionalPresenter createPresenter() {
        return new HQContract.SyncOptionalPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pullrefresh_recyclerview;
    }

    private void updateOptional(List<OptionalInfo> optional, TextView iv_add, SymbolItem brandItem, int type) {
        // A null or empty list is sent as "[]".
        String jsonSymbols = "[]";
        if (optional != null && !optional.isEmpty()) {
            for (int i = 0; i < optional.size(); i++) {
                OptionalInfo optionalInfo = optional.get(i);
                // The copied list shares its OptionalInfo objects with mOptions, so the uids in
                // mOptions are cleared too.
                optionalInfo.setUid(null);
            }
            jsonSymbols = new Gson().toJson(optional);
        }
        // Kept for syncSucc, which needs to know the action, the view to restyle and the symbol to
        // store or delete.
        this.type = type;
        this.iv_add = iv_add;
        this.brandItem = brandItem;
        // The request is the login parameters plus the serialised list; the presenter answers
        // through syncSucc or syncFail.
        Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
        params.put("symbols_json", jsonSymbols);
        // 提交数据
        showLoading();
        mPresenter.syncOptionals(params, optional);
    }


    @Override
    public void syncFail() {
        // Local state and the icon are left unchanged, so the screen still matches mOptions.
        hideLoading();
        showToastMessage("同步自选失败");
    }

    @Override
    public void syncSucc() {
        hideLoading();
        // Type 1 (removed) clears the text and shows the add icon; any other type shows the added
        // icon. Below KITKAT the older setBackgroundDrawable call is used.
        if (type == 1) {
            iv_add.setText("");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                iv_add.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_add_stocks));
            } else {
                iv_add.setBackground(getResources().getDrawable(R.mipmap.icon_add_stocks));
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                iv_add.setBackgroundDrawable(iv_add.getContext().getResources().getDrawable(R.mipmap.icon_added_stocks));
            } else {
                iv_add.setBackground(iv_add.getContext().getResources().getDrawable(R.mipmap.icon_added_stocks));
            }
        }
        if (type == 0) {
            // On add, the row is stored in the DAO and appended to both mOptions and
            // mOptionSymbols.
            OptionalInfo optionalInfo = new OptionalInfo(null, brandItem.getSymbol(), brandItem.getSymbolcn(), brandItem.getShowSymbol());
            FxProductDao.insertItem(optionalInfo);
            mOptions.add(optionalInfo);
            mOptionSymbols.add(optionalInfo.getSymbol());

        } else if (type == 1) {
            // On remove, the row is deleted by symbol, the first mOptions entry with the same
            // symbol is dropped, and the symbol is taken out of the set.
            FxProductDao.deleteBySymbol(new OptionalInfo(null, brandItem.getSymbol(), brandItem.getSymbolcn(), brandItem.getShowSymbol()));
            if (mOptions == null) {
                mOptions = new ArrayList<>();
            }
            int index = -1;
            for (int i = 0; i < mOptions.size(); i++) {
                if (mOptions.get(i).getSymbol().equals(brandItem.getSymbol())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                mOptions.remove(index);
            }
            if (mOptionSymbols.contains(brandItem.getSymbol())) {
                mOptionSymbols.remove(brandItem.getSymbol());
            }

        }
        // Redraws the list so the chosen marks match the updated set.
        mAdapter.notifyItemChanged();
    }

    @Override
    public void onOptionList(List<OptionalInfo> optionalInfos) {

    }

}
