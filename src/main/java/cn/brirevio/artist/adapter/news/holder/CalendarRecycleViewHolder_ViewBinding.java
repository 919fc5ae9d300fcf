/*
 * Connects each view field of a CalendarRecycleViewHolder to its view in the row layout and later
 * releases them. The constructor looks up every id under source and stores the view in the
 * matching field. unbind must be called at most once, and it clears the same fields.
 */
package cn.brirevio.artist.adapter.news.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;

public class CalendarRecycleViewHolder_ViewBinding implements Unbinder {
    private CalendarRecycleViewHolder target;

    @UiThread
    public CalendarRecycleViewHolder_ViewBinding(CalendarRecycleViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing or the view has another type, ButterKnife
        // throws, and the message names the field.
        target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
        target.importance1 = Utils.findRequiredViewAsType(source, R.id.importance1, "field 'importance1'", ImageView.class);
        target.importance2 = Utils.findRequiredViewAsType(source, R.id.importance2, "field 'importance2'", ImageView.class);
        target.importance3 = Utils.findRequiredViewAsType(source, R.id.importance3, "field 'importance3'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.todayValue = Utils.findRequiredViewAsType(source, R.id.today_value, "field 'todayValue'", TextView.class);
        target.previousValue = Utils.findRequiredViewAsType(source, R.id.previous_value, "field 'previousValue'", TextView.class);
        target.predictValue = Utils.findRequiredViewAsType(source, R.id.predict_value, "field 'predictValue'", TextView.class);
        target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", LinearLayout.class);
        // bottom_line and llContent are declared as plain View, so they are found without a type
        // check.
        target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
        target.llContent = Utils.findRequiredView(source, R.id.ll_item, "field 'llContent'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and cleared before the fields are reset, so a second unbind sees null
        // and throws instead of clearing again.
        CalendarRecycleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the holder from keeping the row's views alive after unbinding.
        target.remind = null;
        target.time = null;
        target.flag = null;
        target.country = null;
        target.importance1 = null;
        target.importance2 = null;
        target.importance3 = null;
        target.content = null;
        target.todayValue = null;
        target.previousValue = null;
        target.predictValue = null;
        target.bottomParent = null;
        target.bottom_line = null;
        target.llContent = null;
    }
}
