/*
 * Base for share channels, keeping the Context that subclasses use when sharing.
 */
package com.belvitor.share.channel;

import android.content.Context;

public abstract class BaseShare implements IBaseShare{

    protected Context context;
    public BaseShare(Context context){
        this.context =context;
    }

}
