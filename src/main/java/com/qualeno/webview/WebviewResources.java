package com.qualeno.webview;

import com.qualeno.main.R;

/**
 * Resource names of the web view screens, pointing at the app R.
 */
public final class WebviewResources {
}
