/*
 * Butter Knife binder for SettingActivity. bind() finds each required view by id in source, casts
 * it to the field's type and stores it in the activity. unbind() nulls the same fields. The quoted
 * field description is what Butter Knife reports when an id is missing or has the wrong type. The
 * eleven assignments here must match the eleven @BindView fields in SettingActivity.
 */
package com.fenlafen.news.ui.setting.home;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenlafen.news.R;

/**
 * Bounding T by SettingActivity lets a subclass reuse this binder for the same fields.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line does the same two steps: findRequiredView fails if the id is absent from the
        // layout, and castView fails if the view is not the declared type.
        target.mMvAbout = (SettingView) finder.castView((View) finder.findRequiredView(source, R.id.mv_about, "field 'mMvAbout'"), R.id.mv_about, "field 'mMvAbout'");
        target.mMvAdvice = (SettingView) finder.castView((View) finder.findRequiredView(source, R.id.mv_advice, "field 'mMvAdvice'"), R.id.mv_advice, "field 'mMvAdvice'");
        target.mMvCleanCache = (SettingView) finder.castView((View) finder.findRequiredView(source, R.id.mv_cleancache, "field 'mMvCleanCache'"), R.id.mv_cleancache, "field 'mMvCleanCache'");
        target.mMvCollection = (SettingView) finder.castView((View) finder.findRequiredView(source, R.id.mv_collection, "field 'mMvCollection'"), R.id.mv_collection, "field 'mMvCollection'");
        target.mMvFriend = (SettingView) finder.castView((View) finder.findRequiredView(source, R.id.mv_friend, "field 'mMvFriend'"), R.id.mv_friend, "field 'mMvFriend'");
        target.mMvCurrentVersion = (SettingView) finder.castView((View) finder.findRequiredView(source, R.id.mv_currentversion, "field 'mMvCurrentVersion'"), R.id.mv_currentversion, "field 'mMvCurrentVersion'");
        target.mMvPush = (SettingView) finder.castView((View) finder.findRequiredView(source, R.id.mv_push, "field 'mMvPush'"), R.id.mv_push, "field 'mMvPush'");
        target.mSwPush = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.sw_push, "field 'mSwPush'"), R.id.sw_push, "field 'mSwPush'");
        target.mTvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
        target.mSwTheme = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.sw_theme, "field 'mSwTheme'"), R.id.sw_theme, "field 'mSwTheme'");
        // No castView is needed because the field is a plain View. This is the view that the theme
        // switch snapshots.
        target.domain = (View) finder.findRequiredView(source, R.id.layout_domain, "field 'domain'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared, so the activity holds no views after unbinding; a
        // field added to bind must be cleared here too.
        target.mMvAbout = null;
        target.mMvAdvice = null;
        target.mMvCleanCache = null;
        target.mMvCollection = null;
        target.mMvFriend = null;
        target.mMvCurrentVersion = null;
        target.mMvPush = null;
        target.mSwPush = null;
        target.mTvVersion = null;
        target.mSwTheme = null;
        target.domain = null;
    }
}
