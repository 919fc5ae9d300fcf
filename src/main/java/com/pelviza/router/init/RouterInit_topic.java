/*
 * Registers the topic screen under a pattern whose :nid segment reaches the activity as the string
 * extra "nid".
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.topic.main.TopicActivity;

/** The topic module's routes, as its @BindRouter annotation names them. */
public final class RouterInit_topic {

  public static final void init() {
    Router.map("wscn://qualeno.com/topics/:nid", TopicActivity.class);
  }

}
