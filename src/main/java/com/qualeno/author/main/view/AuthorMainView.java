/*
 * Callbacks made by AuthorMainPresenter; onPushSettingLoaded gets the follow state first and the
 * push setting second.
 */
package com.qualeno.author.main.view;

import com.qualeno.author.main.model.author.AuthorEntity;

/**
 * The author page as its presenter sees it.
 */
public interface AuthorMainView {
    void onAuthorLoaded(AuthorEntity author);

    void onFollowStateChanged(boolean isFollowed);

    void onPushSettingLoaded(boolean enabled, boolean isChecked);

    void onLoadError(int code, String message);
}
