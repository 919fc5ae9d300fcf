/*
 * Abstract callback whose single onClick method receives a uri string.
 */
package com.zaltenia.marketlibrary.callback;

import android.support.annotation.Keep;

@Keep
public abstract class OnMarketClickListener {
    public abstract void onClick(String uri);
}
