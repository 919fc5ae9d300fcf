/*
 * Shared contract for parcelable feed resources that expose a URL and id.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcelable;

public interface BaseResourceEntity extends Parcelable {

    String getUrl();

    String getId();
}
