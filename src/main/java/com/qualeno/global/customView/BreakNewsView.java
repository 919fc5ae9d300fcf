/*
 * Banner that shows one breaking-news entry and lets the user open or dismiss it. setTextView must
 * be called first to supply the entity. Tapping the banner opens the entity's uri. Both tapping
 * and the delete icon store the entity id under the "breaknews" preference, drop the "breaknews"
 * entry from BundleManager, and post BREAK_NEWS_CHANGED so listeners can react.
 */
package com.qualeno.global.customView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.manager.BundleManager;
import com.qualeno.global.R;
import com.qualeno.main.model.global.BreakNewsEntity;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.helper.utils.text.ClipboardUtil;

public class BreakNewsView extends RelativeLayout implements View.OnClickListener {
    private TextView breaking;
    private ImageView enter;
    private IconView delete;

    private BreakNewsEntity mEntity;

    public BreakNewsView(Context context) {
        super(context);
        init();
    }

    public BreakNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BreakNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_breaking_news, this);
        breaking = (TextView) view.findViewById(R.id.breaking);
        enter = (ImageView) view.findViewById(R.id.enter);
        delete = (IconView) view.findViewById(R.id.delete);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mEntity directly, so setTextView must have run before the icon can be
                // tapped.
                PrefsUtils.putString("breaknews", String.valueOf(mEntity.id));
                BundleManager.getInstance().remove("breaknews");
                EventCenter.getInstance().post(EventCodes.BREAK_NEWS_CHANGED, "");
            }
        });
    }

    public void setTextView(BreakNewsEntity entity) {
        setTextView(entity, false);
    }

    public void setTextView(BreakNewsEntity entity, boolean omit) {
        this.mEntity = entity;
        // With omit, the text is cut to two lines with a trailing ellipsis; without it, earlier
        // line settings are left as they were.
        if (omit) {
            breaking.setMaxLines(2);
            breaking.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }

        // An empty title falls back to a fixed default tag, and the text is then built from the
        // tag, a colon and the content.
        String tag = TextUtils.isEmpty(entity.title) ? "突发新闻" : entity.title;
        breaking.setText(ClipboardUtil.concat(tag, ":", entity.content));
        // The banner only becomes clickable once an entity is set here.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mEntity != null) {
            UrlRouter.open(mEntity.uri, getContext());
            PrefsUtils.putString("breaknews", String.valueOf(mEntity.id));
            BundleManager.getInstance().remove("breaknews");
            EventCenter.getInstance().post(EventCodes.BREAK_NEWS_CHANGED, "");
        }
    }
}
