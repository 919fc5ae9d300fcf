/*
 * Maps the app's BaseFragment steps onto the trade module's hooks: doGetContentViewId,
 * doGetPresenter, doInitSubViews and doAfter lead to getLayoutId, createPresenter, view binding
 * and setListener. It also answers BaseView with a reused progress dialog, toasts and two login
 * flows, whose results meet in onActivityResult.
 */
package cn.brirevio.artist.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.mvp.BaseView;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.StoreLoginUtils;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;

/**
 * Base of the trade module's fragments: the layout from getLayoutId, the presenter from
 * createPresenter (one of the app's, or one of the trade module's older cn.brirevio.base.mvp ones,
 * which take the fragment as their view too), ButterKnife binding, setListener after the data
 * init, and the visibility callbacks onFirstUserVisible / onUserVisible / onFirstUserInvisible /
 * onUserInvisible.
 */
public abstract class BaseAppFragment<V, T> extends BaseFragment<V, BasePresenter<V>> implements BaseView {

    /** The fragment's presenter: one of the app's (BasePresenter) or of the trade module's older ones. */
    public T mPresenter;
    /**
     * Null when the host is not a BaseActivity.
     */
    protected BaseActivity mActivity;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * Stops a second store login from opening while one is already open; it is cleared only when a
     * store session comes back.
     */
    private boolean storeLoginPending;
    /**
     * Each flag is spent by its first event, so the two first-time hooks run at most once per
     * fragment instance.
     */
    private boolean firstVisible = true;
    private boolean firstInvisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    public abstract int getLayoutId();

    public abstract T createPresenter();

    public void setListener() {
    }

    @Override
    public int doGetContentViewId() {
        return getLayoutId();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected BasePresenter<V> doGetPresenter() {
        // Built only once. An older cn.brirevio.base.mvp presenter gets this fragment as its view,
        // so the fragment must be an IBaseView for the cast to succeed.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter instanceof cn.brirevio.base.mvp.BasePresenter) {
                ((cn.brirevio.base.mvp.BasePresenter) mPresenter).attachViewRef((cn.brirevio.base.mvp.IBaseView) this);
            }
        }
        // The base class gets only the app's presenter type. Older presenters give it null and are
        // driven here through mPresenter and onDestroy.
        return mPresenter instanceof BasePresenter ? (BasePresenter<V>) mPresenter : null;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // The Unbinder is kept for onDestroyView, which releases the bound views.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void doAfter() {
        super.doAfter();
        // Subclasses hook their listeners here, and the call runs after the base class's own
        // doAfter work.
        setListener();
    }

    @Override
    protected void visibleChange(boolean visible) {
        super.visibleChange(visible);
        if (visible) {
            // Shows and hides are counted separately: visible, hidden, visible gives
            // onFirstUserVisible, onFirstUserInvisible, onUserVisible.
            if (firstVisible) {
                firstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else {
            if (firstInvisible) {
                firstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onFirstUserInvisible() {
    }

    public void onUserInvisible() {
    }

    @Override
    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Created once and reused, so repeated calls never stack dialogs; back can cancel it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToastMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handlerException(DataSource dataSource) {
        // Only ends the loading; subclasses override this to react to the failure.
        hideLoading();
    }

    /**
     * The store session has expired: the store login opens with request code 101 (its result
     * coming to this fragment), once while it is pending; back without a session, the screen closes.
     */
    @Override
    public void handlerSessionDisable() {
        hideLoading();
        // A second expiry while the store login is still open only hides the loading.
        if (getActivity() != null && !storeLoginPending) {
            storeLoginPending = true;
            startActivityForResult(new Intent().setClassName(getActivity(), BaseParentActivity.STORE_LOGIN_ACTIVITY), STORE_LOGIN_REQUEST_CODE);
        }
    }

    public boolean checkLogin() {
        // When the user is not logged in, the app login is started through LoginManager with
        // LOGIN_REQUEST_CODE, and false tells the caller to stop.
        if (SharePrefConfig.isLogined()) {
            return true;
        }
        gotoLogin();
        return false;
    }

    public void gotoLogin() {
        LoginManager.getInstance().checkLogin(getActivity(), BaseParentActivity.LOGIN_REQUEST_CODE);
    }

    public void handlerAfterLoginSucc() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A store login result that arrives while nothing is pending is ignored here.
        if (requestCode == STORE_LOGIN_REQUEST_CODE && storeLoginPending) {
            if (StoreLoginUtils.isLoginStore()) {
                storeLoginPending = false;
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        }
        // Checked separately from the block above: either login coming back with RESULT_OK calls
        // handlerAfterLoginSucc.
        if ((requestCode == BaseParentActivity.LOGIN_REQUEST_CODE || requestCode == STORE_LOGIN_REQUEST_CODE)
                && resultCode == Activity.RESULT_OK) {
            handlerAfterLoginSucc();
        }
    }

    @Override
    public void onDestroy() {
        // doGetPresenter gives the base class null for older presenters, so their onDestroy is
        // called here, before super.onDestroy.
        if (mPresenter instanceof cn.brirevio.base.mvp.BasePresenter) {
            ((cn.brirevio.base.mvp.BasePresenter) mPresenter).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view goes, and unbinding after super clears the bound
        // view references.
        hideLoading();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
