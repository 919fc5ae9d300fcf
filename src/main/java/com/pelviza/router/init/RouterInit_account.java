/*
 * Pairs the register and login URL strings, which share one scheme and host, with their activity
 * classes through Router.map.
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.RegisterActivity;

public final class RouterInit_account {

  public static final void init() {
    Router.map("wscn://qualeno.com/register", RegisterActivity.class);
    Router.map("wscn://qualeno.com/login", LoginActivity.class);
  }

}
