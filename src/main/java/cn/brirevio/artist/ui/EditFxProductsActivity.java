/*
 * Lets the user delete symbols from an optional list and saves the result. The list from the
 * intent fills the adapter. The adapter's callbacks keep the select-all box in step and record
 * edits. The delete button removes the checked rows, or every row. On back, an edited list is sent
 * to the presenter as JSON, and the screen waits for syncSucc or syncFail before it closes.
 */
package cn.brirevio.artist.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.brirevio.artist.adapter.optional.EditFxProductsAdapter;
import cn.brirevio.artist.model.quote.OnLineItem;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.NewQuoteContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the optional list given in the "optionals" extra: checked rows (or all, with cb_all) are
 * deleted; going back
 * after a change sends the remaining list to the server, and RESULT_OK tells the caller it changed.
 */
public class EditFxProductsActivity extends BaseParentActivity<NewQuoteContract.IEditOptionalCallBack, NewQuoteContract.EditOptionalPresenter>
        implements NewQuoteContract.IEditOptionalCallBack {

    CTitleBar titleBar;
    ListView listView;
    CheckBox cbAll;
    TextView tvDelete;

    private EditFxProductsAdapter mAdapter;
    /**
     * Set by the adapter's optionalChange or by a delete that shrank the list, and never reset.
     * Once it is true, every back press syncs.
     */
    private boolean isChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_fx_products;
    }

    @Override
    public NewQuoteContract.EditOptionalPresenter createPresenter() {
        return new NewQuoteContract.EditOptionalPresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        titleBar = (CTitleBar) findViewById(R.id.c_titlebar);
        listView = (ListView) findViewById(R.id.listview);
        cbAll = (CheckBox) findViewById(R.id.cb_all);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        mAdapter = new EditFxProductsAdapter(this);
        ArrayList<SymbolQuoteInfo> optionals = getIntent().getParcelableArrayListExtra("optionals");
        // A missing extra becomes an empty list, so the adapter always has a list to show and
        // later to serialize.
        mAdapter.setInfos(optionals == null ? new ArrayList<SymbolQuoteInfo>() : optionals);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        // Every title button goes through onBackPressed, so leaving by the title bar also syncs
        // any edits.
        titleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int whatButton) {
                onBackPressed();
            }
        });
        mAdapter.changeListener = new EditFxProductsAdapter.CheckChangeListener() {
            @Override
            public void checkChange() {
                // Keeps the select-all box matching the rows whenever one row's check changes.
                cbAll.setChecked(mAdapter.isAllChecks());
            }

            @Override
            public void optionalChange() {
                isChange = true;
            }
        };
        tvDelete.setOnClickListener(v -> {
            // Compares row counts before and after the delete. For example, 5 rows with 2 checked
            // leave 3, which marks a change. With nothing checked the count stays at 5 and nothing
            // is marked.
            int before = mAdapter.getCount();
            if (cbAll.isChecked()) {
                mAdapter.clearAll();
                // The list is now empty, so the box is unchecked to match it.
                cbAll.setChecked(false);
            } else {
                mAdapter.deleteSelects();
            }
            if (mAdapter.getCount() != before) {
                isChange = true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isChange) {
            List<OnLineItem> items = new ArrayList<>();
            // Each remaining row becomes an OnLineItem of its Chinese and English symbol, in list
            // order. Gson then writes the list as one JSON array.
            for (SymbolQuoteInfo info : mAdapter.getInfos()) {
                items.add(new OnLineItem(info.getSymbol_cn(), info.getSymbol_en()));
            }
            showLoading();
            // The screen stays open until the presenter answers. On syncFail it stays open, and
            // the next back press sends the list again.
            mPresenter.syncOptionals(new Gson().toJson(items));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void syncSucc(String val) {
        hideLoading();
        // RESULT_OK tells the caller that the list changed and should be reloaded.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void syncFail() {
        hideLoading();
        showToastMessage("同步自选失败");
    }
}
