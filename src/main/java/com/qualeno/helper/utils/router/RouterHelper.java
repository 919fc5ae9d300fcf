package com.qualeno.helper.utils.router;

/** The app's url router under this name. */
public class RouterHelper extends UrlRouter {
}
