/*
 * Holds one page of records plus its paging counters, all read only through getters.
 */
package cn.brirevio.artist.model.base;

import java.util.List;

/**
 * One page of a paged list from the PHP server: the records of the page (data) and the paging
 * counters.
 */
public class BasePageContent<T> {

    /**
     * With total and per_page, a caller can tell whether more pages follow; for example total 45
     * with per_page 20 gives 3 pages.
     */
    private int current_page;
    private int per_page;
    private int total;
    private List<T> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getData() {
        return data;
    }
}
