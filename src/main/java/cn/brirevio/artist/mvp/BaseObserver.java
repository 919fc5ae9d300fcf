/*
 * Base RxJava observer for responses that carry a success flag. onNext sends each non-null
 * response to onSuccess, first passing failed responses to the view's handlerException. Null
 * responses and stream errors go to onFail, which does nothing unless overridden. Connection,
 * unknown-host and interrupted-IO errors also show a timeout toast.
 */
package cn.brirevio.artist.mvp;

import cn.brirevio.artist.model.base.DataSource;

import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.toast.ToastUtils;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import rx.Observer;

/**
 * @描述:定制的观察者
 */
public abstract class BaseObserver<T extends DataSource> implements Observer<T> {
    private BasePresenter mPresenter;
    private BaseView mView;
    public static final String TAG = "BaseObserver";

    public BaseObserver(BasePresenter presenter, BaseView view){
        this.mPresenter = presenter;
        this.mView = view;
    }


    @Override
    public void onError(Throwable e) {
        if(e instanceof ConnectException || e instanceof UnknownHostException || e instanceof InterruptedIOException){
            ToastUtils.show("连接超时");
        }

        onFail(e.getMessage());
    }

    @Override
    public void onCompleted() {
    }

    public void onFail(String message){
    }

    @Override
    public void onNext(T  t) {
        if (t != null){
            if(!t.isSuccess()){
                if(mView != null){
                    mView.handlerException(t);
                }
            }
            // onSuccess runs even when isSuccess is false, so subclasses must check the flag
            // themselves.
            onSuccess(t);
        }else {
            onFail("返回的数据异常");
        }
    }


    public abstract void onSuccess(T t);

}
