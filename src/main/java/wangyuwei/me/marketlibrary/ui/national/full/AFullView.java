/*
 * Full-screen variant of BaseAView that pairs an AFullChartView with an AFullInfoView and hooks
 * the info view's expand and collapse callbacks. Expanding reloads data for the current stockCode.
 * Collapsing finishes the hosting screen, so this view needs an Activity as its context.
 */
package wangyuwei.me.marketlibrary.ui.national.full;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import wangyuwei.me.marketlibrary.ui.base.BaseInfoView;
import wangyuwei.me.marketlibrary.ui.national.BaseAView;
import wangyuwei.me.marketlibrary.ui.national.ChartLifecycleHelper;

public class AFullView extends BaseAView<AFullChartView, AFullInfoView> implements
        ChartLifecycleHelper
                .LifecycleCallback {


    public AFullView(Context context) {
        super(context);
    }

    public AFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(AttributeSet attrs) {
        super.initViews(attrs);
        //设置展开收起的对象
        infoView.setOnFullInfoCallback(new BaseInfoView.FullInfoCallback() {

            @Override
            public void onExpand() {
                //重新加载数据
                loadData(stockCode);
            }

            // The cast fails unless the view was created with an Activity context; finishing that
            // Activity leaves the full-screen page.
            @Override
            public void onCollapse() {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Each call builds a new chart view; nothing is cached here.
     */
    @Override
    protected AFullChartView getChartView() {
        return new AFullChartView(getContext());
    }

    @Override
    protected AFullInfoView getInfoView() {
        return new AFullInfoView(getContext());
    }
}
