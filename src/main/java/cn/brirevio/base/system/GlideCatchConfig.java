/*
 * Constants for a Glide image cache directory name and its size cap.
 */
package cn.brirevio.base.system;

public class GlideCatchConfig {
    public static final String GLIDE_CARCH_DIR = "image_catch";
    //图片缓存允许最大空间
    public static final int GLIDE_CATCH_SIZE = 150000000;
}
