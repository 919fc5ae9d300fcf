/*
 * Shows one live-news item: a time, expandable content, an expand toggle, a tag row and a share
 * button. bindData stores the entry and then fills the content, time, text style and tags. The
 * toggle click asks ExpandTextView to toggle, and that view reports back through its
 * ExpandListener to set the toggle's label and visibility. A long press copies the entry text, and
 * a share click builds share text from a lazily created Holder and passes it to ShareManager.
 */
package com.qualeno.live.subview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.ground.config.AppConfig;
import com.qualeno.baseui.callback.ExpandListener;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.expand.ExpandTextView;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.share.ShareTextHelper;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.live.R;
import com.qualeno.live.subview.adapter.holder.Holder;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.newsdetail.Sub.model.live.Tag;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LiveExpandView extends RelativeLayout {
    @BindView(R.id.showTime)
    TextView showTime;
    @BindView(R.id.expandContent)
    ExpandTextView expandContent;
    @BindView(R.id.expandText)
    IconView expandText;
    @BindView(R.id.tvg)
    TagViewGroup tvg;

    private LiveEntity liveEntity;
    private Holder holder;
    /**
     * Score thresholds used by setTextStyle: a score of exactly 3 gets bold content, and a score
     * of 2 or more gets the first time color.
     */
    public static final int NEWS_IMPORTANCE_HIGH = 3;
    public static final int NEWS_IMPORTANCE_MIDDLE = 2;

    @OnClick(R.id.expandText)
    void responseToExpand() {
        expandContent.toggle();
    }

    @OnClick(R.id.share)
    void responseToShare() {
        if (liveEntity == null) {
            return;
        }
        // 分享
        EventTracker.track(getContext(), "live_detail_share");
        EventTracker.track(getContext(), "live_interactions", "details", "分享");
        String shareText = null;
        // One Holder is created on first share and then reused, with the current entry rebound
        // each time.
        if (holder == null) {
            holder = new Holder(getContext());
        }
        holder.bindEntity(liveEntity);

        // If building the text throws, shareText stays null and the share still goes out with only
        // the URL and title.
        try {
            View shareView = holder.getRootView();
            shareText = ShareTextHelper.buildShareText(getContext(), shareView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ShareEntity share = new ShareEntityBuilder()
                .setText(shareText)
                .setUrl(AppConfig.baseUrl + "livenews/bridge/" + liveEntity.id + "?ivk=1")
                .setPreview(true)
                .setTitle("速览财经实时快讯")
                .build();

        // The cast requires the view's context to be an Activity, and here it is not guarded by a
        // try block.
        ShareManager.share((Activity) getContext(), share, null);
    }

    /**
     * Only the XML constructor exists, so this view is created from layouts.
     */
    public LiveExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as the root attaches the layout's children directly, so the
        // following bind can find their ids.
        LayoutInflater.from(context).inflate(R.layout.live_view_expand, this);
        ButterKnife.bind(this, this);

        setListener();
    }

    private void setListener() {
        //设置复制内容
        expandContent.setExpandListener(new ExpandListener() {
            @Override
            public void setExpandText(boolean isExpand) {
                setExpandValue(isExpand);
            }

            @Override
            public void setExpandVisible(int visible) {
                //tag为1时用INVISIBLE代替GONE
                if (((Integer) getTag()).intValue() == 1 && visible == View.GONE) {
                    expandText.setVisibility(INVISIBLE);
                } else {
                    expandText.setVisibility(visible);
                }
            }
        });
        expandContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (liveEntity != null) {
                    ClipboardUtil.copy(liveEntity.getHtml() + "（来自速览财经App）");
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    //绑定啊数据
    public void bindData(LiveEntity entity) {
        // The entry is stored first so the share and long-press handlers use the newly bound item.
        liveEntity = entity;
        expandContent.bindExpand(entity);
        showTvTime(entity);
        setTextStyle(entity);
        showTags(entity);
    }

    private void showTags(LiveEntity entity) {
        // The chain is given functions that spread the list into single tags, take each tag's
        // name, test the name list with hasTags and render it with applyTags. Its error handler
        // prints the trace and hides tvg.
        Observable.just(entity.tags)
                .e(new Func1<List<Tag>, Observable<Tag>>() {
                    @Override
                    public Observable<Tag> call(List<Tag> tags) {
                        return Observable.from(tags);
                    }
                })
                .f(LiveExpandView::tagName)
                .j()
                .d(list -> hasTags(this, list))
                .a(list -> applyTags(this, list), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        tvg.setVisibility(GONE);
                    }
                });
    }

    static String tagName(Tag tag) {
        return tag.name;
    }

    /**
     * Shows the tag group only when there is at least one name and returns that same result; an
     * empty list hides it and returns false.
     */
    static Boolean hasTags(LiveExpandView liveExpandView, List<String> stringList) {
        boolean result = stringList.size() > 0;
        liveExpandView.tvg.setVisibility(result ? View.VISIBLE : View.GONE);
        return result;
    }

    /**
     * Each tag is drawn as white text on the red background drawable.
     */
    static void applyTags(LiveExpandView liveExpandView, List<String> stringList) {
        TagViewGroup tagViewGroup = liveExpandView.tvg;
        tagViewGroup.setTagTextColor(Color.WHITE);
        tagViewGroup.setTagBackground(R.drawable.drawable_bg_red);
        tagViewGroup.setTags(stringList);
    }

    //设置展开
    private void setExpandValue(boolean isExpand) {
        // The label pairs a word with an icon string: "收起" when expanded, "展开" when collapsed.
        if (isExpand) {
            expandText.setText("收起" + getContext().getString(R.string.expand_close));
        } else {
            expandText.setText("展开" + getContext().getString(R.string.expand_open));
        }
    }

    //设置时间
    public void showTvTime(LiveEntity entity) {
        // Only hour and minute are shown, for example "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String time = DateFormatUtils.format(entity.display_time, sdf);
        showTime.setText(time);
    }

    //设置（重要，非重要）
    public void setTextStyle(LiveEntity entity) {
        // For example, score 3 gives bold content with the first time color, score 2 gives normal
        // weight with the first color, and score 1 gives normal weight with the other color.
        if (entity.score == NEWS_IMPORTANCE_HIGH) {
            expandContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            expandContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (entity.score >= NEWS_IMPORTANCE_MIDDLE) {
            showTime.setTextColor(ContextCompat.getColor(getContext(), R.color.day_mode_color_e62e2e));
        } else {
            showTime.setTextColor(ContextCompat.getColor(getContext(), R.color.day_mode_bg_color_c8cfda));
        }
    }

    /**
     * Changes only the content text; the time label keeps its size.
     */
    public void setTextSize(final int size) {
        expandContent.setTextSize(size);
    }
}
