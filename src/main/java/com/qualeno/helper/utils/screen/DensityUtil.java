package com.qualeno.helper.utils.screen;

/** Screen size and dp/px conversion (com.qualeno.helper.utils.screen.ScreenUtils) under this name. */
public class DensityUtil extends com.qualeno.helper.utils.screen.ScreenUtils {
}
