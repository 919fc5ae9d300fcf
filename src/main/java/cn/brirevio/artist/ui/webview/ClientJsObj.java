/*
 * Lets JavaScript in a WebView move between app screens and close the screen that hosts it. jump
 * parses a JSON string naming a target screen and does one of three things: opens login through
 * the URL router, posts a tab-switch event and routes to the main screen, or starts the named
 * activity with string extras. onBack closes the host with a result code. Both methods depend on
 * the constructor's Context being the hosting activity, since they start screens from it and
 * finish it.
 */
package cn.brirevio.artist.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.brirevio.artist.ui.BaseParentActivity;

import com.pelviza.router.Router;
import com.qualeno.account.main.event.MainTabSwitchEvent;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.router.UrlRouter;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ClientJsObj {
    private Context context;

    public ClientJsObj(Context context) {
        this.context = context;
    }


    @JavascriptInterface
    public void jump(final String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject != null) {
                String className = jsonObject.getString("android_class");
                if (className.contains("LoginActivity")) {
                    UrlRouter.open("wscn://qualeno.com/login",context,null);
                } else if (className.contains("MainActivity")) {
                    String property = jsonObject.getString("android_property");
                    // Skips both an empty value and the text "null", which is what a JSON null
                    // becomes through getString.
                    if (!TextUtils.isEmpty(property) && !property.equals("null")) {
                        JSONObject dataObject = new JSONObject(property);
                        // A missing or non-numeric key leaves -1, so {"index":"2"} gives tabIndex
                        // 2 and childIndex -1.
                        int tabIndex = -1, childIndex = -1;
                        if (dataObject.has("index")) {
                            try {
                                tabIndex = Integer.parseInt(dataObject.getString("index"));
                            } catch (Exception e) {

                            }
                        }

                        if (dataObject.has("childIndex")) {
                            try {
                                childIndex = Integer.parseInt(dataObject.getString("childIndex"));
                            } catch (Exception e) {

                            }
                        }
                        // The event carries both indices, then the main screen is opened, and the
                        // host page is finished unless it is itself the main screen.
                        EventBus.getDefault().post(new MainTabSwitchEvent(tabIndex, childIndex));
                        UrlRouter.openUrl("wscn://qualeno.com");
                        if (!context.getClass().getSimpleName().contains("MainActivity") && context instanceof BaseActivity) {
                            ((BaseActivity) context).finish();
                        }
                    }
                } else {
                    String property = jsonObject.getString("android_property");
                    // An unknown class name throws ClassNotFoundException, which the first catch
                    // below swallows without logging.
                    Class myActivity = Class.forName(className);
                    // Only a page that the app's router opens from a link may be started from a web page.
                    if (!Router.routes(myActivity)) {
                        return;
                    }
                    Intent intent = new Intent(context, myActivity);
                    if (!TextUtils.isEmpty(property) && !property.equals("null")) {
                        JSONObject pro = new JSONObject(property);
                        // Every key becomes a String extra, so {"id":5} arrives as extra "id" with
                        // the text "5".
                        Iterator iterator = pro.keys();
                        while (iterator != null && iterator.hasNext()) {
                            String key = (String) iterator.next();
                            intent.putExtra(key, pro.getString(key));
                        }
                    }
                    context.startActivity(intent);
                }
            }
        } catch (ClassNotFoundException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onBack(int type) {
        try {
            // If the context is not a BaseParentActivity, the cast throws and the catch finishes a
            // plain Activity without setting a result.
            BaseParentActivity activity = (BaseParentActivity) context;
            if (!activity.getClass().getSimpleName().contains("MainActivity")) {
                // The number from JavaScript is passed unchanged as the activity result code.
                activity.setResult(type);
                activity.finish();
            }
        } catch (Exception e) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
}
