package com.qualeno.account.mvp;

import a.a.g_2;

import b.v;

import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.base.http.RxService;
import cn.brirevio.base.mvp.BaseService;

import com.qualeno.account.model.HeadImgInfo;
import com.qualeno.account.model.ImgCodeInfo;
import com.qualeno.account.model.LoginInfo;
import com.qualeno.account.model.NickNameInfo;
import com.qualeno.advertisement.model.AdModel;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.main.api.UserApi;
import com.qualeno.main.model.appconfig.ConfigInfo;
import com.qualeno.newsdetail.model.ArtcleFavoriteInfo;
import com.qualeno.newsdetail.model.ArticlesModel;
import com.qualeno.newsdetail.model.ProductArtModel;

import java.util.List;
import java.util.Map;

/**
 * Every request goes through switchThread from BaseService, and each call asks RxService.createApi
 * for the UserApi on a fixed host. Only the three article-list calls use apiCnHost; every account,
 * config, favorite, ad and push call uses backupApiHost, so moving an endpoint means changing its
 * host here as well.
 */
public class UserService extends BaseService {

    /**
     * The param map is handed to the API method unchanged; this class adds, checks and copies
     * nothing.
     */
    public g_2<CoreDataResponse<ProductArtModel>> reqNewsTBJList(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.apiCnHost).getNewVarietyArticles(param));
    }

    public g_2<CoreDataResponse<ProductArtModel>> reqNewsAnalystTBJList(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.apiCnHost).getNewAnalystArticles(param));
    }

    /**
     * Unlike the two calls above, this one returns a list of ArticlesModel rather than a single
     * ProductArtModel.
     */
    public g_2<CoreDataResponse<List<ArticlesModel>>> reqLastNewsTBJList(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.apiCnHost).getNewArticles(param));
    }

    public g_2<CoreDataResponse<LoginInfo>> reqLoginByPassword(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).login(param));
    }

    public g_2<CoreDataResponse<LoginInfo>> reqLoginByCode(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).quickLogin(param));
    }

    public g_2<CoreDataResponse<ImgCodeInfo>> reqImgCode(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getImgCode(param));
    }

    public g_2<CoreDataResponse<ConfigInfo>> getConfs(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getConfigs(param));
    }

    public g_2<CoreDataResponse<Object>> reqRegister(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).register(param));
    }

    public g_2<CoreDataResponse<Object>> forget_passwd(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).forgetPassword(param));
    }

    /**
     * Despite the similar name, this maps to getSmsCodeNoImg, so it must stay separate from
     * reqSMSCodeNeedImgCode, which maps to getSmsCode.
     */
    public g_2<CoreDataResponse<Object>> reqSMSCode(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getSmsCodeNoImg(param));
    }

    /**
     * This maps to getSmsCode, while reqSMSCode maps to getSmsCodeNoImg.
     */
    public g_2<CoreDataResponse<Object>> reqSMSCodeNeedImgCode(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getSmsCode(param));
    }

    public g_2<CoreDataResponse<Object>> reqEditPassWord(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).setPassword(param));
    }

    public g_2<CoreDataResponse<NickNameInfo>> reqEditNickName(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).setNickname(param));
    }

    /**
     * This is the only call that takes a list of v.b_2 instead of a param map; the list goes to
     * setHeadImage as given.
     */
    public g_2<CoreDataResponse<HeadImgInfo>> reqSetingHeadImg(final List<v.b_2> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).setHeadImage(param));
    }

    /**
     * Setting a favorite returns an untyped Object payload, while reading favorites below returns
     * typed ArtcleFavoriteInfo entries.
     */
    public g_2<CoreDataResponse<Object>> reqSetFavorite(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).setFavorite(param));
    }

    public g_2<CoreDataResponse<List<ArtcleFavoriteInfo>>> reqArtcleFavoriteList(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getFavorites(param));
    }

    public g_2<CoreDataResponse<List<AdModel>>> reqADList(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getAdModels(param));
    }

    public g_2<CoreDataResponse<Object>> reqSetPushToken(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).pushToken(param));
    }

}
