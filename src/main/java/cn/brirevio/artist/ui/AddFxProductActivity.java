/*
 * initDatas asks the presenter for the symbol groups. setDatas merges the intent's optionals into
 * that VarietyContent and builds the four pages with their tabs. The rows edit the same
 * VarietyContent through chooseChange, and search refilters only the page on screen. Back either
 * leaves at once or sends getSyncItems as JSON, which ends in syncSucc, syncFail or
 * onResponseError.
 */
package cn.brirevio.artist.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.base.BaseFragPageAdapter;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.quote.VarietyContent;
import cn.brirevio.artist.mvp.hq.NewQuoteContract;
import cn.brirevio.artist.ui.fragment.hq.AddFxProductFragment;
import cn.brirevio.base.widget.CTitleBar;
import cn.brirevio.base.widget.SearchEditText;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds symbols to the optional list: one page per group (forex, metal, energy, cfd) of the symbol
 * groups, the user's optionals ("optionals" extra) marked; typing filters the current page. Going
 * back sends the changed list to the server, and RESULT_OK tells the caller it changed.
 */
public class AddFxProductActivity extends BaseParentActivity<NewQuoteContract.IAddOptionalCall, NewQuoteContract.AddOptionalPresenter>
        implements NewQuoteContract.IAddOptionalCall {

    CTitleBar titleBar;
    ViewPager mViewPager;
    SlidingTabStrip tabLayout;
    SearchEditText input_edittext;
    TextView tv_cancel;

    /** Set by the pages when the user adds or removes a symbol. */
    public boolean isChangeList;

    /**
     * Null until setDatas runs; search, chooseChange and onBackPressed all check for this.
     */
    private VarietyContent mContent;
    /**
     * Indexed like the ViewPager pages, so search picks the shown page by getCurrentItem.
     */
    private final List<AddFxProductFragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_fx_product;
    }

    @Override
    public NewQuoteContract.AddOptionalPresenter createPresenter() {
        return new NewQuoteContract.AddOptionalPresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        showLoading();
        mPresenter.loadDatas();
    }

    @Override
    public void setListener() {
        titleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int btn) {
                // Only the left icon acts. It takes the same path as the back key, so pending
                // changes are synced.
                if (btn == CTitleBar.BUTTON_LEFT_ICON) {
                    onBackPressed();
                }
            }
        });
        input_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so text of spaces only counts as empty and restores the
                // page.
                search(s.toString().trim());
            }
        });
        tv_cancel.setOnClickListener(v -> input_edittext.setText(""));
    }

    private void search(String key) {
        if (mContent == null || mFragments.isEmpty()) {
            return;
        }
        AddFxProductFragment page = mFragments.get(mViewPager.getCurrentItem());
        if (TextUtils.isEmpty(key)) {
            page.restore();
        } else {
            // The matches replace the shown page's rows; the other pages keep what they had.
            page.notifyDataChange(mContent.getSelectDatas(key));
        }
    }

    @Override
    public void setDatas(VarietyContent datas) {
        hideLoading();
        // A null result only ends the loading; no pages are built.
        if (datas == null) {
            return;
        }
        mContent = datas;
        mContent.init();
        ArrayList<SymbolQuoteInfo> optionals = getIntent().getParcelableArrayListExtra("optionals");
        if (optionals != null) {
            for (SymbolQuoteInfo info : optionals) {
                // Each optional goes into mContent through the same add that chooseChange uses, so
                // the starting optionals are part of the edited set.
                mContent.add(info.getSymbol_en(), info.getSymbol_cn());
                mContent.initSelectOptional(info.getSymbol_en());
            }
        }
        // Cleared so a later setDatas call replaces the pages instead of adding four more.
        mFragments.clear();
        // orEmpty keeps a page for a missing group, so all four tabs keep their positions.
        mFragments.add(AddFxProductFragment.newInstance(orEmpty(mContent.forex)));
        mFragments.add(AddFxProductFragment.newInstance(orEmpty(mContent.metal)));
        mFragments.add(AddFxProductFragment.newInstance(orEmpty(mContent.energy)));
        mFragments.add(AddFxProductFragment.newInstance(orEmpty(mContent.cfd)));
        // Copied because a List<AddFxProductFragment> can't be passed as a List<Fragment>.
        List<Fragment> pages = new ArrayList<Fragment>(mFragments);
        // Titles match pages by position, in the order the fragments were added.
        mViewPager.setAdapter(new BaseFragPageAdapter(getSupportFragmentManager(), pages,
                new String[]{"外汇", "贵金属", "能源", "现货"}));
        // A limit equal to the page count keeps every page alive while the user swipes.
        mViewPager.setOffscreenPageLimit(pages.size());
        tabLayout.setViewPager(mViewPager);
    }

    private static <T> ArrayList<T> orEmpty(ArrayList<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /** Called by the list rows when a symbol is added (b) or removed. */
    public void chooseChange(boolean b, String symbol, String symbol_cn) {
        if (mContent == null) {
            return;
        }
        // Adding takes both names; removing needs only the symbol.
        if (b) {
            mContent.add(symbol, symbol_cn);
        } else {
            mContent.remove(symbol);
        }
    }

    @Override
    public void onBackPressed() {
        // Without changes, or before the data arrived, back leaves at once and sets no result.
        if (isChangeList && mContent != null) {
            showLoading();
            mPresenter.syncOptionals(new Gson().toJson(mContent.getSyncItems()));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResponseError(String msg) {
        hideLoading();
        showToastMessage(msg);
    }

    @Override
    public void syncSucc(String val) {
        hideLoading();
        // RESULT_OK is set only after the sync succeeds; leaving through super.onBackPressed sets
        // none.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void syncFail() {
        hideLoading();
        // The screen stays and isChangeList stays true, so the next back press tries the sync
        // again.
        showToastMessage("同步自选失败");
    }
}
