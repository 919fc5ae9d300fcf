/*
 * Groups the view side of the start screen, which either shows an ad or moves on to the main
 * screen.
 */
package com.fenlafen.news.ui.main.splash;

import com.fenlafen.news.entity.StartScreenData;

/**
 * The start screen and its presenter.
 */
public interface SplashContract {

    interface SplashView {
        void showAd(StartScreenData.AdEntity data);

        void jumpToMain();
    }
}
