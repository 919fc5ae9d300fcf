/*
 * Hosts three pages, CommentReplyFragment, LikeInsightFragment and NotificationFragment, in a
 * ViewPager linked to a TabLayout. doInitData builds the adapter, links the tabs, and gives each
 * tab a custom view whose dot view is kept in tabPointViews. It then registers a page listener.
 * Selecting a page hides that tab's dot and reports the tab's title through EventTracker. Results
 * returned to the activity are passed on to its fragments.
 */
package com.qualeno.messagecenter.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.messagecenter.MsgCenterResources;
import com.qualeno.messagecenter.sub.CommentReplyFragment;
import com.qualeno.messagecenter.sub.LikeInsightFragment;
import com.qualeno.messagecenter.sub.NotificationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @pattern 消息界面
 */
@BindRouter(urls = "wscn://qualeno.com/mine/messageCenter")
public class MessageCenterActivity extends BaseActivity {
    @BindView(MsgCenterResources.id.tabLayout)
    TabLayout tabLayout;
    @BindView(MsgCenterResources.id.viewPager)
    ViewPager viewPager;
    @BindView(MsgCenterResources.id.titlebar)
    TitleBar toolbar;

    /**
     * Holds one dot view per tab, in tab order. It is filled only by createTabView, so entry i is
     * the dot of tab i.
     */
    private List<View> tabPointViews;

    @Override
    public int doGetContentViewId() {
        return MsgCenterResources.layout.msg_center_activity_main;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);
        toolbar.setTitle("消息中心");
    }

    @Override
    public void doInitData() {
        super.doInitData();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommentReplyFragment());
        fragments.add(new LikeInsightFragment());
        fragments.add(new NotificationFragment());

        String[] titles = {"评论/回复", "赞/有见识", "通知"};
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.configData(Arrays.asList(titles), fragments);

        // The tabs are built from the pager's adapter, so the adapter is attached and configured
        // first. The loop below then sees one tab per page, three here.
        tabLayout.setupWithViewPager(viewPager);

        // The list must exist before createTabView runs, since each call appends to it.
        tabPointViews = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(createTabView(tabLayout));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager calls this only when the page changes, so the starting page 0 keeps
                // its dot and logs nothing until it is selected again. Only false is passed here,
                // so selection always hides the dot.
                updateTabPoint(position,false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    private View createTabView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the TabLayout to get its layout params but not attached, since
        // setCustomView places the view in the tab.
        View view = inflater.inflate(MsgCenterResources.layout.msg_center_view_tab, parent, false);
        tabPointViews.add(view.findViewById(MsgCenterResources.id.msgPoint));
        return view;
    }

    /**
     * position indexes tabPointViews, so it must be below the tab count or get throws. The switch
     * maps the same positions to the tab titles, and any other position logs an empty name. For
     * example, position 1 hides the second dot and logs "notifications_counts" with "Tabs" and
     * "赞/有见识".
     */
    private void updateTabPoint(int position, boolean show) {
        if (show) {
            tabPointViews.get(position).setVisibility(View.VISIBLE);
        } else {
            tabPointViews.get(position).setVisibility(View.GONE);
        }
        String name ="";
        switch (position){
            case 0:
                name ="评论/回复";
                break;
            case 1:
                name ="赞/有见识";
                break;
            case 2:
                name ="通知";
                break;
        }
        EventTracker.onEvent(this, "notifications_counts","Tabs",name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to every fragment the manager holds so a page can receive results of
        // activities it started. The null check skips empty slots the manager's list may contain.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
