/*
 * Wraps a list of BannerInfo results; getResults returns null until setResults is called.
 */
package com.fenlafen.news.entity;

import java.util.List;

public class BannerList extends BaseEntity {

    /**
     * results : BannerInfo 的类集合
     */

    private List<BannerInfo> results;

    public void setResults(List<BannerInfo> results) {
        this.results = results;
    }

    public List<BannerInfo> getResults() {
        return results;
    }
}
