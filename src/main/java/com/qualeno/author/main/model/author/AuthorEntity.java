package com.qualeno.author.main.model.author;

/**
 * An author (columnist) as the author page shows it.
 */
public class AuthorEntity {
    public String id;
    public String display_name;
    public String image;
    public String introduction;
    public int fans_count;
    public String uri;
    public boolean is_followed;
    public boolean push_enabled;
}
