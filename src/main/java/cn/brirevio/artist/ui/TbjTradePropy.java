/*
 * Holds one process-wide instance that links the trade module to the app's account. It copies the
 * app login's user into the trade user store and caches the trading conditions of all symbols. On
 * logout it clears that state and tells the trade screens to refresh.
 */
package cn.brirevio.artist.ui;

import android.text.TextUtils;

import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.model.base.CoreDataResponse;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.model.user.LoginModel;
import cn.brirevio.artist.mvp.AppService;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;

import com.google.gson.Gson;
import com.qualeno.account.main.Manager.LoginManager;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

import org.greenrobot.eventbus.EventBus;

/**
 * The trade module's account state beside the app's: the trade user follows the app login, and
 * the trading conditions of all symbols are kept in the settings store.
 */
public class TbjTradePropy {
    /**
     * Created on first use and shared by every caller.
     */
    private static TbjTradePropy instance;
    private final AppService mAppService = new AppService();

    /**
     * synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized TbjTradePropy newInstance() {
        if (instance == null) {
            instance = new TbjTradePropy();
        }
        return instance;
    }

    /**
     * Loads the trading conditions of all symbols and stores them as JSON under ALL_VARIETIESINFO.
     */
    public void getAllVarietiesInfo(Map<String, Object> params) {
        Observable<CoreDataResponse<List<VarietiesInfo>>> observable = mAppService.getAllVarietiesInfo(params);
        // When the service gives back no request, nothing is stored and the earlier cached value
        // stays.
        if (observable == null) {
            return;
        }
        observable.subscribe(new Action1<CoreDataResponse<List<VarietiesInfo>>>() {
            @Override
            public void call(CoreDataResponse<List<VarietiesInfo>> response) {
                // Only a successful response that carries data replaces the cache. Any other
                // response, or an error, leaves the previous JSON in place.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    SharePrefUtils.putString(SharePrefConfig.SP_SETTING_INFO, SharePrefConfig.SettingInfoKey.ALL_VARIETIESINFO,
                            new Gson().toJson(response.getData()));
                }
            }
        }, new Action1<Throwable>() {
            // Errors are dropped, so a failed load also keeps the old cached list.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Takes the app's logged-in user as the trade user (member id and key from the app login);
     * notice posts the refresh event to the trade screens.
     */
    public void initTbjUserInfo(boolean notice, boolean isAppStart) {
        LoginManager loginManager = LoginManager.getInstance();
        String userId = loginManager.getUserId();
        String token = loginManager.getToken();
        // Both the user id and the token are needed. If either is empty, the stored trade user is
        // left as it was.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            return;
        }
        LoginModel model = new LoginModel();
        model.id = userId;
        model.apikey = token;
        // Name, phone and MT4 id come from what was saved in the user info store earlier. They may
        // be empty if nothing was saved.
        model.name = SharePrefUtils.getString(SharePrefConfig.SP_USER_INFO, SharePrefConfig.UserInfoKey.USER_NAME);
        model.phone = SharePrefUtils.getString(SharePrefConfig.SP_USER_INFO, SharePrefConfig.UserInfoKey.PHONE_NUMBER);
        model.mt4_id = SharePrefUtils.getString(SharePrefConfig.SP_USER_INFO, SharePrefConfig.UserInfoKey.MT4_ID);
        SharePrefConfig.saveUserInfo(model, notice);
    }

    /**
     * Clears the trade user, its MT4 account and the account-opening state, and refreshes the
     * trade screens.
     */
    public void logout() {
        // Everything is cleared before the event is posted, so screens that reload on
        // FxRefreshDataEvent already see the logged-out state.
        SharePrefConfig.clearUserInfo();
        SharePrefConfig.clearMt4Info();
        SharePrefConfig.clearH5Register();
        EventBus.getDefault().post(new FxRefreshDataEvent(1));
    }
}
