/*
 * Repeats selected color, drawable, id, layout and string resource ids from the app's R, grouped
 * in nested classes, so author code can name them through one class. Each constant takes whatever
 * value R holds. An entry whose resource is removed from R stops this file from compiling, so
 * resource renames must be made here too.
 */
package com.qualeno.author;

import com.qualeno.main.R;

/**
 * Resource names of the author screens, pointing at the app R.
 */
public final class AuthorResourceIds {
    public static final class ColorIds {
        public static final int day_mode_text_color_1482f0 = R.color.day_mode_text_color_1482f0;
        public static final int day_mode_time_author = R.color.day_mode_time_author;
    }
    /**
     * Drawable2 and DrawableIds are separate classes with no shared members; both point into
     * R.drawable.
     */
    public static final class Drawable2 {
        public static final int wscn_default_placeholder = R.drawable.wscn_default_placeholder;
    }
    public static final class DrawableIds {
        public static final int shape_author_round = R.drawable.shape_author_round;
        public static final int shape_author_round_select = R.drawable.shape_author_round_select;
    }
    /**
     * View ids. Renaming a view id in XML breaks its line here at compile time until it is renamed
     * to match.
     */
    public static final class Id {
        public static final int authorPushToggle = R.id.authorPushToggle;
        public static final int cancelTv = R.id.cancelTv;
        public static final int contentTv = R.id.contentTv;
        public static final int followIv = R.id.followIv;
        public static final int imageView = R.id.imageView;
        public static final int img_avatar = R.id.img_avatar;
        public static final int img_columnist = R.id.img_columnist;
        public static final int titleBar = R.id.titleBar;
        public static final int toggleOkTv = R.id.toggleOkTv;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_fans_count = R.id.tv_fans_count;
        public static final int tv_follow = R.id.tv_follow;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_title = R.id.tv_title;
        public static final int view_pager = R.id.view_pager;
    }
    public static final class Layout {
        public static final int author_activity_main = R.layout.author_activity_main;
        public static final int author_dialog_push_toggle = R.layout.author_dialog_push_toggle;
    }
    public static final class StringIds {
        public static final int icon_have_followed = R.string.icon_have_followed;
        public static final int icon_not_follow = R.string.icon_not_follow;
    }
}
