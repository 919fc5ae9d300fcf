/*
 * Drives a screen where the user reorders, checks and deletes stocks in a swipe-enabled list, with
 * a check-all box, a delete bar and a save button in the title bar. doInitData asks the presenter
 * to load the list, and showSortList builds the adapter around a boolean array with one flag per
 * row. The adapter reports selection counts and selected entities back through SortListener. The
 * delete bar reads those to confirm and then delete, and the save button shows a loading dialog,
 * asks the presenter to save the order and closes the screen.
 */
package com.qualeno.quotes.Main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tubb.smrv.SwipeMenuRecyclerView;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.dialog.LoadingDialogFragment;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;
import com.qualeno.quotes.Main.adapter.StockSortAdapter;
import com.qualeno.quotes.Main.view.StockSortView;
import com.qualeno.quotes.Main.model.SortEntity;
import com.qualeno.quotes.Main.presenter.StockSortPresenter;

import java.util.List;

public class StockSortActivity extends BaseActivity<StockSortView, StockSortPresenter> implements StockSortView {


    @BindView(R2.id.recycleView)
    SwipeMenuRecyclerView recycleView;

    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.cb_check_all)
    CheckBox mCbCheckAll;
    @BindView(R2.id.ic_delete_stock)
    IconView mIcDeleteStock;
    @BindView(R2.id.tv_delete_stock)
    TextView mTvDeleteStock;
    @BindView(R2.id.tv_delete_stock_num)
    TextView mTvDeleteStockNum;
    @BindView(R2.id.rl_delete_stock)
    RelativeLayout mRlDeleteStock;

    StockSortAdapter adapter;
    /**
     * One flag per row of the current list, sized in showSortList and handed to the adapter there
     * and again through setCheckedStates; every index must stay below the list size.
     */
    private boolean checkedStates[];
    List<SortEntity> sortEntities;
    List<SortEntity> selectedEntities;

    /**
     * Last count reported by the adapter; while it is zero the delete bar does nothing.
     */
    int selectedCount;
    LoadingDialogFragment loadingDialog;

    @Override
    protected StockSortPresenter doGetPresenter() {
        // Goes through createPresenter so the presenter type can be swapped by overriding that one
        // method.
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.quotes_activity_sort;
    }

    protected StockSortPresenter createPresenter() {
        return new StockSortPresenter();
    }


    @Override
    public void doInitSubViews(View parent) {
        super.doInitSubViews(parent);
        // Must run before any listener is attached, because the view fields stay null until
        // binding.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialogFragment();
        titleBar.setRightBtn2OnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the same fragment instance while it is already added would fail, so it
                // is shown only when not yet attached.
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(getSupportFragmentManager(), "");
                }
                // The save is only requested; finish runs right after without waiting for it to
                // complete.
                mPresenter.saveSortList();
                finish();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        mCbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sortEntities, adapter and checkedStates are all set together in showSortList, so
                // this single null check covers taps that arrive before the list has loaded.
                if (sortEntities != null) {
                    // The CheckBox has already toggled itself when onClick runs, so setAllChecked
                    // copies the new state into every row.
                    setAllChecked(sortEntities);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRlDeleteStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a loaded list and at least one checked row are needed; otherwise no dialog
                // appears.
                if (sortEntities != null && selectedCount != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StockSortActivity.this);
                    builder.setCancelable(false);
                    // The count is placed in the question, e.g. three checked rows put 3 into the
                    // title.
                    builder.setTitle("确定删除这" + String.valueOf(selectedCount) + "只资产?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Deletes the list last reported by the adapter's onSelectionChanged,
                            // not a fresh scan of checkedStates.
                            mPresenter.deleteStocks(selectedEntities);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });


    }

    @Override
    public void doInitData() {
        super.doInitData();
        mPresenter.loadSortList();
    }

    @Override
    public void showSortList(List<SortEntity> list) {
        sortEntities = list;
        // A fresh array starts all false, so each reload drops earlier row selections before the
        // check-all state is applied below.
        checkedStates = new boolean[list.size()];
        adapter = new StockSortAdapter(recycleView, list, checkedStates);
        recycleView.setAdapter(adapter);
        adapter.setSortListener(new StockSortAdapter.SortListener() {
            @Override
            public void onSelectionCountChanged(boolean checkAll, int count) {
                // The adapter decides whether every row is checked; the check-all box only mirrors
                // it.
                mCbCheckAll.setChecked(checkAll);
                selectedCount = count;
                // A zero count forces the check-all box off whatever checkAll says, and hides the
                // count label.
                if (selectedCount == 0) {
                    mCbCheckAll.setChecked(false);
                    mTvDeleteStock.setTextColor(Color.parseColor("#333333"));
                    mIcDeleteStock.setTextColor(Color.parseColor("#333333"));
                    mTvDeleteStockNum.setVisibility(View.INVISIBLE);
                } else {
                    mTvDeleteStock.setTextColor(Color.parseColor("#0538D6"));
                    mIcDeleteStock.setTextColor(Color.parseColor("#0538D6"));
                    mTvDeleteStockNum.setVisibility(View.VISIBLE);
                    // Shows the count in brackets, e.g. 3 checked rows display "(3)".
                    mTvDeleteStockNum.setText("(" + count + ")");
                    mTvDeleteStockNum.setTextColor(Color.parseColor("#0538D6"));
                }
            }

            @Override
            public void onSelectionChanged(List<SortEntity> selections) {
                // Kept as the adapter's list reference and used later by the delete confirmation.
                selectedEntities = selections;
            }

        });
        // Applies the current check-all box state to the new rows, so a reload while the box is
        // checked marks every row.
        setAllChecked(list);
        // Row deletes done inside the adapter are reported to the presenter through onDeleteDone.
        adapter.setDeleteListener(() -> mPresenter.onDeleteDone());
        adapter.notifyDataSetChanged();
    }

    // 按全选框的状态设置所有条目的选中状态
    final void setAllChecked(List<SortEntity> list) {
        // Iterates by the list's size but writes into checkedStates, so both must be the same
        // length, as showSortList ensures.
        for (int i = 0; i < list.size(); i++) {
            checkedStates[i] = mCbCheckAll.isChecked();
        }
        adapter.setCheckedStates(checkedStates);
    }

    @Override
    public void hideLoading() {
        // Guarded like the show call, since dismissing a fragment that is not attached is skipped.
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }


    // 删除自选股
    @Override
    public void onDeleteSuccess() {
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        // Announces the deletion with an empty payload to whatever listens on EventCenter for
        // STOCK_DELETE_SUCCESS.
        EventCenter.getInstance().post(EventCodes.STOCK_DELETE_SUCCESS, "");
    }


}
