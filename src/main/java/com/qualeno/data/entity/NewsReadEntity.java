/*
 * Plain data holder with public fields and a no-argument constructor; read_time drives the time
 * and the day heading in the history list.
 */
package com.qualeno.data.entity;

/**
 * One article in the reading history: what the history list shows of it, the link that opens it
 * again and when it was last read (epoch ms).
 */
public class NewsReadEntity {
    public String id;
    public String title;
    public String image_uri;
    public String uri;
    public long read_time;

    public NewsReadEntity() {
    }

    public NewsReadEntity(String id, String title, String image_uri, String uri, long read_time) {
        this.id = id;
        this.title = title;
        this.image_uri = image_uri;
        this.uri = uri;
        this.read_time = read_time;
    }
}
