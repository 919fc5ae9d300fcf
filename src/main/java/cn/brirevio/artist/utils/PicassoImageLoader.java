package cn.brirevio.artist.utils;

import cn.brirevio.base.GlideImageLoader;

/**
 * The calendar screens' name for the app's image loader, cn.brirevio.base.GlideImageLoader.
 */
public class PicassoImageLoader extends GlideImageLoader {
}
