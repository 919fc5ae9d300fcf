/*
 * Downloads the global channel for offline reading. startDownload asks getFabricateArticles for up
 * to maxCount articles and collects their resource ids. downloadNext then fetches each article's
 * detail one at a time, with each response starting the next request, and gathers the results in
 * one shared list. When the ids run out, the list is stored in the preferences as JSON together
 * with the time, and finish posts the outcome to the view on the main thread.
 * loadDownloadedArticles reads the stored list back.
 */
package com.qualeno.setting.download.presenter;

import android.os.Handler;
import android.os.Looper;

import cn.brirevio.artist.model.base.WSBaseModel;
import cn.brirevio.base.GoldReqParamsUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.main.model.news.NewsDetailEntity;
import com.qualeno.main.model.news.NewsInfo;
import com.qualeno.main.model.news.NewsListEntity;
import com.qualeno.main.mvp.NewsService;
import com.qualeno.setting.config.DownloadConstants;
import com.qualeno.setting.download.model.DownloadEntity;
import com.qualeno.setting.download.model.child.AuthorEntity;
import com.qualeno.setting.download.view.DownloadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Offline download of the global channel: fetches its latest articles with their text, one by
 * one with progress, and keeps them (and the time of the download) in the preferences.
 */
public class DownloadPresenter extends BasePresenter<DownloadView> {
    /**
     * Preference key of the stored article JSON, written by downloadNext and read by
     * loadDownloadedArticles.
     */
    private static final String KEY_ARTICLES = "offline_articles";
    private final NewsService service = new NewsService();
    /**
     * Bound to the main looper, so finish reaches the view on the UI thread whatever thread the
     * network callbacks run on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The articles of the last download (reads the preferences; call it off the main thread). */
    public List<DownloadEntity> loadDownloadedArticles() {
        // A missing or empty value means nothing has been stored yet, and it yields an empty list
        // without calling Gson.
        String json = PrefsUtils.getString(KEY_ARTICLES, "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the List<DownloadEntity> element type, which
        // erasure would drop from a plain class literal.
        return new Gson().fromJson(json, new TypeToken<List<DownloadEntity>>() {
        }.getType());
    }

    public void startDownload() {
        Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
        params.put("cursor", "");
        params.put("accept", "article");
        // The limit is sent as a string. With maxCount 20 the request asks for at most 20
        // articles, and the id list may come back shorter.
        params.put("limit", String.valueOf(DownloadConstants.maxCount));
        params.put("channel", DownloadConstants.CHANNEL);
        service.getFabricateArticles(params).subscribe((WSBaseModel<NewsListEntity> model) -> {
            List<String> ids = new ArrayList<>();
            // A response that is not a success ends the download with the failure toast; finish
            // gets null articles, so showList is not called.
            if (!model.isSuccess()) {
                finish("下载失败，请检查网络", null);
                return;
            }
            if (model.getData() != null && model.getData().items != null) {
                for (NewsInfo info : model.getData().items) {
                    // Items without a resource add no id, so they are left out rather than
                    // counted.
                    if (info.getResource() != null) {
                        ids.add(info.getResource().id);
                    }
                }
            }
            // Starts the chain at index 0 with an empty result list; an empty id list goes
            // straight to the save-and-finish branch.
            downloadNext(ids, 0, new ArrayList<>());
        }, e -> finish("下载失败，请检查网络", null));
    }

    /**
     * Handles the id at index and recurses from its callback, so only one detail request is in
     * flight and done grows in order. Progress is reported before each request and once more at
     * the end. For example, with 3 ids where the second fails, the view sees 0, 1, 2 and 3, and
     * done ends with two articles.
     */
    private void downloadNext(List<String> ids, int index, List<DownloadEntity> done) {
        DownloadView view = getViewRef();
        if (view != null) {
            view.setProgress(index);
            // The total shown is always maxCount, not ids.size(); with 12 ids the last text ends
            // in 12/20.
            view.setPercentText("正在进行全球频道下载" + index + "/" + DownloadConstants.maxCount);
        }
        // Reaching the end replaces the stored articles, even when done is empty, and stores the
        // current time under the key time before the list is shown.
        if (index >= ids.size()) {
            PrefsUtils.putString(KEY_ARTICLES, new Gson().toJson(done));
            PrefsUtils.putLong("time", System.currentTimeMillis());
            finish("离线下载完成", done);
            return;
        }
        service.getNewDetail(ids.get(index)).subscribe(model -> {
            // A failed or empty detail is skipped but still advances the index, as the error
            // callback does, so one bad article never stops the chain.
            if (model.isSuccess() && model.getData() != null) {
                done.add(toDownload(model.getData()));
            }
            downloadNext(ids, index + 1, done);
        }, e -> downloadNext(ids, index + 1, done));
    }

    /**
     * Copies the fields offline reading needs into a new DownloadEntity. The author gets only id
     * and display_name, so its avatar stays null, and a detail without an author leaves author
     * unset.
     */
    private static DownloadEntity toDownload(NewsDetailEntity detail) {
        DownloadEntity entity = new DownloadEntity();
        entity.id = detail.id;
        entity.title = detail.title;
        entity.content_short = detail.content_short;
        entity.image_uri = detail.image_uri;
        entity.display_time = detail.display_time;
        entity.setContent(detail.content);
        if (detail.author != null) {
            AuthorEntity author = new AuthorEntity();
            author.id = detail.author.id;
            author.display_name = detail.author.display_name;
            entity.author = author;
        }
        return entity;
    }

    /**
     * The posted block is dropped if the view has detached by the time it runs. articles is null
     * for failures, which skips showList.
     */
    private void finish(String message, List<DownloadEntity> articles) {
        main.post(() -> {
            DownloadView view = getViewRef();
            if (view == null) {
                return;
            }
            view.setButtonText("完成");
            view.showToast(message);
            if (articles != null) {
                view.showList(articles);
            }
        });
    }
}
