/*
 * Represents one live feed entry, which plays several roles. It is parcelled between components,
 * exposes expandable rich text through IExpand, orders entries by display_time as a Comparator,
 * and turns itself into a JSON map for storage. getHtml and getHtmlWithoutP join content and
 * content_more, parse the text, colour the highlights according to score, and cache the result in
 * private fields. Two entries count as equal when their ids match, even if their other fields
 * differ.
 */
package com.qualeno.live.subview.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.qualeno.live.widget.expand.IExpand;
import com.qualeno.helper.utils.common.CollectionUtils;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.text.span.SpanUtils;
import com.qualeno.helper.utils.text.TextHighlightUtils;
import com.qualeno.live.subview.model.child.ArticleEntity;
import com.qualeno.live.subview.model.child.SymbolEntity;
import com.qualeno.main.model.news.child.TagEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LiveEntity implements Parcelable,IExpand,Comparator<LiveEntity> {
    public String id;
    public String title; // 标题
    public String content;
    public String content_more; // 本文内容
    public String op_name;
    public long display_time; // 展示时间
    public boolean isNew=false;

    public ArticleEntity article; //绑定消息
    public List<String> image_uris; // 图集
    public int score; //消息重要程度
    public List<String> channels; // 所属频道信息
    public List<SymbolEntity> symbols;
    public List<TagEntity> tags;

    public boolean is_favourite;

    /**
     * Expansion state is parcelled. isNew, tags and the two cached texts are not, so after a round
     * trip they come back as false, null and null.
     */
    private boolean isExpand=false;

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public void setExpand(boolean expand) {
        isExpand = expand;

    }

    @Override
    public CharSequence getHtml() {
        // The cache is checked with isEmpty, so a null or empty result is built again on each
        // call. A null content or content_more is treated as empty text.
        if(TextUtils.isEmpty(html))
           html= SpanUtils.toSpanned(getHignLight(TextHighlightUtils.parse(TextUtils.concat(content==null?"":content,content_more==null?"":content_more).toString())));
        return html;
    }

    @Override
    public CharSequence getHtmlWithoutP() {
        // Builds the same text as getHtml, then removes carriage returns and newlines, giving a
        // single-line version that is cached separately.
        if(TextUtils.isEmpty(htmlWithoutP))
             htmlWithoutP= SpanUtils.replace(SpanUtils.replace(getHignLight(TextHighlightUtils.parse(TextUtils.concat(content==null?"":content,content_more==null?"":content_more).toString())),"\r",""),"\n","");
        return htmlWithoutP;
    }

    private CharSequence html;
    private CharSequence htmlWithoutP;

    private SpannableStringBuilder getHignLight(SpannableStringBuilder stringBuilder){
        // A score of 2 or more highlights in #0538D6, and lower scores highlight in red; for
        // example, score 1 gives red.
        return score>=2? TextHighlightUtils.highlight(stringBuilder, Color.parseColor("#0538D6")):TextHighlightUtils.highlight(stringBuilder, Color.RED);
    }

    /**
     * Formats display_time as yyyyMMdd and parses the result as a number. Entries on the same day
     * therefore share one header id, and later days give larger ids. A return of -1 means the
     * parse failed.
     */
    public long getHeaderId() {
        long headerName = -1;
        try {
            // A new formatter is made on each call, so no SimpleDateFormat instance is shared
            // between calls.
            SimpleDateFormat year_format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            headerName = Long.valueOf(DateFormatUtils.format(display_time, year_format));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return headerName;
    }
    public LiveEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change must be made on both
     * sides.
     */
    protected LiveEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.content_more = in.readString();
        this.op_name = in.readString();
        this.display_time = in.readLong();
        this.article = in.readParcelable(ArticleEntity.class.getClassLoader());
        this.score = in.readInt();
        this.is_favourite = in.readByte() != 0;
        this.image_uris = in.createStringArrayList();
        this.channels = in.createStringArrayList();
        this.symbols = in.createTypedArrayList(SymbolEntity.CREATOR);
        this.isExpand=in.readByte() != 0;
    }

    public static final Creator<LiveEntity> CREATOR = new Creator<LiveEntity>() {
        @Override
        public LiveEntity createFromParcel(Parcel source) {
            return new LiveEntity(source);
        }

        @Override
        public LiveEntity[] newArray(int size) {
            return new LiveEntity[size];
        }
    };

    @Override
    public int compare(LiveEntity o1, LiveEntity o2) {
        // Long.compareTo gives ascending display_time order and cannot overflow the way
        // subtracting two longs could.
        return Long.valueOf(o1.display_time).compareTo(o2.display_time);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Between LiveEntity objects only the ids are compared, and two null ids also count as
        // equal.
        return o instanceof LiveEntity ?
                TextUtils.equals(((LiveEntity) o).id, this.id) :
                super.equals(o);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.content_more);
        dest.writeString(this.op_name);
        dest.writeLong(this.display_time);
        dest.writeParcelable(this.article, flags);
        dest.writeInt(this.score);
        dest.writeByte(this.is_favourite ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.image_uris);
        dest.writeStringList(this.channels);
        dest.writeTypedList(this.symbols);
        dest.writeByte(this.isExpand? (byte) 1 : (byte) 0);

    }

    /**
     * Builds a flat map of strings and returns it as JSON. Numbers are stored as strings, imageUrl
     * is added only when there is at least one image, and an empty title falls back to the plain
     * text of getHtml.
     */
    public String dbModel(){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("createdAt", display_time + "");
        if (!CollectionUtils.isEmpty(image_uris)) {
            map.put("imageUrl", image_uris.get(0));
        }
        map.put("importance", score + "");
        map.put("title", TextUtils.isEmpty(title) ? getHtml().toString() : title);
        map.put("contentHtml", getHtml().toString());
        // If tags is null the loop throws, the exception is caught, and the map is written without
        // a tags entry.
        try {
            List<String> tagList = new ArrayList<>();
            for (TagEntity tag : tags) {
                tagList.add(tag.name);
            }
            map.put("tags", JSON.toJSONString(tagList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  JSON.toJSONString(map);
    }

}
