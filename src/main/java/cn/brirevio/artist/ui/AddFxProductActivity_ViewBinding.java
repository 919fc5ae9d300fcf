/*
 * Looks up the views of an AddFxProductActivity layout by id and stores them in the activity's
 * fields, then clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the search root and hands off to the two-argument constructor, which does the lookups.
 * unbind works once: it drops the held activity and nulls every field it set.
 */
package cn.brirevio.artist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;
import cn.brirevio.base.widget.CTitleBar;
import cn.brirevio.base.widget.SearchEditText;
import cn.brirevio.artist.widget.SlidingTabStrip;

public class AddFxProductActivity_ViewBinding implements Unbinder {
    private AddFxProductActivity target;

    @UiThread
    public AddFxProductActivity_ViewBinding(AddFxProductActivity target) {
        // The decor view is the root of the whole window, so any id placed in the activity's
        // content layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFxProductActivity_ViewBinding(AddFxProductActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws instead of leaving the field null, and
        // the quoted text names the field in the error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'titleBar'", CTitleBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'tabLayout'", SlidingTabStrip.class);
        target.input_edittext = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'input_edittext'", SearchEditText.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFxProductActivity target = this.target;
        // A second unbind call throws here rather than passing silently, because the first call
        // already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views so they are not held past the activity's view
        // lifetime.
        target.titleBar = null;
        target.mViewPager = null;
        target.tabLayout = null;
        target.input_edittext = null;
        target.tv_cancel = null;
    }
}
