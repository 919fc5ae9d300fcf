/*
 * Search screen that switches between two fragments: a history preview while the query box is
 * empty and a stock result list while it holds text. Both fragments are added in doInitData, after
 * the views and text watcher are set up in doInitSubViews. Each text change trims the query,
 * toggles the clear icon, and either reloads history from SearchHistoryStore or passes the query
 * to the result fragment. Releasing a touch over the right drawable empties the box, which fires
 * the watcher and brings the history back.
 */
package com.qualeno.quotes.Main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.main.widget.EditTextWithDel;
import com.qualeno.helper.utils.FragmentUtils;
import com.qualeno.quotes.R;
import com.qualeno.quotes.Sub.fragment.QuotesSearchPreviewFragment;
import com.qualeno.quotes.Sub.fragment.QuotesSearchStockFragment;
import com.qualeno.quotes.Sub.model.QuotesSearchHistoryEntity;
import com.qualeno.quotes.Sub.util.SearchHistoryStore;

import java.util.ArrayList;

public class QuotesSearchStocksActivity extends BaseActivity implements TextWatcher, View.OnTouchListener {

    @BindView(R.id.edt_query)
    EditTextWithDel mEdtQuery;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.rl_date_view)
    RelativeLayout mRlDateView;
    @BindView(R.id.rl_preview_history_view)
    RelativeLayout mRlPreviewHistoryView;

    /**
     * Result fragment that receives each non-empty trimmed query; previewFragment shows the saved
     * history.
     */
    private QuotesSearchStockFragment dateFragment;
    private QuotesSearchPreviewFragment previewFragment;

    @OnClick(R.id.cancel)
    void cannel(){
        finish();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_search_stocks;
    }

    @Override
    public void doInitSubViews(View mRoot) {
        super.doInitSubViews(mRoot);
        ButterKnife.bind(this);
        mEdtQuery.addTextChangedListener(this);
        mEdtQuery.setOnTouchListener(this);
        mEdtQuery.setFocusable(true);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        initFragments();
        loadHistory();
    }

    /**
     * Starts with results hidden and hands the first history list to the preview fragment as
     * arguments under "history_data", not through showHistory.
     */
    private void loadHistory() {
        mRlDateView.setVisibility(View.GONE);
        mRlPreviewHistoryView.setVisibility(View.VISIBLE);

        ArrayList<QuotesSearchHistoryEntity> data = SearchHistoryStore.getHistory();

        if (null != previewFragment){
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("history_data",data);
            previewFragment.setArguments(bundle);
        }
    }

    @Override
    protected BasePresenter doGetPresenter() {
        return super.doGetPresenter();
    }

    private void initFragments() {
        dateFragment = new QuotesSearchStockFragment();
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.rl_date_view, dateFragment);

        previewFragment = new QuotesSearchPreviewFragment();
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.rl_preview_history_view, previewFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input trims to empty, so "  " shows history, while "ab " searches for
        // "ab".
        String trim = s.toString().trim();
        int length = trim.length();
        // The clear icon is shown only while the trimmed length is above 0.
        mEdtQuery.setDrawableIcon(length > 0);

        if (length == 0){
            showHistory();
        }else{
            searchStocks(trim);
        }
    }

    private void searchStocks(String query) {
        mRlDateView.setVisibility(View.VISIBLE);
        mRlPreviewHistoryView.setVisibility(View.GONE);
        // Hides history, shows results, and passes the trimmed query to the result fragment.
        dateFragment.search(query);
    }

    private void showHistory() {
        mRlDateView.setVisibility(View.GONE);
        mRlPreviewHistoryView.setVisibility(View.VISIBLE);

        // History is read from the store again on each return to an empty query, so the list
        // matches what the store holds at that moment.
        ArrayList<QuotesSearchHistoryEntity> data = SearchHistoryStore.getHistory();

        previewFragment.showHistory(data);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final TextView textView = (TextView) v;

        // Clears the text when the touch is released over the right drawable
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // The x range between width minus total right padding and width minus plain right
            // padding is the right compound drawable's area: width 300, total right padding 60 and
            // right padding 10 give 240 < x < 290.
            if(event.getX() > (textView.getWidth() - textView.getTotalPaddingRight()) && event.getX() < (textView.getWidth() - textView.getPaddingRight())) {
                textView.setText("");
            }
        }

        // Returns false so the EditText still handles the touch itself, keeping its normal focus
        // and cursor behaviour.
        return false;
    }
}
