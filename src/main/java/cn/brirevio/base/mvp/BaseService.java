/*
 * Applies the standard RxJava thread switch for services, and gives an empty onDestroy for
 * subclasses to override.
 */
package cn.brirevio.base.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseService implements IService {
    /**
     * 切换到子线程做耗时操作
     */
    public Observable switchThread(Observable observable) {
        // A null observable is returned as null; otherwise work subscribes on the io scheduler and
        // results arrive on the Android main thread.
        return observable == null ? null : observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDestroy() {

    }
}
