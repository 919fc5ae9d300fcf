/*
 * Gives the trade module's screens one life cycle and one set of shared services. onCreate keeps
 * the saved bundle, and the base class then asks for the layout and presenter. doInitSubViews
 * binds views, and doInitData hands the bundle to initDatas before setListener runs. The progress
 * dialog, the token and session handlers and the two logins all meet in onActivityResult. A login
 * result there reaches subclasses only through handlerAfterLoginSucc.
 */
package cn.brirevio.artist.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.mvp.BaseView;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.StoreLoginUtils;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;

/**
 * Base of the trade module's screens: the layout from getLayoutId, the presenter from
 * createPresenter, ButterKnife binding, then initDatas and setListener; a progress dialog for
 * requests, and the app login (request code 1000) or store login (101) whose success calls
 * handlerAfterLoginSucc. The presenter is one of the app's (BasePresenter) or one of the trade
 * module's older ones (cn.brirevio.base.mvp), which take the screen as their view too.
 */
public abstract class BaseParentActivity<V, T> extends BaseActivity<V, BasePresenter<V>>
        implements BaseView {

    /**
     * Passed to LoginManager.checkLogin, and matched again in onActivityResult to tell the app
     * login's result apart from others.
     */
    public static final int LOGIN_REQUEST_CODE = 1000;
    /** The store's login screen (one of these screens itself, so it is named, not referenced). */
    static final String STORE_LOGIN_ACTIVITY = "cn.brirevio.artist.ui.store.GuangGuiLoginActivity";

    /**
     * Created once, lazily, by doGetPresenter. It may hold a presenter of either family, or stay
     * null for screens whose createPresenter returns null.
     */
    public T mPresenter;
    /**
     * Kept because doInitData gets no bundle, yet initDatas needs the one given to onCreate.
     */
    private Bundle savedState;
    private ProgressDialog progressDialog;
    /**
     * Set when the store login is opened and cleared only when it returns with a store session.
     * While it is set, further session-expired calls open no second login screen.
     */
    private boolean storeLoginPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate, so it is already in place if doInitData runs from inside
        // that call.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract T createPresenter();

    public void initDatas(Bundle savedInstanceState) {
    }

    public void setListener() {
    }

    @Override
    public int doGetContentViewId() {
        return getLayoutId();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected BasePresenter<V> doGetPresenter() {
        // When createPresenter returns null, mPresenter stays null and the next call asks for a
        // presenter again.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            // Older presenters are not handed to the base class, so the screen is attached to them
            // here. The cast requires the screen to implement IBaseView.
            if (mPresenter instanceof cn.brirevio.base.mvp.BasePresenter) {
                ((cn.brirevio.base.mvp.BasePresenter) mPresenter).attachViewRef((cn.brirevio.base.mvp.IBaseView) this);
            }
        }
        // Older presenters come back as null, so the base class drives only the app's own
        // presenters. Screens reach the older ones through mPresenter.
        return mPresenter instanceof BasePresenter ? (BasePresenter<V>) mPresenter : null;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Bound after the base class has set up its views, so the ButterKnife targets exist.
        ButterKnife.bind(this, view);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // initDatas runs before setListener, so listeners can use the views and adapters that
        // initDatas sets up.
        initDatas(savedState);
        setListener();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    /**
     * showDialog makes a new dialog cancelable. The dialog is reused, so a value set here stays
     * for later showLoading() calls until it is set again.
     */
    public void showLoading(boolean canCancel) {
        showDialog();
        if (progressDialog != null) {
            progressDialog.setCancelable(canCancel);
        }
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /** The trade login has expired: the app login opens again. */
    public void handlerTokenDisable() {
        dismissDialog();
        gotoLogin();
    }

    public void showDialog() {
        // No window is shown for a screen that is already finishing.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
        }
        // One dialog is reused, so repeated calls while a request runs never stack dialogs.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing when no dialog has been created yet or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handlerException(DataSource dataSource) {
        // By default a failed request only closes the dialog. Screens that must report the failure
        // override this method.
        dismissDialog();
    }

    /**
     * The store session has expired: the store login opens with request code 101, once while it
     * is pending; back without a session, this screen closes.
     */
    @Override
    public void handlerSessionDisable() {
        dismissDialog();
        if (!storeLoginPending) {
            storeLoginPending = true;
            StoreLoginUtils.gotoLoginStore(this, true);
        }
    }

    public boolean checkLogin() {
        // When the user is not logged in, the app login opens and false tells the caller to stop.
        // After a successful login, handlerAfterLoginSucc runs from onActivityResult.
        if (SharePrefConfig.isLogined()) {
            return true;
        }
        gotoLogin();
        return false;
    }

    public void gotoLogin() {
        LoginManager.getInstance().checkLogin(this, LOGIN_REQUEST_CODE);
    }

    public void handlerAfterLoginSucc() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only when this screen opened the store login itself. Coming back without a store
        // session closes the screen; with one, the pending flag clears so a later expiry can open
        // the login again.
        if (requestCode == STORE_LOGIN_REQUEST_CODE && storeLoginPending) {
            if (StoreLoginUtils.isLoginStore()) {
                storeLoginPending = false;
            } else {
                finish();
            }
        }
        // Either login, app or store, that returns RESULT_OK runs handlerAfterLoginSucc, so
        // subclasses can retry the request the login interrupted.
        if ((requestCode == LOGIN_REQUEST_CODE || requestCode == STORE_LOGIN_REQUEST_CODE)
                && resultCode == Activity.RESULT_OK) {
            handlerAfterLoginSucc();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and the older presenter released before super.onDestroy, so no
        // dialog window outlives the screen.
        dismissDialog();
        if (mPresenter instanceof cn.brirevio.base.mvp.BasePresenter) {
            ((cn.brirevio.base.mvp.BasePresenter) mPresenter).onDestroy();
        }
        super.onDestroy();
    }
}
