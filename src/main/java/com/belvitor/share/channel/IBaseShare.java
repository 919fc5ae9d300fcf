package com.belvitor.share.channel;

import com.belvitor.share.callback.OnShareCallback;
import com.belvitor.share.entity.ShareEntity;

/**
 * One implementation per share channel; results are reported through the callback, which may be
 * null.
 */
public interface IBaseShare {
    /**
     * 分享
     * @param shareData {@link ShareEntity}
     * @param shareCallback {@link OnShareCallback}
     */
    void share(ShareEntity shareData, OnShareCallback shareCallback);
}
