/*
 * Base class for the info panel shown above a chart. The subclass builds its widgets in initView,
 * receives typed data through setStockInfo, and reports refresh and close actions through
 * FullInfoCallback. onViewReady is posted, so it runs on the UI thread after construction has
 * returned and after the creator has had a chance to set colours.
 */
package wangyuwei.me.marketlibrary.ui.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseInfoView<T> extends BaseChartView {

    public BaseInfoView(Context context) {
        this(context, null);
    }

    public BaseInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs inside this constructor, before the subclass's own field initializers run,
        // so an initializer can overwrite a field that initView set.
        initView();
        post(new Runnable() {
            @Override
            public void run() {
                onViewReady();
            }
        });
    }

    protected abstract void initView();

    public abstract void setStockInfo(T t);

    /** The rise, fall and flat counts of an index; only the views of an index show them. */
    public void setIndexStockInfo(com.zaltenia.marketlibrary.data.model.HSIndexStockEntity indexStockInfo) {
    }

    protected FullInfoCallback fullInfoCallback;

    public void setOnFullInfoCallback(FullInfoCallback fullInfoCallback) {
        this.fullInfoCallback = fullInfoCallback;
    }

    protected abstract void onViewReady();

    public interface FullInfoCallback {

        void onRefresh();

        void onClose();
    }
}
