/*
 * Full-width dialog for picking a country and its dialing code from a lettered, searchable list.
 * initDatas wires the list with CountryRegionAdapter and a sticky-header decoration. It then fills
 * the list from the shared ParcelCache, or starts the loader when nothing is cached. Every result,
 * from loading or from searching, goes through applyCache, which swaps the adapter data and the
 * side bar letters together.
 */
package com.qualeno.account.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import cn.brirevio.base.baseui.BaseDialogFragment;
import com.qualeno.baseui.customView.CustomRecycleView;

import com.recycler.click.ItemClickSupport;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.qualeno.account.adapter.CountryRegionAdapter;
import com.qualeno.account.entity.CountryPhoneCodeEntity;
import com.qualeno.account.entity.CountryRegionCacheEntity;
import com.qualeno.account.entity.CountryRegionLoader;
import com.qualeno.account.model.SideBarIndexEntity;
import com.qualeno.account.mvp.SelectCountryCallback;
import com.qualeno.account.widget.WaveSideBar;
import com.qualeno.global.widget.TitleBar;
import com.qualeno.helper.utils.ParcelCache;
import com.qualeno.helper.utils.display.DensityUtil;
import com.qualeno.main.MainResources.IdRes2;
import com.qualeno.main.MainResources.LayoutRes;
import com.qualeno.main.MainResources.StyleRes;

import java.util.List;

public class SelectCountryRegionDialog extends BaseDialogFragment {

    @BindView(IdRes2.search)
    EditText search;
    @BindView(IdRes2.recycleView)
    CustomRecycleView recycleView;
    @BindView(IdRes2.titlebar)
    TitleBar titleBar;
    @BindView(IdRes2.sidebar)
    WaveSideBar sideBar;
    private List<SideBarIndexEntity> sideBarIndexes;
    private CountryRegionAdapter adapter;
    /**
     * Receives the picked entry; when it is null, a tap just closes the dialog.
     */
    SelectCountryCallback callback;

    /**
     * Each loader result, whether the full list or a search result, replaces the shown list
     * through applyCache.
     */
    CountryRegionLoader countryLoader=new CountryRegionLoader() {
        @Override
        public void onLoaded(CountryRegionCacheEntity entity) {
            applyCache(entity);
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutRes.acc_dialog_select_country_region;
    }

    @Override
    public int getStyle() {
        return StyleRes.select_country_dialog_style;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // ADJUST_PAN shifts the window up instead of resizing it when the keyboard opens for the
        // search field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }



    @Override
    public void initDatas(Bundle savedInstanceState) {
        recycleView.setIsEndless(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new CountryRegionAdapter();
        StickyRecyclerHeadersDecoration decor = new StickyRecyclerHeadersDecoration(adapter);
        recycleView.addItemDecoration(decor);
        recycleView.setAdapter(adapter);
        // A cache filled by an earlier load is reused; anything else under the key, including
        // nothing, triggers a fresh load.
        Parcelable cache= ParcelCache.getInstance().get(CountryRegionLoader.cacheKey);
        if (cache instanceof CountryRegionCacheEntity){
            applyCache((CountryRegionCacheEntity) cache);
        }else {
            countryLoader.load();
        }
        setupListeners();
    }


    public void setupListeners() {
        titleBar.setIconBackOnclickListener(v -> dismiss());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke: empty text restores the full cached list, and any other
                // text shows the matching subset.
                countryLoader.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sideBar.setOnSelectIndexItemListener(index -> {

            if (sideBarIndexes != null) {
                for (int i = 0; i < sideBarIndexes.size(); i++) {
                    SideBarIndexEntity item = sideBarIndexes.get(i);
                    // Side bar letters are compared as strings with each index's sort, and the
                    // first match scrolls that letter's first entry to the top.
                    if (String.valueOf(item.sort).equals(index)) {
                        //找位置
                        ((LinearLayoutManager) recycleView.getLayoutManager()).scrollToPositionWithOffset(item.startPosition, 0);
                        break;
                    }
                }
            }
        });

        // Clearing the field fires the watcher, so filter receives empty text and the full list is
        // put back before the next showing.
        setOnDismissListener(dialog -> search.setText(""));

        ItemClickSupport.addTo(recycleView).setOnItemClickListener((itemView, position, item) -> {
            try {
                if (callback != null) {
                    // The position refers to the list currently shown, which may be a search
                    // result.
                    CountryPhoneCodeEntity entity = (CountryPhoneCodeEntity) adapter.getItemAtPosition(position);
                    callback.onSelect(entity);
                }
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }



    private void applyCache(CountryRegionCacheEntity entity){
        if (entity==null){
            return;
        }
        // The indexes come from the same entity as the data, so their start positions refer to the
        // list being shown.
        this.sideBarIndexes=entity.sideBarIndexEntities;

        // When the adapter is null, it is built here together with its header decoration, as
        // initDatas does.
        if (adapter==null){
            adapter = new CountryRegionAdapter();
            StickyRecyclerHeadersDecoration decor = new StickyRecyclerHeadersDecoration(adapter);
            recycleView.addItemDecoration(decor);
            recycleView.setAdapter(adapter);
        }

        adapter.setData(entity.phoneCodeEntities);
        adapter.notifyDataSetChanged();
        // The side bar is updated only while its view field is set.
        if (this.sideBar!=null){
            this.sideBar.setIndexItems(entity.sideBarIndexEntities);
        }

    }



    @Override
    public int getDialogWidth() {
        // Makes the dialog span the full screen width.
        return DensityUtil.getScreenWidth();
    }

    public void setCallback(SelectCountryCallback callback) {
        this.callback = callback;
    }



}
