/*
 * Hosts the main user screen as a list with header views from HeaderViewDelegate and
 * MiddleViewDelegate and sticky section headers. UserMainPresenter reloads the data on each resume
 * and on refresh, and pushes account details back through updateAccount. The fragment subscribes
 * to login and password-change events from creation to destruction. The first time its views are
 * set up in a new app version, it lays GuideDialog over the activity.
 */
package com.qualeno.find.Main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.main.Manager.AccountEventType;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.sub.dialog.RevisePwdNotifyDialog;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseRecyclerViewFragment;
import com.qualeno.baseui.callback.IStatusBarTextColor;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.find.R;
import com.qualeno.find.R2;
import com.qualeno.find.Main.adapter.UserAdapter;
import com.qualeno.find.Main.view.UserMainView;
import com.qualeno.find.Main.presenter.UserMainPresenter;
import com.qualeno.find.Main.widget.HeaderViewDelegate;
import com.qualeno.find.Main.widget.MiddleViewDelegate;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventObserver;
import com.qualeno.helper.utils.router.UrlRouter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UserMainFragment extends BaseRecyclerViewFragment implements IStatusBarTextColor, UserMainView, EventObserver {
    @BindView(R2.id.fadeBackIv)
    IconView fadeBackIv;
    @BindView(R2.id.settingTv)
    IconView settingTv;

    private int requestCode;
    private HeaderViewDelegate headerDelegate;
    private MiddleViewDelegate middleDelegate;

    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.find_fragment_main;
    }

    @Nullable
    @Override
    public BaseRecycleAdapter doInitAdapter() {
        return new UserAdapter();
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }


    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Binding after super means the root view's children exist. The delegates are created here
        // because doInitData reads their views, so doInitData must run after this method.
        ButterKnife.bind(this, rootView);
        // With endless loading off, onLoadMore is left empty.
        recycleView.setIsEndless(false);
        headerDelegate = new HeaderViewDelegate(recycleView);
        middleDelegate = new MiddleViewDelegate(recycleView);
        bindListeners();

        if (GuideDialog.needShowThisVersion()) {
            GuideDialog.show(getActivity());
        }
    }

    /**
     * Each icon only opens a router URL in the host activity.
     */
    private void bindListeners() {
        fadeBackIv.setOnClickListener(v -> UrlRouter.open("wscn://qualeno.com/fadeback", getActivity()));
        settingTv.setOnClickListener(v -> UrlRouter.open("wscn://qualeno.com/setting", getActivity()));
    }

    @Override
    public void doInitData() {
        super.doInitData();
        adapter.addHeader(headerDelegate.getView());
        adapter.addHeader(middleDelegate.getView());

        // Same cast as in the history screen: the adapter must be a StickyRecyclerHeadersAdapter or this throws.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter);
        recycleView.addItemDecoration(headersDecor);
    }

    protected UserMainPresenter createPresenter() {
        return new UserMainPresenter();
    }

    /**
     * Runs a full load with true every time the fragment returns to the foreground, not only when
     * it is first shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((UserMainPresenter) mPresenter).loadData(true);
    }


    @Override
    public void onLoadMore(int page) {
    }

    @Override
    public void onRefresh() {
        ((UserMainPresenter) mPresenter).loadData(true);
    }


    /**
     * Passes the entity to the header delegate, then notifies the adapter so the list, header rows
     * included, is bound again.
     */
    @Override
    public void updateAccount(AccountInfoEntity mAccountEntity) {
        headerDelegate.updateAccount(mAccountEntity);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean colorChange() {
        return false;
    }

    /**
     * Registering here and unregistering in onDestroy keeps the subscription for the fragment's
     * whole life, even while its view is gone.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventCenter.getInstance().register(this, new int[]{AccountEventType.LOGIN, AccountEventType.PWD_CHANGED});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregister(this);
    }

    /**
     * Only PWD_CHANGED gets a reaction; LOGIN, though registered, is ignored here. The timer emits
     * once after one second, observeOn moves that emission to the main thread where the dialog is
     * shown, and the empty handler drops errors.
     */
    @Override
    public void update(int i, Object... objects) {
        // show the password notice one second after the password was changed
        if (i == AccountEventType.PWD_CHANGED)
            Observable.timer(1, TimeUnit.SECONDS)
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> new RevisePwdNotifyDialog().show(getFragmentManager(), "pwd"), throwable -> {
                    });
    }

    /**
     * A matching request code with RESULT_OK triggers a load with false rather than the full load
     * done on resume. super is still called for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            ((UserMainPresenter) mPresenter).loadData(false);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
