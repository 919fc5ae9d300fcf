/*
 * Holds an h5 title and description; it can be built empty or with both values at once, and @Keep
 * stops shrinking from removing it.
 */
package com.qualeno.main.model;

import android.support.annotation.Keep;

@Keep
public class TbjPageInfo {

    public String h5_title;
    public String h5_desc;

    public TbjPageInfo(){

    }

    public TbjPageInfo(String h5_title, String h5_desc){
        this.h5_title = h5_title;
        this.h5_desc = h5_desc;
    }

}
