/*
 * Generic callback for pushing one typed data item into a view holder.
 */
package com.qualeno.newsdetail.adapter.newsholder;

public interface ItemBinder<T> {
    void bind(T data);
}
