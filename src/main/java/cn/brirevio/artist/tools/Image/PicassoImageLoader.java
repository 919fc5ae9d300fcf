package cn.brirevio.artist.tools.Image;

import cn.brirevio.base.GlideImageLoader;

/**
 * The trade module's name for the app's image loader, cn.brirevio.base.GlideImageLoader.
 */
public class PicassoImageLoader extends GlideImageLoader {
}
