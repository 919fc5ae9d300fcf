/*
 * Shows a home-screen widget with one page of news, three entries per page, each with a title, a
 * time and an image. onUpdate wires the refresh, previous and next buttons to broadcasts with
 * custom actions, and onReceive turns those broadcasts into loadPage calls. loadPage moves the
 * static currentPage, stores it in preferences under "widget"/"page", and starts a
 * WidgetNewsLoader. NewsListCallback writes the three rows and starts one image load per row. Each
 * image callback calls updateWidgetNews, which pushes to the widget only once newsLoadedCount has
 * reached three.
 */
package com.qualeno.alien.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.qualeno.alien.R;
import com.qualeno.alien.api.WidgetNewsLoader;
import com.qualeno.alien.model.news.WidgetNewsEntity;
import com.qualeno.alien.model.news.WidgetNewsListEntity;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.imageloader.ImageLoadCallback;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.rpc.RpcCallback;

import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidget extends AppWidgetProvider {
    /**
     * Broadcast action strings; onReceive matches the refresh, left and right ones against the
     * incoming Intent action.
     */
    public static String ACTION_UPDATE_WIDGET_DATA = "UPDATE.WIDGET_DATA";
    public static String ACTION_UPDATE_LEFT = "UPDATE.LEFT";
    public static String ACTION_UPDATE_RIGHT = "UPDATE.RIGHT";
    public static String ACTION_OPEN_FIRST = "OPEN.FIRST";
    public static String ACTION_OPEN_SECOND = "OPEN.SECOND";
    public static String ACTION_OPEN_THIRD = "OPEN.THIRD";
    /**
     * Static, so every provider instance in the process shares it. loadPage re-reads the stored
     * value before paging, so the stored page wins over this in-memory copy.
     */
    public static int currentPage = 1;
    /**
     * 已加载好的条目数量（标题和图片）
     */
    public int newsLoadedCount = 0;
    /**
     * 新闻列表
     */
    List<WidgetNewsEntity> newsList = null;

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }


    /**
     * Each broadcast gets a fresh RemoteViews built from the layout. The three custom actions
     * become loadPage calls with "", "left" or "right". Every other action goes to super, which
     * dispatches standard widget broadcasts such as update to onUpdate.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.medusa_appwidget);
        if (ACTION_UPDATE_WIDGET_DATA.equals(intent.getAction())) {
            loadPage(context, remoteViews, "");
        } else if (ACTION_UPDATE_LEFT.equals(intent.getAction())) {
            loadPage(context, remoteViews, "left");
        } else if (ACTION_UPDATE_RIGHT.equals(intent.getAction())) {
            loadPage(context, remoteViews, "right");
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each widget id gets its own RemoteViews with the button handlers attached. The news rows
        // are filled in later, when the load for these views returns.
        for (int id : appWidgetIds) {
            //刷新按钮点击事件
            Intent refreshIntent = new Intent(ACTION_UPDATE_WIDGET_DATA);
            // All three buttons use request code 0. Their Intents differ by action, so
            // FLAG_UPDATE_CURRENT does not make them overwrite one another.
            PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            RemoteViews refreshRemoteViews = new RemoteViews(context.getPackageName(), R.layout.medusa_appwidget);
            refreshRemoteViews.setOnClickPendingIntent(R.id.widget_update, refreshPendingIntent);

            //上一页点击事件
            Intent leftIntent = new Intent(ACTION_UPDATE_LEFT);
            PendingIntent leftPendingIntent = PendingIntent.getBroadcast(context, 0, leftIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            refreshRemoteViews.setOnClickPendingIntent(R.id.widget_left, leftPendingIntent);

            //下一页点击事件
            Intent rightIntent = new Intent(ACTION_UPDATE_RIGHT);
            PendingIntent rightPendingIntent = PendingIntent.getBroadcast(context, 0, rightIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            refreshRemoteViews.setOnClickPendingIntent(R.id.widget_right, rightPendingIntent);

            //页面更新
            loadPage(context, refreshRemoteViews, "");

            //调用onUpdate更新
            appWidgetManager.updateAppWidget(id, refreshRemoteViews);
        }
    }

    /**
     * 加载某一页
     *
     * @param context         上下文
     * @param refreshRemoteViews 桌面插件
     * @param type            类型
     */
    public void loadPage(Context context, RemoteViews refreshRemoteViews, String type) {

        // type must be non-null. Example: stored page 3 with "right" gives 4, which is saved and
        // requested. "left" on page 1 or lower returns without saving or loading. Any other value,
        // including "", resets to page 1.
        if (type.equals("right")) {
            currentPage = PrefsUtils.getInt("widget", "page", currentPage);
            currentPage++;
        } else if (type.equals("left")) {
            currentPage = PrefsUtils.getInt("widget", "page", currentPage);
            if (currentPage <= 1) {
                return;
            } else {
                currentPage--;
            }
        } else {
            currentPage = 1;
        }
        // The page is saved before the request, so onSuccess can step it back if that page has too
        // few items.
        PrefsUtils.putInt("widget", "page", currentPage);
        //list参数
        Bundle request = new Bundle();
        // The loader takes the page number as a string extra.
        request.putString("page", String.valueOf(currentPage));
        //请求
        new WidgetNewsLoader(new NewsListCallback(context, refreshRemoteViews),request).start();

    }


    /**
     * Keeps the context and the exact RemoteViews from one loadPage call, so the results and
     * images are written onto those same views.
     */
    private class NewsListCallback implements RpcCallback<WidgetNewsListEntity> {
        private RemoteViews views;
        private Context context;

        public NewsListCallback(Context context, RemoteViews remoteViews) {
            this.views = remoteViews;
            this.context = context;
        }

        /**
         * isFromDB is ignored. Only the first three results are shown. The counter is reset
         * because each successful load starts filling the rows again.
         */
        @Override
        public void onSuccess(WidgetNewsListEntity widgetNewsListEntity, boolean isFromDB) {
            //已加载的条目数量
            newsLoadedCount = 0;

            newsList = widgetNewsListEntity.getResults();

            String displayTime = "";


            // A list shorter than three rows is not shown; the page steps back so paging stays bounded.
            if (newsList.size() < 3) {
                if (currentPage > 1) {
                    currentPage--;
                    PrefsUtils.putInt("widget", "page", currentPage);
                }
                return;
            }
            for (int i = 0; i < 3; i++) {

                WidgetNewsEntity newsItem = newsList.get(i);

                // formatTime turns the entry's display_time into the text shown under its title.
                displayTime = DateFormatUtils.formatTime(newsItem.display_time);

                // i only runs from 0 to 2, so each case picks the view ids of one row and default
                // is never taken.
                switch (i) {
                    case 0:
                        views.setTextViewText(R.id.widget_first_news_title, newsItem.title);
                        views.setTextViewText(R.id.widget_first_news_time, displayTime);
                        // Each written title row adds one to the counter, and each loaded image
                        // adds one more in the image callback.
                        newsLoadedCount++;
                        break;
                    case 1:
                        views.setTextViewText(R.id.widget_second_news_title, newsItem.title);
                        views.setTextViewText(R.id.widget_second_news_time, displayTime);
                        newsLoadedCount++;
                        break;
                    case 2:
                        views.setTextViewText(R.id.widget_third_news_title, newsItem.title);
                        views.setTextViewText(R.id.widget_third_news_time, displayTime);
                        newsLoadedCount++;
                        break;
                    default:

                        break;
                }

                //将 i 传入图片回调
                final int index = i;

                //加载图片
                ImageLoader.loadBitmap(ImageUrlHelper.buildSizedUrl(newsItem.image_uri, 200, 0), new ImageLoadCallback<Bitmap>() {
                    @Override
                    public void onLoaded(Bitmap bitmap) {

                        //判断哪一条数据的图片回调
                        switch (index) {
                            case 0:
                                views.setImageViewBitmap(R.id.widget_first_news_image, bitmap);
                                newsLoadedCount++;
                                break;
                            case 1:
                                views.setImageViewBitmap(R.id.widget_second_news_image, bitmap);
                                newsLoadedCount++;
                                break;
                            case 2:
                                views.setImageViewBitmap(R.id.widget_third_news_image, bitmap);
                                newsLoadedCount++;
                                break;
                               default:

                                break;
                        }
                        // Called after every image, so a widget update is attempted each time one
                        // of the three bitmaps arrives.
                        updateWidgetNews(context, views);
                    }
                });

            }//for

        }

        /**
         * Failure changes no views, so the widget keeps its old rows even though loadPage has
         * already saved the new page number.
         */
        @Override
        public void onFailure(int code, String error) {

        }
    }


    /**
     * Reads newsList.get(0) to get(2), which onSuccess guarantees by returning early on fewer than
     * three items. The counter check passes at three, for example once all three titles are
     * written, so every image callback after that pushes an update.
     */
    public void updateWidgetNews(Context context, RemoteViews views) {
        //判断条目是否都已加载
        if (newsLoadedCount < 3) {
            return;
        } else {
            // Fills the page label by putting currentPage into the %d slot of the format.
            views.setTextViewText(R.id.widget_page, String.format("第%d页", currentPage));
        }

        //第一条新闻打开事件
        Intent openFirstNewsIntent = new Intent(context, NewsDetailActivity.class);
        openFirstNewsIntent.putExtra("nid", newsList.get(0).id);
        // The three detail Intents differ only in their "nid" extra, which PendingIntent matching
        // ignores. Distinct request codes 0, 1 and 2 keep them separate, and FLAG_CANCEL_CURRENT
        // replaces any earlier intent with the current ids.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openFirstNewsIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_first_news, pendingIntent);

        //第二条新闻打开事件
        Intent openSecondNewsIntent = new Intent(context, NewsDetailActivity.class);
        openSecondNewsIntent.putExtra("nid",newsList.get(1).id);
        PendingIntent pendingIntent2 = PendingIntent.getActivity(context, 1, openSecondNewsIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_second_news, pendingIntent2);

        //第三条新闻打开事件
        Intent openThirdNewsIntent = new Intent(context, NewsDetailActivity.class);
        openThirdNewsIntent.putExtra("nid",newsList.get(2).id);
        PendingIntent pendingIntent3 = PendingIntent.getActivity(context, 2, openThirdNewsIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_third_news, pendingIntent3);

        //更新
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, AppWidget.class);
        // Applies to every instance of this provider. A partial update only applies the actions
        // recorded on these views, so the button handlers set in onUpdate stay in place.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(componentName), views);
    }
}
