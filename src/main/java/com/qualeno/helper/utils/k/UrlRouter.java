package com.qualeno.helper.utils.k;

/** The app's url router (com.qualeno.helper.utils.router.UrlRouter) under this name. */
public class UrlRouter extends com.qualeno.helper.utils.router.UrlRouter {
}
