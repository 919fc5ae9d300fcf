// Stand-in for Umeng share's Sina Weibo callback screen (com.umeng.socialize.media.WBShareCallBackActivity):
// no Weibo client answers here, so the screen closes as a cancelled share.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
