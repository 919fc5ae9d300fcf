/*
 * Adapts an RxJava Observer to simpler callbacks for requests whose payload is a DataSource.
 * onSubscribe hands each Disposable to the presenter, so the presenter's onDestroy can cancel the
 * request. onNext sends a non-null payload to onTokenDisable or onSuccess, and a null one to
 * onFail. onError turns the exception type into an ApiExceptionConfig code and message, then calls
 * onFail and onFinish. onComplete also calls onFinish, so onFinish ends both the error path and
 * the completion path.
 */
package cn.brirevio.base.mvp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.net.ParseException;

import cn.brirevio.base.DataSource;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.reflect.LogUtils;

import retrofit2.HttpException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * RxJava-Observer封装基类，在这里实现了统一的处理方法
 */

public abstract class BaseObserver<T extends DataSource> implements Observer<T> {
    private BasePresenter mPresenter;

    /**
     * The public constructor must get a presenter, because onSubscribe dereferences mPresenter; a
     * null presenter fails as soon as the request is subscribed.
     */
    private BaseObserver() {

    }

    public BaseObserver(BasePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Registering the Disposable lets BasePresenter.unSubscribe or onDestroy cancel this request
     * while it is still running.
     */
    @Override
    public void onSubscribe(Disposable d) {
        mPresenter.addDisposable(d);
    }

    @Override
    public void onNext(T data) {
        // When the token check fails, the server message is toasted and onSuccess is not called;
        // neither branch calls onFinish.
        if (null != data) {
            //当返回了无效token时统一处理
            if (data.isTokenDisable()) {
                ToastUtils.showToast(data.getMsg());
                onTokenDisable(data.getStatus());
            } else {
                onSuccess(data);
            }
        } else {
            //返回的数据出现异常
            onFail(ApiExceptionConfig.UNKNOWN_FAIL_CODE, "未知错误");
        }
    }

    /**
     * Token无效时，重写此方法进行相应的处理
     */
    public void onTokenDisable(int status) {

    }

    /**
     * 成功完成时调用
     */
    public abstract void onSuccess(T data);

    /**
     * 失败时调用
     */
    public void onFail(int status, String msg) {

    }

    /**
     * 任务完成时调用
     */
    public void onFinish() {

    }

    /**
     * The checks run in order, so subclasses take the first match: a SocketTimeoutException is an
     * InterruptedIOException and yields CONNECT_FAIL_CODE 400 with the timeout message, while
     * HttpException yields 501.
     */
    @Override
    public void onError(Throwable e) {
        LogUtils.e("onError", e.getMessage());
        int status;
        String msg;
        //根据异常类型判断中断原因
        if (e instanceof HttpException) {
            status = ApiExceptionConfig.HTTP_FAIL_CODE;
            msg = "HTTP错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            status = ApiExceptionConfig.CONNECT_FAIL_CODE;
            msg = "连接服务器异常";
        } else if (e instanceof InterruptedIOException) {
            status = ApiExceptionConfig.CONNECT_FAIL_CODE;
            msg = "连接超时";
        } else if (e instanceof JSONException || e instanceof ParseException) {
            status = ApiExceptionConfig.PARSE_FAIL_CODE;
            msg = "解析错误";
        } else {
            status = ApiExceptionConfig.UNKNOWN_FAIL_CODE;
            msg = "未知错误";
        }
        // onFail runs before onFinish, so a subclass can show the error before any loading state
        // is cleared.
        onFail(status, msg);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

}
