/*
 * Builds the fixed list of chart periods from two parallel arrays and hands it to the view in the
 * same call; nothing is fetched. After detachView, loadData still builds the list but shows
 * nothing.
 */
package com.fenlafen.news.ui.market.chosen;

import android.content.Context;

import com.fenlafen.news.entity.ArticleDetailItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart periods the user can choose from, each under its tag ("1" one minute .. "9" one month).
 */
public class ChoseTimePresenter {
    /**
     * NAMES and SHORT_NAMES are read by the same index, so they must keep the same length and
     * order.
     */
    private static final String[] NAMES = {"1分钟", "5分钟", "15分钟", "30分钟", "1小时", "4小时", "1日", "1周", "1月"};
    private static final String[] SHORT_NAMES = {"1分", "5分", "15分", "30分", "1时", "4时", "日", "周", "月"};

    public interface TimeView {
        void showTimeList(List<ArticleDetailItemInfo> m);
    }

    private TimeView view;
    private final Context context;

    public ChoseTimePresenter(TimeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadData() {
        List<ArticleDetailItemInfo> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            ArticleDetailItemInfo info = new ArticleDetailItemInfo();
            info.setItemName(NAMES[i]);
            info.setShowName(SHORT_NAMES[i]);
            // Tags are 1-based: index 0 gets "1" and index 8 gets "9".
            info.setTAG(String.valueOf(i + 1));
            list.add(info);
        }
        if (view != null) {
            view.showTimeList(list);
        }
    }

    public void detachView() {
        view = null;
    }
}
