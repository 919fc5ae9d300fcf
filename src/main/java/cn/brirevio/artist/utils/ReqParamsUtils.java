package cn.brirevio.artist.utils;

import cn.brirevio.artist.api.ApiParamsUtils;

/**
 * The quote screens' name for the request parameters of cn.brirevio.artist.api.ApiParamsUtils.
 */
public class ReqParamsUtils extends ApiParamsUtils {
}
