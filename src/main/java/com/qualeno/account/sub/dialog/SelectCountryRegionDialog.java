/*
 * Dialog as wide as the screen that lists countries with their phone codes and has a search box,
 * an index side bar and a back button. On data init it uses country data from the shared LRU cache
 * if any is there, and otherwise asks the region callback to load it. The callback returns the
 * result through onDataLoaded into bindCacheData, which stores the side bar index entries and
 * fills the adapter and the side bar. Tapping a row hands the entity to the registered listener
 * and then dismisses the dialog, and dismissing clears the search text.
 */
package com.qualeno.account.sub.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.R2;
import com.qualeno.account.sub.adapter.CountryPhoneCodeAdapter;
import com.qualeno.account.sub.listener.CountryCodeListener;
import com.qualeno.account.sub.model.CountryPhoneCodeEntity;
import com.qualeno.account.sub.model.CountryRegionCacheEntity;
import com.qualeno.account.sub.model.CountryRegionCallback;
import com.qualeno.account.sub.model.SideBarIndexEntity;
import com.qualeno.account.sub.widget.WaveSideBar;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.manager.BaseLruCache;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.display.DensityUtil;

import java.util.List;

public class SelectCountryRegionDialog extends BaseDialogFragment {
    /**
     * Optional; when it is null, tapping a row only dismisses the dialog.
     */
    CountryCodeListener countryListener;

    CountryPhoneCodeAdapter adapter;

    @BindView(R2.id.search)
    EditText search;
    @BindView(R2.id.recycleView)
    CustomRecycleView recycleView;
    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.sidebar)
    WaveSideBar sideBar;

    /**
     * Index entries from the most recently bound data; until data arrives this is null and side
     * bar taps do nothing.
     */
    List<SideBarIndexEntity> sideBarIndexEntities;
    /**
     * Receives loaded data and forwards it to bindCacheData; the search watcher also sends its
     * text to this object for filtering.
     */
    CountryRegionCallback regionCallback = new CountryRegionCallback() {
        @Override
        public void onDataLoaded(CountryRegionCacheEntity cacheEntity) {
            bindCacheData(cacheEntity);
        }
    };

    @Override
    public int doGetContentViewId() {
        return AccountResIds.LayoutRes.acc_dialog_select_country_region;
    }

    @Override
    public int getStyle() {
        return AccountResIds.StyleResources.select_country_dialog_style;
    }


    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        ButterKnife.bind(this, rootView);
        recycleView.setIsEndless(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new CountryPhoneCodeAdapter();
        com.j.a.c_2 headersDecor = new com.j.a.c_2(adapter);
        recycleView.addItemDecoration(headersDecor);
        recycleView.setAdapter(adapter);
        bindListeners();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // ADJUST_PAN moves the window so the focused search field stays visible when the soft
        // keyboard opens, rather than resizing the layout.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    private void bindListeners() {
        titleBar.setIconBackOnclickListener(v -> dismiss());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change passes the whole current query to the callback, not just the typed
                // characters.
                regionCallback.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // scroll the list to the first entry of the tapped index letter
        sideBar.setOnSelectIndexItemListener(index -> {
            // The tapped letter is compared with each entry's sort value as a string, and the
            // first match scrolls its start row to the top with zero offset. For example, tapping
            // B with an entry whose sort is B and startPosition 12 puts row 12 at the top. A
            // letter with no match leaves the list where it is.
            if (sideBarIndexEntities != null) {
                for (SideBarIndexEntity entity : sideBarIndexEntities) {
                    if (String.valueOf(entity.sort).equals(index)) {
                        ((LinearLayoutManager) recycleView.getLayoutManager())
                                .scrollToPositionWithOffset(entity.startPosition, 0);
                        return;
                    }
                }
            }
        });
        // Setting the text to empty also fires onTextChanged, so the callback gets an empty query
        // before the dialog opens again.
        setOnDismissListener(dialogInterface -> search.setText(""));

        // hand the tapped country to the listener and close the dialog
        com.g.a.b_2.a(recycleView).a((recyclerView, position, v) -> {
            // An exception from the cast or the listener is printed and swallowed, and because
            // dismiss is skipped the dialog then stays open.
            try {
                if (countryListener != null) {
                    CountryPhoneCodeEntity entity = (CountryPhoneCodeEntity) adapter.getItemAtPosition(position);
                    countryListener.onCountrySelected(entity);
                }
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // The cache key is the one the callback defines, so data loaded once can be reused by
        // later dialogs; the instanceof check rejects any other Parcelable stored under that key.
        Parcelable parcelable = BaseLruCache.getInstance().get(CountryRegionCallback.CACHE_KEY);
        if (parcelable != null && parcelable instanceof CountryRegionCacheEntity) {
            bindCacheData((CountryRegionCacheEntity) parcelable);
        } else {
            regionCallback.loadData();
        }
    }

    /**
     * A null result is ignored and earlier data stays on screen. The index entries are stored
     * first, so side bar taps after this point scroll within the new list.
     */
    private void bindCacheData(CountryRegionCacheEntity cacheEntity) {
        if (cacheEntity != null) {
            sideBarIndexEntities = cacheEntity.sideBarIndexEntities;
            adapter.setData(cacheEntity.phoneCodeEntities);
            adapter.notifyDataSetChanged();
            sideBar.setIndexItems(cacheEntity.sideBarIndexEntities);
        }
    }

    @Override
    public int getDialogWidth() {
        // The width in pixels is the full screen width.
        return DensityUtil.getScreenWidth();
    }

    public void setCountryListener(CountryCodeListener countryListener) {
        this.countryListener = countryListener;
    }
}
