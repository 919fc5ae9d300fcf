/*
 * Registers the author screen under a pattern whose :userId segment reaches the activity as the
 * string extra "userId".
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.author.main.AuthorMainActivity;

/** The author module's routes, as its @BindRouter annotation names them. */
public final class RouterInit_author {

  public static final void init() {
    Router.map("https://qualeno.com/authors/:userId", AuthorMainActivity.class);
  }

}
