/*
 * Keeps one shared instance that stores the Application and an Activity class for other code to
 * read back. Call init first: until then getApplication returns null, and isPGWG passes that null
 * on. init and setWebViewActivity return the same instance, so calls can be chained.
 */
package cn.brirevio.base;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.brirevio.reflect.AppInfoUtils;

public class ContextManager {

    private Application application;
    private Class<? extends Activity> webViewActivity;

    private ContextManager() {
    }

    public static final ContextManager getInstance() {
        return ContextManagerHelper.instance;
    }

    public ContextManager init(Application application) {
        this.application = application;
        return this;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Returns false when the channel is null or empty, and otherwise true only if it contains
     * "pgwg".
     */
    public static boolean isPGWG() {
        String channel = AppInfoUtils.getChannel(getInstance().getApplication());
        if (TextUtils.isEmpty(channel)) {
            return false;
        }
        return channel.contains("pgwg");
    }

    /**
     * The holder creates the instance when getInstance first reads it.
     */
    private static class ContextManagerHelper {
        private static final ContextManager instance = new ContextManager();
    }

    public ContextManager setWebViewActivity(Class<? extends Activity> webViewActivity) {
        this.webViewActivity = webViewActivity;
        return this;
    }

    public Class<? extends Activity> getWebViewActivity() {
        return webViewActivity;
    }
}
