/*
 * Lets the user choose between the red-up and green-up color modes. The choice is stored as
 * config/isGreenColor, where false, the default, means red. One of two check images mirrors it,
 * and EventCenter broadcasts COLOR_MODE_CHANGED with the new boolean as the only element.
 */
package com.qualeno.setting.Main;

import android.view.View;
import android.widget.ImageView;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.setting.R;

public class ShowModeActivity extends BaseActivity {
    private ImageView redUpImage;
    private ImageView greenUpImage;
    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_showmode;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        // Unlike the other screens here, this override does not call super.doInitSubViews.
        redUpImage=(ImageView)mViewQuery.findViewById(R.id.red_up);
        greenUpImage=(ImageView)mViewQuery.findViewById(R.id.green_up);
    }

    @Override
    public void doInitData() {
        mViewQuery.addClickListener(new int[]{R.id.greenUp, R.id.redUp});
        // No stored value means red mode.
        boolean isGreenColor=  PrefsUtils.getBoolean("config","isGreenColor",false);
        if(isGreenColor){
            greenUpImage.setVisibility(View.VISIBLE);
            // INVISIBLE keeps both image slots laid out, so the rows do not shift.
            redUpImage.setVisibility(View.INVISIBLE);
        }else{
            greenUpImage.setVisibility(View.INVISIBLE);
            redUpImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.greenUp == id) {
            greenUpImage.setVisibility(View.VISIBLE);
            redUpImage.setVisibility(View.INVISIBLE);
            PrefsUtils.putBoolean("config","isGreenColor",true);
            // The event is posted even when green was already selected, so listeners may receive
            // repeats.
            EventCenter.getInstance().post(EventCodes.COLOR_MODE_CHANGED, new Object[]{true});
        }else if(R.id.redUp==id){
            greenUpImage.setVisibility(View.INVISIBLE);
            redUpImage.setVisibility(View.VISIBLE);
            PrefsUtils.putBoolean("config","isGreenColor",false);
            EventCenter.getInstance().post(EventCodes.COLOR_MODE_CHANGED, new Object[]{false});
        }
    }

}
