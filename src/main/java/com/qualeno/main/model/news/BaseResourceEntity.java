/*
 * Parcelable resource contract that exposes a url and an id.
 */
package com.qualeno.main.model.news;

import android.os.Parcelable;

public interface BaseResourceEntity extends Parcelable{
     String getUrl();
     String getId() ;
}
