/*
 * Settings page offering favorites, cache clearing, feedback, an about screen, a push-notification
 * switch and a version label. onViewCreated only finds the views. onActivityCreated, once the
 * activity is available, fills in the version, sets the checkbox from the push library's current
 * state, and attaches one shared click listener. That listener dispatches on the clicked view's
 * id.
 */
package com.fenlafen.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.fenlafen.news.AboutActivity;
import com.fenlafen.news.FavoriteActivity;
import com.fenlafen.news.FeedbackActivity;
import com.fenlafen.news.R;
import com.fenlafen.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MoreFragment extends Fragment {
    private View mFavPart;
    private View mClearPart;
    private View mFeedbackPart;
    private View mVersionPart;
    private View mAboutPart;
    private Activity mActivity;
    private CheckBox mPushCheckBox;
    private TextView mCurrentVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_bak, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        mFavPart = view.findViewById(R.id.fav_part);
        mClearPart = view.findViewById(R.id.clear_part);
        mFeedbackPart = view.findViewById(R.id.feedback_part);
        mVersionPart = view.findViewById(R.id.version_part);
        mAboutPart = view.findViewById(R.id.about_part);
        mPushCheckBox = (CheckBox)view.findViewById(R.id.push_switch);
        mCurrentVersion = (TextView)view.findViewById(R.id.current_version);
        super.onViewCreated(view,savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mActivity = getActivity();
        setCurrentVersion();
        // The checkbox starts from the real push state, checked only while push is not stopped, so
        // it matches what the switch handler toggles.
        if(!JPushInterface.isPushStopped(mActivity)) {
            mPushCheckBox.setChecked(true);
        }else {
            mPushCheckBox.setChecked(false);
        }

        // One listener serves all six registered views; the switch on v.getId() picks the action.
        View.OnClickListener mListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch(v.getId()) {
                    case R.id.fav_part:
                        goToActivity(FavoriteActivity.class.getName());
                        break;
                    case R.id.push_switch:
                        // A CheckBox has already flipped its checked state when its click listener
                        // runs, so isChecked() here is the new value the user chose.
                        if(mPushCheckBox.isChecked()) {
                            JPushInterface.resumePush(mActivity);
                        }else {
                            JPushInterface.stopPush(mActivity);
                        }
                        break;
                    case R.id.clear_part:
                        // Empties both the memory and the disc cache of the shared ImageLoader
                        // singleton, then confirms with a short toast.
                        ImageLoader.getInstance().clearMemoryCache();
                        ImageLoader.getInstance().clearDiscCache();
                        Toast.makeText(mActivity, "清理缓存成功", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.feedback_part:
                        goToActivity(FeedbackActivity.class.getName());
                        break;
                    case R.id.about_part:
                        goToActivity(AboutActivity.class.getName());
                        break;
                }
            }
        };

        mFavPart.setOnClickListener(mListener);
        mClearPart.setOnClickListener(mListener);
        mFeedbackPart.setOnClickListener(mListener);
        mVersionPart.setOnClickListener(mListener);
        mAboutPart.setOnClickListener(mListener);
        mPushCheckBox.setOnClickListener(mListener);

        super.onActivityCreated(savedInstanceState);
    }

    private void setCurrentVersion() {
        // If reading the version name throws, the trace is printed and the label shows only the
        // "v" prefix.
        String version = "";

        try {
            version = Util.getVersionName(mActivity);
        }catch(Exception e) {
            e.printStackTrace();
        }

        mCurrentVersion.setText("v" + version);
    }

    private void goToActivity( String className ) {       
		// Starts the target screen by class name, then plays the same slide-in animation the
		// market screens use.
		Intent intent = new Intent();
		intent.setClassName(mActivity, className);
		startActivity(intent);
		mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
    }

}
