/*
 * Exposes UserApi endpoints as Observables. Each public method calls RxService.createApi for
 * UserApi with one fixed host, calls one endpoint with the caller's argument unchanged, and
 * returns that Observable wrapped by switchThread from BaseService. The class has no fields and
 * holds no state between calls. The three article-list requests use ServerConfig.apiCnHost. All
 * other requests use ServerConfig.backupApiHost.
 */
package com.qualeno.account.mvp;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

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

public class UserService extends BaseService {

    /**
     * RxService.createApi is called again for every request here and in each method below, so
     * changing a host in ServerConfig affects later calls only.
     */
    public Observable<CoreDataResponse<ProductArtModel>> reqNewsTBJList(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.apiCnHost).getNewVarietyArticles(param));
    }

    /**
     * This matches reqNewsTBJList except that it calls getNewAnalystArticles, which returns the
     * same ProductArtModel payload.
     */
    public Observable<CoreDataResponse<ProductArtModel>> reqNewsAnalystTBJList(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.apiCnHost).getNewAnalystArticles(param));
    }

    /**
     * Unlike the two methods above, this one returns a List of ArticlesModel rather than one
     * ProductArtModel.
     */
    public Observable<CoreDataResponse<List<ArticlesModel>>> reqLastNewsTBJList(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.apiCnHost).getNewArticles(param));
    }

    /**
     * This request and reqLoginByCode both return LoginInfo and differ only in the endpoint they
     * call: login here and quickLogin there.
     */
    public Observable<CoreDataResponse<LoginInfo>> reqLoginByPassword(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).login(param));
    }

    public Observable<CoreDataResponse<LoginInfo>> reqLoginByCode(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).quickLogin(param));
    }

    /**
     * getImgCode returns ImgCodeInfo, and reqSMSCodeNeedImgCode is the SMS request whose endpoint
     * name refers to an image code.
     */
    public Observable<CoreDataResponse<ImgCodeInfo>> reqImgCode(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getImgCode(param));
    }

    /**
     * This method is named without the req prefix that the other methods use, and it reads
     * ConfigInfo from backupApiHost rather than from the article host.
     */
    public Observable<CoreDataResponse<ConfigInfo>> getConfs(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getConfigs(param));
    }

    public Observable<CoreDataResponse<Object>> reqRegister(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).register(param));
    }

    /**
     * The name uses an underscore and differs from the other methods, so callers must call
     * forget_passwd as it is written.
     */
    public Observable<CoreDataResponse<Object>> forget_passwd(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).forgetPassword(param));
    }

    /**
     * The Map is passed as given to getSmsCodeNoImg, and the method adds no check that an image
     * code is present.
     */
    public Observable<CoreDataResponse<Object>> reqSMSCode(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getSmsCodeNoImg(param));
    }

    /**
     * This differs from reqSMSCode only in the endpoint: getSmsCode here instead of
     * getSmsCodeNoImg.
     */
    public Observable<CoreDataResponse<Object>> reqSMSCodeNeedImgCode(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getSmsCode(param));
    }

    public Observable<CoreDataResponse<Object>> reqEditPassWord(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).setPassword(param));
    }

    public Observable<CoreDataResponse<NickNameInfo>> reqEditNickName(Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).setNickname(param));
    }

    /**
     * This is the only call that takes a list of MultipartBody.Part instead of a param map; the list goes to
     * setHeadImage as given.
     */
    public Observable<CoreDataResponse<HeadImgInfo>> reqSetingHeadImg(final List<MultipartBody.Part> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).setHeadImage(param));
    }

    /**
     * This request only returns Object, while reqArtcleFavoriteList reads the stored favorites
     * back as ArtcleFavoriteInfo entries.
     */
    public Observable<CoreDataResponse<Object>> reqSetFavorite(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).setFavorite(param));
    }

    public Observable<CoreDataResponse<List<ArtcleFavoriteInfo>>> reqArtcleFavoriteList(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getFavorites(param));
    }

    public Observable<CoreDataResponse<List<AdModel>>> reqADList(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).getAdModels(param));
    }

    /**
     * Like every other method here, this one returns the Observable without subscribing, so the
     * caller must subscribe before pushToken is sent.
     */
    public Observable<CoreDataResponse<Object>> reqSetPushToken(final Map<String, Object> param) {
        return switchThread(RxService.createApi(UserApi.class, ServerConfig.backupApiHost).pushToken(param));
    }

}
