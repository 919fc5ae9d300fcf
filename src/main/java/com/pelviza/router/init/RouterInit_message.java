/*
 * Pairs three URL strings, all under the same host and a shared mine path, with the comment-reply,
 * collection and message-center activity classes through Router.map in one init call.
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.messagecenter.main.CollectionActivity;
import com.qualeno.messagecenter.main.MessageCenterActivity;
import com.qualeno.messagecenter.main.UserCommentReplyActivity;

public final class RouterInit_message {

  public static final void init() {
    Router.map("wscn://qualeno.com/mine/comments", UserCommentReplyActivity.class);
    Router.map("wscn://qualeno.com/mine/stars", CollectionActivity.class);
    Router.map("wscn://qualeno.com/mine/messageCenter", MessageCenterActivity.class);
  }

}
