/*
 * Holds one live news item and the display data derived from it. getHtml and getHtmlWithoutP join
 * content and content_more, highlight them in a colour picked from score, and cache the result so
 * later calls reuse it. The expand flag belongs to the IExpand contract, getHeaderId gives a
 * per-day key for grouping, and compare orders items by display_time. Equality follows id, and
 * parcelling sends the public fields plus the expand flag.
 */
package com.qualeno.live.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.qualeno.helper.utils.time.TimeUtils;
import com.qualeno.helper.utils.text.TextHighlightUtils;
import com.qualeno.helper.utils.text.span.SpanUtils;
import com.qualeno.live.widget.expand.IExpand;
import com.qualeno.newsdetail.model.ArticleEntity;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("CanBeFinal")
public class LiveEntity implements Parcelable, IExpand, Comparator<LiveEntity> {
    public String id;
    public String title;
    public String content;
    public String content_more;
    public long display_time;
    public String op_name;
    public int score;
    public boolean is_favourite;
    public List<String> image_uris;
    public boolean isNew=false;
    public List<SymbolEntity> symbols;
    public List<String> channels;

    public ArticleEntity article;


    /**
     * Caches for the two text forms; each is built only while empty, so a later change to content
     * is not reflected once a cache is filled.
     */
    private CharSequence html;

    private CharSequence htmlWithoutP;

    private boolean isExpand=false;

    /**
     * Formats display_time with the yyyyMMdd pattern and parses those digits as a long, so items
     * from the same day share one key and later days get larger keys. Only a NumberFormatException
     * is caught, and it yields -1.
     */
    public long getHeaderId() {
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);

            String year = TimeUtils.formatTimestamp(display_time, sdf);

            return Long.valueOf(year);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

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
        // An empty result is not kept as a cache, so the text is rebuilt on the next call.
        if (TextUtils.isEmpty(html)) {
            // A null or empty content_more becomes an empty string, so the concat gets no null,
            // and a null content is handled inline the same way.
            if (TextUtils.isEmpty(content_more)) {
                content_more = new String("");
            }
            // The joined text goes through the highlight builder, gets coloured by getHignLight,
            // and is then converted to a displayable span.
            html=SpanUtils.toSpanned(getHignLight(TextHighlightUtils.createBuilder(TextUtils.concat(content == null ? "" : content, content_more).toString())));
        }
        return html;
    }

    @Override
    public CharSequence getHtmlWithoutP() {
        if (TextUtils.isEmpty(htmlWithoutP)) {
            if (TextUtils.isEmpty(content_more)) {
                content_more = new String("");
            }
            // Same pipeline as getHtml but without the final conversion; instead every carriage
            // return and then every line feed is replaced with nothing, so the text has no line
            // breaks.
            htmlWithoutP=SpanUtils.replace(SpanUtils.replace(
                    getHignLight(TextHighlightUtils.createBuilder(TextUtils.concat(content == null ? "" : content, content_more).toString())),"\r",""),"\n","");
        }
        return htmlWithoutP;
    }

    /**
     * Scores of 2 or more use the fixed colour #0538D6 and lower scores use red. For example,
     * score 1 gives red and score 3 gives the fixed colour.
     */
    private SpannableStringBuilder getHignLight(SpannableStringBuilder builder){
        return TextHighlightUtils.highlight(builder, score >= 2? Color.parseColor("#0538D6") :Color.RED);
    }

    /**
     * Orders ascending by display_time and looks only at the two arguments, never at this. Boxing
     * to Long and calling compareTo avoids the overflow that subtracting two longs could cause.
     */
    @Override
    public int compare(LiveEntity o1, LiveEntity o2) {
        return Long.valueOf(o1.display_time).compareTo(o2.display_time);
    }

    /**
     * Two items are equal when their ids match, and TextUtils.equals also treats two null ids as
     * equal. Any other type falls back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LiveEntity) {
            LiveEntity newsBriefEntity = (LiveEntity) obj;
            return TextUtils.equals(newsBriefEntity.id, id);
        }
        return super.equals(obj);
    }

    public LiveEntity() {
    }

    /**
     * Reads must mirror writeToParcel field for field. isNew and the two text caches are not
     * parcelled, so after unparcelling isNew is false and the text is rebuilt on demand.
     */
    protected LiveEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.content_more = in.readString();
        this.op_name = in.readString();
        this.display_time = in.readLong();
        // The article is read with ArticleEntity's class loader so its own CREATOR can be found.
        this.article = in.readParcelable(ArticleEntity.class.getClassLoader());
        this.score = in.readInt();
        this.is_favourite = in.readByte() != 0;
        this.image_uris = in.createStringArrayList();
        this.channels=in.createStringArrayList();
        this.symbols=in.createTypedArrayList(SymbolEntity.CREATOR);
        this.isExpand=in.readByte()!=0;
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
        dest.writeByte(this.isExpand?(byte)1:(byte)0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveEntity> CREATOR = new Parcelable.Creator<LiveEntity>() {
        @Override
        public LiveEntity createFromParcel(Parcel source) {
            return new LiveEntity(source);
        }

        @Override
        public LiveEntity[] newArray(int size) {
            return new LiveEntity[size];
        }
    };

}
