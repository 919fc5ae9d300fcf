/*
 * Aliases of view ids used in the order module's layouts. Each field copies the R.id value of the
 * same name when the class initialises, so code can reach the ids through this class.
 */
package com.qualeno.order.res;

/** The order screens' id resources under the names their code uses: each one is the R value. */
public final class ViewIds {
    /**
     * Each name follows its layout id exactly, spelling included, so an id renamed in a layout has
     * to be renamed here as well.
     */
    public static final int addressBtn = com.qualeno.order.R.id.addressBtn;
    public static final int addressParent = com.qualeno.order.R.id.addressParent;
    public static final int amount = com.qualeno.order.R.id.amount;
    public static final int article_checked = com.qualeno.order.R.id.article_checked;
    public static final int article_ll = com.qualeno.order.R.id.article_ll;
    public static final int article_price = com.qualeno.order.R.id.article_price;
    public static final int bunMinus = com.qualeno.order.R.id.bunMinus;
    public static final int buyAdd = com.qualeno.order.R.id.buyAdd;
    public static final int buyNum = com.qualeno.order.R.id.buyNum;
    public static final int desc = com.qualeno.order.R.id.desc;
    public static final int image = com.qualeno.order.R.id.image;
    public static final int know_more = com.qualeno.order.R.id.know_more;
    public static final int mobile = com.qualeno.order.R.id.mobile;
    public static final int priceParent = com.qualeno.order.R.id.priceParent;
    public static final int readArticle = com.qualeno.order.R.id.readArticle;
    public static final int real_desc = com.qualeno.order.R.id.real_desc;
    public static final int real_detail_btn = com.qualeno.order.R.id.real_detail_btn;
    public static final int receiver = com.qualeno.order.R.id.receiver;
    /**
     * AddressListFragment looks up its list under the same id, through R.
     */
    public static final int recycleView = com.qualeno.order.R.id.recycleView;
    public static final int shoppingView = com.qualeno.order.R.id.shoppingView;
    public static final int show_address = com.qualeno.order.R.id.show_address;
    public static final int status = com.qualeno.order.R.id.status;
    public static final int summary = com.qualeno.order.R.id.summary;
    public static final int title = com.qualeno.order.R.id.title;
    public static final int topic_checked = com.qualeno.order.R.id.topic_checked;
    public static final int topic_ll = com.qualeno.order.R.id.topic_ll;
    public static final int topic_name = com.qualeno.order.R.id.topic_name;
    public static final int topic_price = com.qualeno.order.R.id.topic_price;
}
