/*
 * Holds the view callback interfaces and presenters for the account screens: login by password or
 * SMS code, SMS and image codes, registration, password change and reset, nickname editing, avatar
 * upload, and a settings screen that loads ads and config. Each presenter calls one method on the
 * shared userService and returns early if that method yields no Observable. Otherwise it
 * subscribes a BaseObserver bound to the presenter and turns the CoreDataResponse into calls on
 * mRootView. A successful login by either route stores the user's fields in the "user_info"
 * preferences, posts two EventBus events and then uploads the push token, in that order.
 */
package com.qualeno.account.mvp;

import io.reactivex.Observable;

import android.content.SharedPreferences;
import android.text.TextUtils;

import okhttp3.MultipartBody;

import cn.brirevio.artist.event.WSLoginEvent;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.mvp.BaseObserver;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseView;
import cn.brirevio.base.system.SystemUtil;

import com.qualeno.account.entity.AccountInfoEntity;
import com.qualeno.account.model.HeadImgInfo;
import com.qualeno.account.model.ImgCodeInfo;
import com.qualeno.account.model.LoginInfo;
import com.qualeno.account.model.NickNameInfo;
import com.qualeno.advertisement.model.AdModel;
import com.qualeno.main.model.appconfig.ConfigInfo;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * As a field of an interface this is implicitly public static final, so one UserService instance
 * is created with UserContract and every presenter below sends its requests through it.
 */
public interface UserContract {
    UserService userService = new UserService();

    /**
     * LoginPresenter calls the message callbacks with the SMS code result and the login callbacks
     * after either login request.
     */
    interface LoginView extends IBaseView {
        void onMsgSendSucc();

        void onMsgSendFail();

        void onLoginSuccess(LoginInfo loginInfo);

        void onLoginFail();

    }

    /**
     * Serves both login routes and the SMS code request; both login routes share saveUserinfo,
     * which also starts the push token upload.
     */
    class LoginPresenter extends BasePresenter<LoginView> {

        /**
         * Shows loading before the request; the login is reported to the view only after
         * saveUserinfo has stored the returned user data.
         */
        public void reqLoginByPassword(Map<String, Object> params) {
            mRootView.showLoading();
            Observable<CoreDataResponse<LoginInfo>> observable = userService.reqLoginByPassword(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<LoginInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<LoginInfo> response) {
                    mRootView.hideLoading();
                    // A null response ends here with loading hidden and neither login callback
                    // called.
                    if (response == null) return;
                    mRootView.showToastMessage(response.getMsg());
                    // Success needs both the server flag and non-null data, so a success flag with
                    // null data is reported as onLoginFail.
                    if (response.isSuccess() && response.getData() != null) {
                        // Saving comes first, so the preferences are written, the events posted
                        // and the token upload started before the view hears of the login.
                        saveUserinfo(response.getData());
                        mRootView.onLoginSuccess(response.getData());
                    } else {
                        mRootView.onLoginFail();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    // Calling super keeps BaseObserver's own failure handling before the view is
                    // updated.
                    super.onFail(code, error);
                    mRootView.hideLoading();
                    mRootView.showToastMessage(error);
                }

                @Override
                public void onFinish() {
                    // Loading is hidden here too, so whichever of these callbacks BaseObserver
                    // delivers, the indicator is cleared.
                    super.onFinish();
                    mRootView.hideLoading();
                }
            });
        }

        /**
         * Shows no loading; the server message is toasted on both outcomes, and a request failure
         * is reported as onMsgSendFail just like a rejected request.
         */
        public void reqSMSCode(Map<String, Object> params) {
            Observable<CoreDataResponse<Object>> observable = userService.reqSMSCode(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<Object> coreDataResponse) {
                    if (coreDataResponse.isSuccess()) {
                        // Prefixing "" turns a null message into the text "null" rather than
                        // passing null to the toast.
                        mRootView.showToastMessage("" + coreDataResponse.getMsg());
                        mRootView.onMsgSendSucc();
                    } else {
                        mRootView.showToastMessage("" + coreDataResponse.getMsg());
                        mRootView.onMsgSendFail();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mRootView.showToastMessage("" + error);
                    mRootView.onMsgSendFail();
                }
            });
        }

        /**
         * Follows the same path as reqLoginByPassword with a different service call, except that a
         * request failure only hides loading, with no toast and no onLoginFail.
         */
        public void reqLoginByCode(Map<String, Object> params) {
            mRootView.showLoading();
            Observable<CoreDataResponse<LoginInfo>> observable = userService.reqLoginByCode(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<LoginInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<LoginInfo> response) {
                    mRootView.hideLoading();
                    if (response == null) return;
                    mRootView.showToastMessage(response.getMsg());
                    if (response.isSuccess() && response.getData() != null) {
                        saveUserinfo(response.getData());
                        mRootView.onLoginSuccess(response.getData());
                    } else {
                        mRootView.onLoginFail();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mRootView.hideLoading();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mRootView.hideLoading();
                }
            });
        }

        //上传token
        public void reqSetPushToken() {
            // Starts from the login params and picks which stored token to send and which brand
            // label to report from the system string. For example, a system string that matches
            // the second marker sends the value stored under "HUAWEI_TKEON" with that marker's
            // label. One that matches nothing sends the "JPUSH_TKEON" value as "other".
            Map<String, Object> params = GoldReqParamsUtils.getLoginParams();
            String system = SystemUtil.getSystemV2();
            String key = "JPUSH_TKEON";
            String brand = "other";

            // The checks run in order and the first match wins. The first marker falls back to the
            // default key and "other" when no token is stored under its own key, so the upload
            // then carries the default token.
            if (system.contains("miui")) {
                brand = "xiaomi";
                if (!TextUtils.isEmpty(SharePrefUtils.getString("setting_info", "XIAONI_TKEON"))) {
                    key = "XIAONI_TKEON";
                } else {
                    key = "JPUSH_TKEON";
                    brand = "other";
                }
            } else if (system.contains("emui")) {
                brand = "huawei";
                key = "HUAWEI_TKEON";
            } else if (system.contains("sys_oppo")) {
                brand = "oppo";
            } else if (system.contains("sys_vivo")) {
                brand = "vivo";
            }

            params.put("token", SharePrefUtils.getString("setting_info", key));
            params.put("mobile_brand", brand);

            // The reply is ignored, since onSuccess is empty and no view callback runs, so a
            // failed upload never reaches the login screen.
            Observable<CoreDataResponse<Object>> observable = userService.reqSetPushToken(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<Object> response) {
                }
            });
        }

        //保存个人信息
        private void saveUserinfo(LoginInfo model) {
            // Writes six LoginInfo fields under fixed keys in "user_info". commit() writes
            // synchronously, so the values are stored before the events below are posted.
            SharedPreferences.Editor editor = SharePrefUtils.getSp("user_info").edit();
            editor.putString("phone_number", model.getPhone());
            editor.putString("user_name", model.getName());
            editor.putString("head_url", model.getHead_img());
            editor.putString("user_id", model.getId());
            editor.putString("api_token", model.getApi_token());
            editor.putString("Introduction", model.getIntroduction());
            editor.commit();
            // Posts the two events on the default EventBus in this order, then starts the token
            // upload through this same presenter.
            EventBus.getDefault().post(new WSLoginEvent());


            EventBus.getDefault().post(new FxRefreshDataEvent(0));
            reqSetPushToken();
        }

    }


    /**
     * EditPassWordPresenter reports each password change as onResetSucc or onResetFail.
     */
    interface EditPassWordView extends IBaseView {
        void onResetSucc();

        void onResetFail();
    }

    class EditPassWordPresenter extends BasePresenter<EditPassWordView> {

        /**
         * The view callback is chosen from the server flag first, and the server message is
         * toasted afterwards; a request failure gives onResetFail and the error text.
         */
        public void reqEditPassWord(Map<String, Object> params) {
            Observable<CoreDataResponse<Object>> observable = userService.reqEditPassWord(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<Object> response) {
                    if (response.isSuccess()) {
                        mRootView.onResetSucc();
                    } else {
                        mRootView.onResetFail();
                    }
                    if (response != null) {
                        mRootView.showToastMessage(response.getMsg());
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mRootView.onResetFail();
                    mRootView.showToastMessage(error);
                }
            });
        }
    }

    interface EditNickNameView extends IBaseView {
        void editNickNameSuccess(String nickName);
    }


    class EditNickNamePresenter extends BasePresenter<EditNickNameView> {

        /**
         * Uses the showLoading(boolean) overload. params must hold the sent name under "nickname"
         * as a String, because that value is cast and used when the response has no data.
         */
        public void reqEditNickName(Map<String, Object> params) {
            mRootView.showLoading(true);
            Observable<CoreDataResponse<NickNameInfo>> observable = userService.reqEditNickName(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<NickNameInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<NickNameInfo> response) {
                    if (response == null) return;
                    if (response.isSuccess()) {
                        // The new name comes from the response data, or is the name sent when the
                        // server returns none, and is passed to the view only on success.
                        mRootView.editNickNameSuccess(response.getData() != null ? response.getData().getName() : (String) params.get("nickname"));
                    }
                    // The message is toasted whether or not the server flag is set, and loading is
                    // hidden after it.
                    mRootView.showToastMessage(response.getMsg());
                    mRootView.hideLoading();
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mRootView.showToastMessage(error);
                    mRootView.hideLoading();
                }
            });
        }
    }

    /**
     * SettingPresenter fills onGetAdListSucc, onGetAdListFail and onGetConfigSucc.
     */
    interface SettingView extends IBaseView {
        void onGetConfigSucc(ConfigInfo configInfo);

        void onGetAdListSucc(List<AdModel> adModels);

        void onGetAdListFail();

        void bindUser(LoginInfo loginInfo);
    }

    class SettingPresenter extends BasePresenter<SettingView> {

        /**
         * Adds a fixed "evkey" value to the common params to request one banner list. A success
         * flag with a non-null list, even an empty one, goes to onGetAdListSucc. Anything else,
         * including a request failure, goes to onGetAdListFail.
         */
        public void reqAd() {
            Map<String, Object> params = GoldReqParamsUtils.getCommonParams();
            params.put("evkey", "APPMemberBanner");
            Observable<CoreDataResponse<List<AdModel>>> observable = userService.reqADList(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<List<AdModel>>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<List<AdModel>> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        mRootView.onGetAdListSucc(response.getData());
                    } else {
                        mRootView.onGetAdListFail();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mRootView.onGetAdListFail();
                }
            });
        }


        /**
         * Reports only success with data; a failed flag, null data or a request failure leaves the
         * view without a callback.
         */
        public void getConfs(Map<String, Object> requestParams) {
            Observable<CoreDataResponse<ConfigInfo>> observable = userService.getConfs(requestParams);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<ConfigInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<ConfigInfo> coreDataResponse) {
                    if (coreDataResponse.isSuccess() && coreDataResponse.getData() != null) {
                        mRootView.onGetConfigSucc(coreDataResponse.getData());
                    }
                }
            });
        }

    }

    /**
     * In this contract, the presenter calls only onHeadImgSucc and onHeadImgFail besides the base
     * view methods.
     */
    interface PersonalDataView extends IBaseView {

        void onHeadImgSucc(HeadImgInfo headImgInfo);

        void onHeadImgFail();

        void getInfo();

        void resetCheckBox(AccountInfoEntity accountInfoEntity);

        void logoutSuccess();

        void showToast(String msg);

        void setAvatar(String url);

    }

    class PersonalDataPresenter extends BasePresenter<PersonalDataView> {

        /**
         * Two distinct request codes, 1000 and 1001; they are static but not final, so any code
         * can reassign them.
         */
        public static int REQUEST_CODE_GALLEY = 1000;
        public static int REQUEST_CODE_CROP = 1001;

        /**
         * Sends the multipart parts as given. A success flag passes the data, which may be null,
         * to onHeadImgSucc. A failed flag only toasts the message, and only a request failure
         * calls onHeadImgFail. Loading is hidden in onFinish though this method does not show it.
         */
        public void reqSetingHeadImg(List<MultipartBody.Part> parts) {
            Observable<CoreDataResponse<HeadImgInfo>> observable = userService.reqSetingHeadImg(parts);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<HeadImgInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<HeadImgInfo> response) {
                    if (response == null) return;
                    if (response.isSuccess()) {
                        mRootView.onHeadImgSucc(response.getData());
                    }
                    mRootView.showToastMessage(response.getMsg());
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mRootView.onHeadImgFail();
                    mRootView.showToastMessage(error);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mRootView.hideLoading();
                }
            });
        }
    }

    interface RegisterView extends IBaseView {
        void onGetMsgSucc();

        void onMsgSendFail();

        void onRegisterSucc();

        void onRegisterFail();

        void onGetConfigSucc(ConfigInfo configInfo);

        void onGetImgCodeSucc(ImgCodeInfo imgCodeInfo);

    }

    /**
     * RegisterPresenter covers registration, the image code, config loading and the SMS code
     * request that needs an image code.
     */
    class RegisterPresenter extends BasePresenter<RegisterView> {

        /**
         * Shows loading and hides it only in onFinish. The server message is toasted on both
         * outcomes, and request failures also end in onRegisterFail.
         */
        public void reqRegister(Map<String, Object> params) {
            mRootView.showLoading();
            Observable<CoreDataResponse<Object>> observable = userService.reqRegister(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<Object> coreDataResponse) {
                    if (coreDataResponse.isSuccess()) {
                        mRootView.showToastMessage("" + coreDataResponse.getMsg());
                        mRootView.onRegisterSucc();
                    } else {
                        mRootView.showToastMessage("" + coreDataResponse.getMsg());
                        mRootView.onRegisterFail();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mRootView.showToastMessage("" + error);
                    mRootView.onRegisterFail();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mRootView.hideLoading();
                }
            });
        }

        /**
         * Only a success flag with non-null data reaches the view; every other outcome is silent.
         */
        public void reqImgCode(Map<String, Object> params) {
            Observable<CoreDataResponse<ImgCodeInfo>> observable = userService.reqImgCode(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<ImgCodeInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<ImgCodeInfo> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        mRootView.onGetImgCodeSucc(response.getData());
                    }
                }
            });
        }

        /**
         * Same as SettingPresenter.getConfs, reporting to this view's onGetConfigSucc only on
         * success with data.
         */
        public void getConfs(Map<String, Object> requestParams) {
            Observable<CoreDataResponse<ConfigInfo>> observable = userService.getConfs(requestParams);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<ConfigInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<ConfigInfo> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        mRootView.onGetConfigSucc(response.getData());
                    }
                }
            });
        }

        /**
         * Calls the same service method as UpdatePwdCommonPresenter.sendSms but reports through
         * onGetMsgSucc and onMsgSendFail. A request failure toasts the error and counts as a send
         * failure.
         */
        public void reqSMSCodeNeedImgCode(Map<String, Object> params) {
            Observable<CoreDataResponse<Object>> observable = userService.reqSMSCodeNeedImgCode(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<Object> coreDataResponse) {
                    if (coreDataResponse.isSuccess()) {
                        mRootView.showToastMessage("" + coreDataResponse.getMsg());
                        mRootView.onGetMsgSucc();
                    } else {
                        mRootView.showToastMessage("" + coreDataResponse.getMsg());
                        mRootView.onMsgSendFail();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mRootView.showToastMessage("" + error);
                    mRootView.onMsgSendFail();
                }
            });
        }
    }

    /**
     * UpdatePwdCommonPresenter drives this view with the image code and the SMS send result.
     */
    interface ICommonCode extends IBaseView {

        void setImgCode(ImgCodeInfo imgCodeInfo);

        void sendSmsSucc();

        void sendSmsFail();
    }


    /**
     * UpdatePwdPresenter drives this view with the password reset result.
     */
    interface IUpdatePwd extends IBaseView {
        void updatePwd();

        void updatePwdFail();
    }

    /**
     * 公共短信码,图片码
     */
    class UpdatePwdCommonPresenter extends BasePresenter<ICommonCode> {

        //获取图片
        public void getImgCode(Map<String, Object> params) {
            // A success flag passes the data, which may be null, to setImgCode, and a failed flag
            // toasts the server message. onFail is overridden empty without calling super, so a
            // request failure produces nothing here and skips BaseObserver's own failure handling.
            Observable<CoreDataResponse<ImgCodeInfo>> observable = userService.reqImgCode(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<ImgCodeInfo>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<ImgCodeInfo> response) {
                    if (response == null) return;
                    if (response.isSuccess()) {
                        mRootView.setImgCode(response.getData());
                    } else {
                        mRootView.showToastMessage(response.getMsg());
                    }
                }

                @Override
                public void onFail(int code, String error) {

                }
            });
        }

        // 发送验证码 需要图片验证码
        public void sendSms(Map<String, Object> params) {
            // On success the view gets sendSmsSucc before the toast, and on a failed flag the
            // toast comes before sendSmsFail. A request failure calls only sendSmsFail, without
            // super and without a toast.
            Observable<CoreDataResponse<Object>> observable = userService.reqSMSCodeNeedImgCode(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<Object> response) {
                    if (response == null) return;
                    if (response.isSuccess()) {

                        mRootView.sendSmsSucc();
                        mRootView.showToastMessage(response.getMsg());

                    } else {
                        mRootView.showToastMessage(response.getMsg());
                        mRootView.sendSmsFail();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    mRootView.sendSmsFail();
                }
            });
        }
    }

    /**
     * 更新密码
     */

    class UpdatePwdPresenter extends BasePresenter<IUpdatePwd> {
        public void updatePwd(Map<String, Object> params) {
            // Sends the reset through the forget_passwd service. The server message is toasted
            // before updatePwd or updatePwdFail, and a request failure toasts the error, then
            // calls updatePwdFail.
            Observable<CoreDataResponse<Object>> observable = userService.forget_passwd(params);
            if (observable == null) return;
            observable.subscribe(new BaseObserver<CoreDataResponse<Object>>(this) {
                @Override
                public void onSuccess(CoreDataResponse<Object> response) {
                    if (response == null) return;

                    if (response.isSuccess()) {
                        mRootView.showToastMessage(response.getMsg());
                        mRootView.updatePwd();
                    } else {
                        mRootView.showToastMessage(response.getMsg());
                        mRootView.updatePwdFail();
                    }
                }

                @Override
                public void onFail(int code, String error) {
                    super.onFail(code, error);
                    mRootView.showToastMessage(error);
                    mRootView.updatePwdFail();
                }
            });
        }
    }
}
