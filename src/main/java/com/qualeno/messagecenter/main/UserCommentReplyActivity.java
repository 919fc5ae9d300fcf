/*
 * Shows two pages, MyCommentFragment then RepliesToMeFragment, in a ViewPager with a linked
 * TabLayout. doInitSubViews binds the two views, and doInitData builds the adapter and connects
 * the tabs, so binding must happen before data setup.
 */
package com.qualeno.messagecenter.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.messagecenter.MsgCenterResources;
import com.qualeno.messagecenter.sub.MyCommentFragment;
import com.qualeno.messagecenter.sub.RepliesToMeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评论回复界面
 */
@BindRouter(urls = "wscn://qualeno.com/mine/comments")
public class UserCommentReplyActivity extends BaseActivity {
    @BindView(MsgCenterResources.id.tabLayout)
    TabLayout tabLayout;
    @BindView(MsgCenterResources.id.viewPager)
    ViewPager viewPager;

    @Override
    public int doGetContentViewId() {
        return MsgCenterResources.layout.msg_center_activity_comment_reply;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // This screen sets no title bar text, unlike the other screens in this package.
        ButterKnife.bind(this);
    }

    @Override
    public void doInitData() {
        super.doInitData();

        // The fragment at each index takes the title at the same index in mTitles, so adding a
        // page means extending both.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new MyCommentFragment());
        mFragments.add(new RepliesToMeFragment());

        String[] mTitles = {"我的评论","回复我的"};
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        viewPager.setAdapter(baseFragmentAdapter);
        baseFragmentAdapter.configData(Arrays.asList(mTitles), mFragments);
        // Linking comes after the adapter is configured, so the TabLayout builds its tabs from the
        // two titled pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
