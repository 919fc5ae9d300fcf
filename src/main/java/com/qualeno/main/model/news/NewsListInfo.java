/*
 * Plain data holder for a news list response: a page of NewsEntity items, two paging values (a
 * cursor and a page token), an item count and an inhouse flag. Nested static classes describe a
 * resource entry: a type, an owner and a ResourceBean. The ResourceBean carries titles, content
 * snippets, pricing and VIP flags, counters, image and source fields and an AuthorBean. Every
 * private field is reached only through a plain getter and setter with no checks, so any value may
 * be null or left at the Java default of 0 or false.
 */
package com.qualeno.main.model.news;

import java.util.List;

/**
 * Field names are snake_case and each accessor spells the field name as it stands, as in
 * getNext_cursor and isIs_inhouse. Renaming a field means renaming its two accessors too, to keep
 * the names lined up.
 */
public class NewsListInfo {

    /**
     * next_cursor and next_page_token are kept apart and nothing here links them. A caller must
     * pick which one to send for the next page.
     */
    private String next_cursor;
    private boolean is_inhouse;
    /**
     * item_count is stored as given and is not derived from items, so it can differ from
     * items.size(). It reads 0 when never set.
     */
    private int item_count;
    private String next_page_token;
    /**
     * Stays null until setItems is called.
     */
    private List<NewsEntity> items;


    public String getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(String next_cursor) {
        this.next_cursor = next_cursor;
    }

    public boolean isIs_inhouse() {
        return is_inhouse;
    }

    public void setIs_inhouse(boolean is_inhouse) {
        this.is_inhouse = is_inhouse;
    }

    public int getItem_count() {
        return item_count;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public String getNext_page_token() {
        return next_page_token;
    }

    public void setNext_page_token(String next_page_token) {
        this.next_page_token = next_page_token;
    }

    public List<NewsEntity> getItems() {
        // Returns the stored list itself, not a copy, so changes made through the result alter
        // this object's items.
        return items;
    }

    public void setItems(List<NewsEntity> items) {
        // Keeps the caller's list reference as is, so later changes to that list show up here.
        this.items = items;
    }

    /**
     * One resource entry: resource_type and resource_owner as strings and the body in
     * ResourceBean. Nothing checks that the type matches the body.
     */
    public static class ItemsBean {

        private String resource_type;
        private String resource_owner;
        private ResourceBean resource;


        public String getResource_type() {
            return resource_type;
        }

        public void setResource_type(String resource_type) {
            this.resource_type = resource_type;
        }

        public String getResource_owner() {
            return resource_owner;
        }

        public void setResource_owner(String resource_owner) {
            this.resource_owner = resource_owner;
        }

        public ResourceBean getResource() {
            return resource;
        }

        public void setResource(ResourceBean resource) {
            this.resource = resource;
        }


        /**
         * Body of a resource. Primitive fields read 0 or false until set, and strings, lists and
         * objects read null.
         */
        public static class ResourceBean {

            private int id;
            private String title;
            private String slot_title;
            private String content_short;
            private String content_preview;
            /**
             * is_priced, is_trial and is_paid are independent flags. Nothing here keeps them
             * consistent, so any combination can be stored.
             */
            private boolean is_priced;
            private boolean is_trial;
            private boolean is_paid;
            private boolean comment_disabled;
            /**
             * uri and vip_uri are held side by side. Choosing between them, for example by
             * is_in_vip_privilege, is left to callers.
             */
            private String uri;
            private String vip_uri;
            /**
             * comment_count and pageviews are plain ints with no bound enforced, so a negative
             * value passed to a setter is kept.
             */
            private int comment_count;
            private boolean is_favourite;
            private int pageviews;
            private String image_uri;
            private boolean use_default_image;
            private String source_name;
            private String source_uri;
            /**
             * An int, so it cannot hold a value above 2147483647.
             */
            private int display_time;
            private AuthorBean author;
            /**
             * categories, related_topics and related_themes are typed Object. Their getters return
             * whatever was set, so a caller must check the runtime type before casting.
             */
            private Object categories;
            private Object related_topics;
            private Object related_themes;
            /**
             * Stored as given with no link to content_short. A caller must read both to decide
             * what to show.
             */
            private boolean unshow_content_short;
            private boolean is_in_vip_privilege;
            private String vip_type;
            /**
             * Returned and stored by reference, like items above.
             */
            private List<String> platforms;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSlot_title() {
                return slot_title;
            }

            public void setSlot_title(String slot_title) {
                this.slot_title = slot_title;
            }

            public String getContent_short() {
                return content_short;
            }

            public void setContent_short(String content_short) {
                this.content_short = content_short;
            }

            public String getContent_preview() {
                return content_preview;
            }

            public void setContent_preview(String content_preview) {
                this.content_preview = content_preview;
            }

            public boolean isIs_priced() {
                return is_priced;
            }

            public void setIs_priced(boolean is_priced) {
                this.is_priced = is_priced;
            }

            public boolean isIs_trial() {
                return is_trial;
            }

            public void setIs_trial(boolean is_trial) {
                this.is_trial = is_trial;
            }

            public boolean isIs_paid() {
                return is_paid;
            }

            public void setIs_paid(boolean is_paid) {
                this.is_paid = is_paid;
            }

            public boolean isComment_disabled() {
                return comment_disabled;
            }

            public void setComment_disabled(boolean comment_disabled) {
                this.comment_disabled = comment_disabled;
            }

            public String getUri() {
                return uri;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            public String getVip_uri() {
                return vip_uri;
            }

            public void setVip_uri(String vip_uri) {
                this.vip_uri = vip_uri;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public boolean isIs_favourite() {
                return is_favourite;
            }

            public void setIs_favourite(boolean is_favourite) {
                this.is_favourite = is_favourite;
            }

            public int getPageviews() {
                return pageviews;
            }

            public void setPageviews(int pageviews) {
                this.pageviews = pageviews;
            }

            public String getImage_uri() {
                return image_uri;
            }

            public void setImage_uri(String image_uri) {
                this.image_uri = image_uri;
            }

            public boolean isUse_default_image() {
                return use_default_image;
            }

            public void setUse_default_image(boolean use_default_image) {
                this.use_default_image = use_default_image;
            }

            public String getSource_name() {
                return source_name;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public String getSource_uri() {
                return source_uri;
            }

            public void setSource_uri(String source_uri) {
                this.source_uri = source_uri;
            }

            public int getDisplay_time() {
                return display_time;
            }

            public void setDisplay_time(int display_time) {
                this.display_time = display_time;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public Object getCategories() {
                return categories;
            }

            public void setCategories(Object categories) {
                this.categories = categories;
            }

            public Object getRelated_topics() {
                return related_topics;
            }

            public void setRelated_topics(Object related_topics) {
                this.related_topics = related_topics;
            }

            public Object getRelated_themes() {
                return related_themes;
            }

            public void setRelated_themes(Object related_themes) {
                this.related_themes = related_themes;
            }

            public boolean isUnshow_content_short() {
                return unshow_content_short;
            }

            public void setUnshow_content_short(boolean unshow_content_short) {
                this.unshow_content_short = unshow_content_short;
            }

            public boolean isIs_in_vip_privilege() {
                return is_in_vip_privilege;
            }

            public void setIs_in_vip_privilege(boolean is_in_vip_privilege) {
                this.is_in_vip_privilege = is_in_vip_privilege;
            }

            public String getVip_type() {
                return vip_type;
            }

            public void setVip_type(String vip_type) {
                this.vip_type = vip_type;
            }

            public List<String> getPlatforms() {
                return platforms;
            }

            public void setPlatforms(List<String> platforms) {
                this.platforms = platforms;
            }

            /**
             * Author of a resource with a numeric id, display name, image and uri. The id reads 0
             * until set.
             */
            public static class AuthorBean {

                private int id;
                private String display_name;
                private String image;
                private String uri;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getDisplay_name() {
                    return display_name;
                }

                public void setDisplay_name(String display_name) {
                    this.display_name = display_name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getUri() {
                    return uri;
                }

                public void setUri(String uri) {
                    this.uri = uri;
                }
            }
        }
    }
}
