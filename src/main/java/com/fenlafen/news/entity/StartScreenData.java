/*
 * Start-screen ad data that can report itself: impress and clicked send a fire-and-forget GET to
 * each of the ad's report urls on the io scheduler.
 */
package com.fenlafen.news.entity;

import com.fenlafen.news.api.ApiFactory;
import com.fenlafen.news.api.service.AdApi;

import java.util.List;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * What the start screen shows: an ad (its pictures, link and title), which reports its showing and
 * its taps to the ad's report urls.
 */
public class StartScreenData extends BaseEntity {
    private AdEntity ad;

    public AdEntity getAd() {
        return ad;
    }

    public static class AdEntity {
        private String title;
        private String url;
        private List<NewsList.Img> imgs;
        private Ads.Ex ex;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public List<NewsList.Img> getImgs() {
            return imgs;
        }

        /**
         * A null ex or a null array means nothing is sent.
         */
        public void impress() {
            report(ex == null ? null : ex.getImpressionUris());
        }

        public void clicked() {
            report(ex == null ? null : ex.getClickUris());
        }

        /**
         * Makes one request per uri, each with a fresh AdApi from ApiFactory; responses and errors
         * are both dropped, so a failed report is neither retried nor surfaced, and no
         * subscription is kept, so a report cannot be cancelled.
         */
        private static void report(String[] uris) {
            if (uris == null) {
                return;
            }
            for (String uri : uris) {
                ApiFactory.create(AdApi.class).reportImpression(uri)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
            }
        }
    }
}
