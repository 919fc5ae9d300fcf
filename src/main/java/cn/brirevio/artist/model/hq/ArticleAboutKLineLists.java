/*
 * Holds a list of article entries whose fields are all strings, including counts such as like_num
 * and virtual_hits, so callers must parse any numbers themselves.
 */
package cn.brirevio.artist.model.hq;

import java.util.List;

/**
 * 描述：关于此品种的系列文章
 *
 */

public class ArticleAboutKLineLists {

    public List<ArticleItem> lists;

    /**
     * A non-static inner class, so creating one outside needs an enclosing ArticleAboutKLineLists
     * instance.
     */
    public class ArticleItem {
        public String analyst_id;
        public String collection;
        public String virtual_hits;
        public String summary;
        public String like_num;
        public String article_id;
        public String t_name;
        public String article_date;
        public String type_name;
        public String image_url;
        public String o_name;
        public String analyst_image;
        public String article_title;
        public String label;
        public String byname;
        public String analyst_name;
        public String article_type_id;
        public String type;
    }

}
