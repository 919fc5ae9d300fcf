package com.qualeno.magina.interfaces;

/**
 * Request Code
 */

public interface MARequestCode {
    /**
     * Request codes are plain ints, so two constants sharing a value could not be told apart when
     * compared. A new code needs a value not already used in this interface.
     */
    int LOGIN_WITH_PASSWORD = 100;  //通过帐号登录
    int LOGIN_WITH_TOKEN = 101;     //通过 token 登录
    int SYNC_FAV_POST = 110;        //同步收藏头条
    int SYN_FAV_LIVENEWS = 111;     //同步收藏快讯
    int GET_POST_STARS = 112;       //获取收藏头条列表
    int GET_LIVENEWS_STARS = 113;   //获取收藏快讯列表
    int PUT_ONE_STAR = 114;         //新建快讯收藏
    int GET_ONE_STAR = 115;         //获取快讯收藏记录
    int DEL_ONE_STAR = 116;         //删除快讯收藏记录
    int PUT_ONE_STAR_POST = 117;    //新建头条收藏
    int GET_ONE_STAR_POST = 118;    //获取头条收藏记录
    int DEL_ONE_STAR_POST = 119;    //删除头条收藏记录
    int LIVENEWS_GET = 120;           //获取快讯列表
    int LIVENEWS_GET_ONE = 121;           //获取快讯详情
    int PUT_ONE_STAR_SUCCESS = 122;    //新建收藏成功
    int DEL_ONE_STAR_POST_SUCCESS = 123;    //删除头条收藏记录成功
    int GET_POST_STARS_SUCCESS = 124;       //获取收藏头条列表成功
    int GET_POST_STARS_FAILURE = 125;       //获取收藏头条列表失败
    int GET_LIVENEWS_STARS_SUCCESS = 126;       //获取收藏快讯列表成功
    int GET_SPECIALENTITY_SUCCESS = 127;    //获取收藏快讯简要记录
    /**
     * The value stands outside the 100–131 run the other codes follow; match on the constant, not
     * on the number's position.
     */
    int GET_SPECIALENTITY_FAILURE = 188;


    int GET_SEARCH_FAILURE = 129;    //query 获取搜索资讯失败
    int NET_WORK_NOCONNECT = 130;    //网络未连接
    int GET_SEARCH_SUCCESS = 131;    //query 获取搜索资讯成功


}
