/*
 * Plain tag and id holder, kept from code shrinking by @Keep.
 */
package com.qualeno.main.model;

import android.support.annotation.Keep;

@Keep
public class TbjProduct {

    public String tag;
    public String id;

}
