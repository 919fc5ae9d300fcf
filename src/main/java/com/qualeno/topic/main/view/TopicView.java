/*
 * Callbacks of TopicPresenter: showTopic gets the loaded topic and showError gets the failure
 * code.
 */
package com.qualeno.topic.main.view;

import com.qualeno.topic.main.model.TopicEntity;

/**
 * The topic page as its presenter sees it.
 */
public interface TopicView {
    void showTopic(TopicEntity entity);

    void showError(int errorCode);
}
