/*
 * Drives a search screen with a text box, a history panel and a results panel. Any edit to the box
 * switches to the results panel and refreshes suggestions, and the keyboard's search action
 * records the query and asks the results fragment to search. doInitData wires the text listeners,
 * creates both fragments from the launching intent's extras and registers for four event codes;
 * each of these steps uses the views bound in doInitSubViews. Events from other components delete
 * history, hide the keyboard, fill the box or reveal the results panel, and the observer is
 * dropped in onDestroy.
 */
package com.qualeno.live.Main;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.EditTextWithDel;
import com.qualeno.helper.utils.FragmentUtils;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.event.EventObserver;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.live.R;
import com.qualeno.live.search.SearchHistory;
import com.qualeno.live.subview.ui.HistoryFragment;
import com.qualeno.live.subview.ui.SearchResultFragment;

import java.util.ArrayList;

public class LiveNewsSearchActivity extends BaseActivity implements TextWatcher, View.OnTouchListener, TextView.OnEditorActionListener, EventObserver {
    @BindView(R.id.edt_query)
    EditTextWithDel edtQuery;
    @BindView(R.id.history_fragment)
    RelativeLayout historyParent;
    @BindView(R.id.data_fragment)
    RelativeLayout dataParent;
    /**
     * Bound to the R.id.cancel view's click; it closes the screen without searching.
     */
    @OnClick(R.id.cancel)
    void cancel(){
        finish();
    }
    private HistoryFragment historyFragment;
    private SearchResultFragment dataFragment;
    /**
     * Loaded from SearchHistory in initFragments and used as the suggestion list whenever the box
     * is empty; removeHistoryEntry updates it together with the stored history.
     */
    private ArrayList<String> historyList;
    @Override
    protected boolean needCheckLightStatusBar() {
        return true;
    }
    @Override
    public int doGetContentViewId() {
        return R.layout.activity_search_livenews;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this,view);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        bindEditListeners();
        initFragments();
        registerEventObservers();
    }

    private void registerEventObservers(){
        // The four codes registered here are the ones dispatched in update; onDestroy unregisters
        // this observer.
        EventCenter.getDefault()
                .registerObserver(this, new int[]{

                        EventCodes.DELETE_HISTORY,
                        EventCodes.HIDE_KEYBOARD,
                        EventCodes.FILL_QUERY,
                        EventCodes.SHOW_SEARCH_PANEL
                });
    }
    public void initFragments() {
        historyList = SearchHistory.getAll();
        // Both fragments get the same extras, e.g. the "channel" and "name" values that
        // NewLiveMainFragment.openSearch puts on the intent.
        Bundle bundle = getIntent().getExtras();
        //历史页面
        historyFragment = new HistoryFragment();
        historyFragment.setArguments(bundle);
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.history_fragment,historyFragment);

        //搜索页面
        dataFragment = new SearchResultFragment();
        dataFragment.setArguments(bundle);
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.data_fragment,dataFragment);


        // The screen opens on the history panel; the first text change hides it and shows the
        // results panel.
        dataParent.setVisibility(View.GONE);
        historyParent.setVisibility(View.VISIBLE);
    }


    /**
     * 绑定输入框的监听
     */
    private void bindEditListeners() {
        edtQuery.addTextChangedListener(this);
        edtQuery.setOnTouchListener(this);
        edtQuery.setOnEditorActionListener(this);
    }


    ////////////文本输入框相关start
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      onQueryChanged() ;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final TextView view = (TextView) v;
        // Only the finger-up event is checked. The clear icon sits in the strip between width
        // minus total right padding and width minus plain right padding. With width 600, total
        // right padding 80 and padding 20, a release at x between 520 and 580 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP){
            // 抬起位置落在右侧清除图标区域时清空输入
            final boolean isFocused = event.getX() > view.getWidth() - view.getTotalPaddingRight() && event.getX() < view.getWidth() - view.getPaddingRight();
            if (isFocused){
                view.setText("");
            }
        }
        // Returning false lets the EditText still handle the touch, so focus and cursor placement
        // keep working.
        return false;
    }
    ////////////文本输入框相关end


    /**
     * 执行搜索
     */
    private void performSearch(){
        // The query is trimmed, so input of only spaces counts as empty and shows a toast instead
        // of searching.
        String query = edtQuery.getText().toString().trim();
        if(TextUtils.isEmpty(query)){
            ToastUtils.show("输入不能为空");
        }else{
            recordAndSearch(query);
            dataFragment.search(query);
        }
    }


    /**
     *  记录搜索历史，收起联想列表和键盘
     */
    private void recordAndSearch(String query) {
        // The query is saved to history before the suggestion list is hidden and the keyboard is
        // closed; the search itself runs after this in performSearch.
        SearchHistory.add(query);
        dataFragment.setSuggestionVisibility(View.GONE);
        hideKeyboard();
    }

    private void hideKeyboard(){
        InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(edtQuery.getWindowToken(), 0);
    }
    /**
     * 输入变化时刷新联想列表
     */
    private void onQueryChanged() {
        // This runs on every change, including deleting the last character, so the results panel
        // is shown even for an empty box. An empty query shows the whole history list; otherwise
        // only the history entries that match are shown.
        String query = edtQuery.getText().toString().trim();
        int queryLength = query.length();
        edtQuery.setDrawableIcon(queryLength > 0);
        historyParent.setVisibility(View.GONE);
        dataParent.setVisibility(View.VISIBLE);
        if(queryLength == 0){
            dataFragment.setSuggestions(historyList);
        }else{
            ArrayList<String> data = SearchHistory.findMatches(query);
            dataFragment.setSuggestions(data);
        }
    }

    @Override
    public void update(int code, Object... params) {
        // update dispatches on the event code; codes not listed here are ignored.
        if(code==EventCodes.DELETE_HISTORY){
            removeHistoryEntry(params);
        }else if(code == EventCodes.HIDE_KEYBOARD){
            hideKeyboard();
        }else if(code==EventCodes.FILL_QUERY){
            // The watcher is removed while the text is set, so this filled-in text does not run
            // onQueryChanged, switch panels or refresh suggestions. The cursor is then moved to
            // the end and the watcher is added back.
            edtQuery.removeTextChangedListener(this);
            // params[0] must be a String for this code, or the cast throws.
            String query = (String) params[0];
            edtQuery.setText(query);
            edtQuery.setDrawableIcon(query.length()>0);
            edtQuery.setSelection(query.length());
            edtQuery.addTextChangedListener(this);
        }else if(code==EventCodes.SHOW_SEARCH_PANEL){
            historyParent.setVisibility(View.GONE);
            dataParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 移除历史记录，未指定条目时清空全部
     */
    private void removeHistoryEntry(Object[] params) {
        // When a single entry is given, it is removed from storage and from the cached list.
        // Matches are then recomputed for the current text, and the suggestion list is hidden if
        // none remain.
        if(params != null && params.length > 0){
            String query = (String) params[0];
            SearchHistory.remove(query);
            historyList.remove(query);

            String entry = edtQuery.getText().toString().trim();
            ArrayList<String> data = SearchHistory.findMatches(entry);

            if(data.isEmpty()){
                dataFragment.setSuggestionVisibility(View.GONE);
            }else{
                dataFragment.setSuggestionVisibility(View.VISIBLE);
                dataFragment.setSuggestions(data);
            }
        }else{
            // When no argument is given, all history is cleared and the suggestion list is hidden.
            SearchHistory.clear();
            historyList.clear();
            dataFragment.setSuggestionVisibility(View.GONE);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getDefault().unregisterObserver(this);
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action starts a search. Returning false still lets the default
        // editor-action handling run.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            performSearch();
        }
        return false;
    }

    public String getQueryText() {
        return edtQuery.getText().toString().trim();
    }
}
