/*
 * Generic page of records with total page and record counts.
 */
package cn.brirevio.artist.model;

import java.util.List;

/**
 * 分页数据结构
 */
public class PageContent<T> {
    public int page_count;
    public int record_count;
    public List<T> records;


}
