/*
 * Holds the view interfaces and presenters for the financial-calendar screens, which reach the
 * server through StrategyService. CalendarPresenter loads a day's event list, filtered by
 * importance when the tab position is 3, and also loads one event's detail while showing a loading
 * indicator. CalendarDetailPresenter loads an event's detail and history for a separate detail
 * view. Every subscription is registered through addDisposable, and the results are pushed to
 * mRootView, which must be attached before any request is made.
 */
package cn.brirevio.artist.mvp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import cn.brirevio.artist.model.calendar.CalendarDetailResponse;
import cn.brirevio.artist.model.calendar.CalendarItem;
import cn.brirevio.artist.model.calendar.CalendarItemResponse;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseListView;
import cn.brirevio.base.mvp.IBaseView;
import cn.brirevio.base.system.ToastUtils;
import cn.ixrelor.quote.entity.CalendarHistoryResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   @desc : 策略界面接口
 */
public interface StrategyContract {



    /**
     * A list view of calendar events that can also receive one event's detail.
     */
    interface StrategyListView extends IBaseListView<CalendarItem> {

        void onDetailSucc(CalendarDetailResponse.DetailFinanceContent data);
    }

    /**
     * Serves the calendar list screen: one request type for a day's events and one for a single
     * event's detail.
     */
    class CalendarPresenter extends BasePresenter<StrategyContract.StrategyListView> {

        StrategyService mModel = new StrategyService();
        /**
         * 获取财经事件详情数据
         *
         * @param ticker
         */
        public void reqDetail(String ticker) {
            // The loading indicator is shown before the request; it is hidden in both onError and
            // onComplete.
            mRootView.showLoading();
            Observable<CalendarDetailResponse> response = mModel.getCalendarDetail(ticker);
            if (response != null) {
                response.subscribe(new Observer<CalendarDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CalendarDetailResponse financeDetailResponse) {
                        try {
                            // Any exception thrown while passing the data to the view, such as
                            // from a null response, is turned into a toast saying the event has no
                            // history data.
                            mRootView.onDetailSucc(financeDetailResponse.data);
                        } catch (Exception ex) {
                            ToastUtils.showToast("该事件无历史数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mRootView.hideLoading();
                    }
                });
            }
        }

        /**
         * 获取财经事件列表咨询数据
         *
         * @param calendar
         */
        public void reqList(Calendar calendar, int position) {
            Map<String, Object> params = new HashMap<>();
            params.put("start", getStart(calendar));
            params.put("end", getEnd(calendar));
            // Position 3 restricts the list to importance "3"; every other position sends no
            // importance filter.
            if (position == 3) {
                params.put("importances", "3");
            }
            Observable<CalendarItemResponse> response = mModel.getCalendarEvents(params);
            if (response != null) {
                response.subscribe(new Observer<CalendarItemResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CalendarItemResponse financeResponse) {
                        try {
                            // Only code 20000 counts as success; any other code shows the server
                            // message as a toast and reports failure.
                            if (financeResponse != null && financeResponse.code == 20000) {
                                List<CalendarItem> list = financeResponse.data.getItems();
                                mRootView.onRespSucc(true, list);
                            } else {
                                ToastUtils.showToast(financeResponse.message);
                                mRootView.onRespFail(true, financeResponse.message);
                            }
                        } catch (Exception ex) {
                            // Reached when, for example, data is null; the message is read from
                            // the same response object.
                            mRootView.onRespFail(true, financeResponse.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network or parsing errors report failure with a null message.
                        mRootView.onRespFail(true, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }

        /**
         * 从查询参数中拼装查询条件
         */
        private String getCategory(List<String> categoryList) {
            StringBuilder sb = new StringBuilder();
            for (String it : categoryList) {
                sb.append(it);
                sb.append(",");
            }
            String tempParams = sb.toString();
            return tempParams.substring(0, tempParams.length() - 1);
        }

        /**
         * 获取查询日期当天的最大结束值（秒）
         */
        private String getEnd(Calendar calendar) {

            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long time = calendar.getTimeInMillis();
            return String.valueOf(time / 1000);
        }

        /**
         * 获取查询日期当天的最小起始值（秒）
         */
        private String getStart(Calendar calendar) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long time = calendar.getTimeInMillis();
            return String.valueOf(time / 1000);
        }
    }

    /**
     * A standalone detail view, which receives an event's detail, a failure signal and its
     * history.
     */
    interface ICalendarDetailView extends IBaseView {

        void onDetailSucc(CalendarDetailResponse.DetailFinanceContent data);

        void onDetailFail();
        void onGetHistory(CalendarHistoryResponse response);
    }

    /**
     * Unlike CalendarPresenter, it shows no loading indicator, and every failure is routed to
     * onDetailFail.
     */
    class CalendarDetailPresenter extends BasePresenter<StrategyContract.ICalendarDetailView> {

        StrategyService mModel = new StrategyService();
        public void reqDetail(String ticker){
            Observable<CalendarDetailResponse> response = mModel.getCalendarDetail(ticker);
            if(response != null) {
                response.subscribe(new Observer<CalendarDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CalendarDetailResponse financeDetailResponse) {
                        try{
                            // A null response or a view exception becomes onDetailFail instead of
                            // a crash.
                            mRootView.onDetailSucc(financeDetailResponse.data);
                        }catch (Exception ex){
                            mRootView.onDetailFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.onDetailFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
        /**
         * A null value is dropped, and errors are ignored, so the view receives nothing on
         * failure.
         */
        public void reqHistory(String ticker){
            Observable<CalendarHistoryResponse> response = mModel.getCalendarHistory(ticker);
            if(response != null){
                response.subscribe(new Observer<CalendarHistoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CalendarHistoryResponse value) {
                        if(value == null)
                            return;
                        mRootView.onGetHistory(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }
}
