package com.qualeno.helper.utils.common;

import java.util.Collection;

/**
 * @see '集合相关常用util封装'
 */
public abstract class CollectionUtils {

    /**
     * 判断集合是否为空
     *
     * @param collection collection
     * @return boolean
     **/
    public static boolean isEmpty(Collection collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }


}
