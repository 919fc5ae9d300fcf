/*
 * Holds one article-detail response: public fields for the article, theme, analyst and trade plan,
 * a list of content items, an optional advert, price values and an error code and message. The
 * DataSource status methods are answered from error_code and error_msg. A code of 0 means success,
 * and a disabled token is never reported. The other fields are only carried and printed.
 */
package com.qualeno.newsdetail.model;

import android.text.TextUtils;

import cn.brirevio.base.DataSource;

import java.util.List;

public class V3DetailArticleInfo extends DataSource {
    public String article_id;
    public String vjiaoyi_type;
    public String type_name;
    public String theme_icon;
    public String theme_name;
    public String article_title;
    public String analyst_name;
    private String error_msg;
    private int error_code;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }


    /**
     * Returns error_code unchanged, so getStatus() is 0 exactly when isSuccess() is true.
     */
    @Override
    public int getStatus() {
        return error_code;
    }

    @Override
    public String getMsg() {
        return error_msg;
    }

    /**
     * Returns false whatever error_code holds, so this response never signals an expired token.
     */
    @Override
    public boolean isTokenDisable() {
        return false;
    }

    @Override
    public boolean isSuccess() {
        return error_code == 0;
    }

    /**
     * error_msg is returned only when error_code is 0. For example, code 0 with "ok" gives "ok",
     * while code 1 with "fail" gives null.
     */
    public String getSuccess_msg() {
        if (isSuccess()) {
            return error_msg;
        }
        return null;
    }

    /**
     * Only some fields are printed. vjiaoyi_type, vjiaoyi, symbol_type, symbol_new, analyst_id,
     * the error fields and the price fields are left out.
     */
    @Override
    public String toString() {
        return "V3DetailArticleInfo [article_id=" + article_id + ", type_name=" + type_name +
                ", theme_icon=" + theme_icon + ", theme_pic=" + theme_pic + ", theme_name=" +
                theme_name + ", label=" + label + ", status=" + status + ", article_title=" +
                article_title + ", analyst_image=" + analyst_image + ", analyst_name=" +
                analyst_name + ", shape_name=" + shape_name + ", t_name=" + t_name + ", o_name=" +
                o_name + ", approach_price=" + approach_price + ", target_profit=" +
                target_profit + ", stop=" + stop + ", analyst_rss=" + analyst_rss +
                ", type_rss=" + type_rss + ", collection=" + collection + ", byname=" +
                byname + ", summary=" + summary + ", img_show=" + img_show + ", type_symbol=" +
                type_symbol + ", data=" + data + ", article_adv=" + article_adv + "]";
    }

    public String analyst_image;
    public String shape_name;
    public String t_name;
    public String o_name;
    public String approach_price;
    public String target_profit;
    public String stop;
    public String label;
    public String status;
    public String analyst_rss;
    public String type_rss;
    public String collection;
    public String byname;
    public String summary;
    /**
     * Boxed Integer, so it stays null when never set, whereas the int vjiaoyi defaults to 0.
     */
    public Integer img_show;//文章是否显示图片
    public String theme_pic;
    public String type_symbol;
    public String symbol_new;
    public ArticleAdv article_adv;
    public int vjiaoyi;

    /**
     * May be null if never set; the items keep the order in which they were added.
     */
    public List<AticleItem> data;

    public static class AticleItem {

        public String article_title;
        public String article_date;
        public String image_url;
        public String image_height;
        public String image_weight;
        public String article_content;
    }

    public String symbol_type;

    public String analyst_id;

    public static class ArticleAdv {
        public String id;
        public String title;
        public String type;
        public String link;
        public String image_url;
        public String adv_type;

    }

    /**
     * Primitive doubles, so an unset price reads as 0.0 rather than null.
     */
    private double bid;
    private double ask;//买入价
    private double yesterday_close_price;//昨收价

    public double getBid() {
        return bid;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }

    public double getAsk() {
        return ask;
    }

    public void setAsk(double ask) {
        this.ask = ask;
    }

    public double getYesterday_close_price() {
        return yesterday_close_price;
    }

    public void setYesterday_close_price(double yesterday_close_price) {
        this.yesterday_close_price = yesterday_close_price;
    }

    /**
     * Read only through getSymbol_liangzi below.
     */
    private String symbol_myb;

    /**
     * Both branches return symbol_myb as it is, so null or an empty string passes through
     * unchanged.
     */
    public String getSymbol_liangzi() {
        if (TextUtils.isEmpty(symbol_myb)) {
            return symbol_myb;
        } else {
            return symbol_myb;
        }
    }
}
