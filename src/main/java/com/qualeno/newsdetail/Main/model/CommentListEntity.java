/*
 * Holds a list of comments plus total_count. getResults and setResults map ListResponse's results
 * onto the items field, so both names reach one list.
 */
package com.qualeno.newsdetail.Main.model;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class CommentListEntity extends ListResponse<CommentEntity> {
    public int total_count;
    public List<CommentEntity> items;

    public List<CommentEntity> getResults() {
        return this.items;
    }

    public void setResults(List<CommentEntity> results) {
        this.items = results;
    }
}
