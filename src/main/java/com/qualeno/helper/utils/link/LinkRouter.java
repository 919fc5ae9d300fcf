package com.qualeno.helper.utils.link;

/** The app's url router (com.qualeno.helper.utils.router.UrlRouter) under this name. */
public class LinkRouter extends com.qualeno.helper.utils.router.UrlRouter {
}
