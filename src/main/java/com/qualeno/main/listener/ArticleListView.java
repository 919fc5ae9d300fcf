package com.qualeno.main.listener;

import com.qualeno.newsdetail.model.ArticleEntity;

/*
 * 列表
 */
public interface ArticleListView extends PagedListView<ArticleEntity> {
    // 单独使用ArticleListView来定义参数化后的泛型
}
