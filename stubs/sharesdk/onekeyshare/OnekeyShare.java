// Stand-in for ShareSDK's one-key share panel (sharesdk.onekeyshare.OnekeyShare): it collects what
// to share; no share client is installed here, so show() ends as a share the user cancelled
// (nothing is sent and no platform is picked).
package sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {
    private int notificationIcon;
    private String notificationTitle;
    private String title;
    private String text;
    private String url;
    private ShareContentCustomizeCallback callback;
    private boolean shown;

    public void setNotification(int icon, String title) {
        this.notificationIcon = icon;
        this.notificationTitle = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    /**
     * Only sets the flag that isShown reads and never calls the stored callback, whereas
     * ShareSDK's OnekeyShare opens its share panel here.
     */
    public void show(Context context) {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
