package com.qualeno.helper.utils.display;

/** Screen size and dp/px conversion (com.qualeno.helper.utils.screen.ScreenUtils) under this name. */
public class DensityUtil extends com.qualeno.helper.utils.screen.ScreenUtils {
}
