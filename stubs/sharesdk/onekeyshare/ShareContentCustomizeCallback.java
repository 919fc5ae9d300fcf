// Stand-in for ShareSDK's one-key share hook (sharesdk.onekeyshare.ShareContentCustomizeCallback):
// lets the app change what is shared once the user picked a platform.
package sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
