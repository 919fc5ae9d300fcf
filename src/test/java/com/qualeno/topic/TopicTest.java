/*
 * Opens topic pages through their route url against StubServer and checks the title and the row
 * count the screen shows. The topic is loaded in the background, so each test first waits until
 * the title is filled or hidden. Each test then unwraps the endless adapter so that only the
 * wrapped adapter's rows are counted. The second test feeds showTopic a topic built by hand,
 * replacing what the server sent.
 */
package com.qualeno.topic;

import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.topic.main.TopicActivity;
import com.qualeno.topic.main.model.TopicEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A topic page, opened by its route url as a collected topic's row opens it. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; its base url is not used here.
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
    }

    private TopicActivity open(String id) {
        // The id goes straight into the path, so "99" asks for a topic the server doesn't have.
        return openLink("wscn://qualeno.com/topics/" + id, TopicActivity.class);
    }

    @Test
    public void aTopicShowsItsTitleSummaryAndGroups() {
        TopicActivity activity = open("1");
        TextView title = activity.findViewById(R.id.titleTv);
        // The title stays empty until the answer arrives, so text in it marks the load as done.
        waitFor(() -> title.getText().length() > 0);

        assertEquals("美联储政策专题", title.getText().toString());
        RecyclerView.Adapter groups = ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter();
        // The list may be wrapped in EndlessRecyclerAdapter; unwrapping counts the wrapped
        // adapter's rows alone.
        if (groups instanceof EndlessRecyclerAdapter) {
            groups = ((EndlessRecyclerAdapter) groups).getWrappedAdapter();
        }
        // the topic's summary row, then its two groups, each opened on its two articles
        assertEquals(7, groups.getItemCount());
    }

    @Test
    public void aTopicWithoutGroupsShowsItsSummaryOnly() {
        TopicActivity activity = open("1");
        TextView title = activity.findViewById(R.id.titleTv);
        waitFor(() -> title.getText().length() > 0);
        // an answer that sends the topic without its groups
        TopicEntity topic = new TopicEntity();
        topic.title = "原油市场专题";
        topic.content = "追踪原油供给";
        topic.image_uri = "";
        // Called after the server's topic has shown, so it replaces that topic; no groups are set
        // on it.
        activity.showTopic(topic);

        assertEquals("原油市场专题", title.getText().toString());
        RecyclerView.Adapter groups = ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter();
        if (groups instanceof EndlessRecyclerAdapter) {
            groups = ((EndlessRecyclerAdapter) groups).getWrappedAdapter();
        }
        // One row, the summary alone, against 7 with groups: 1 summary plus 2 groups of 1 header
        // and 2 articles each.
        assertEquals(1, groups.getItemCount());
    }

    @Test
    public void anUnknownTopicShowsTheLoadError() {
        TopicActivity activity = open("99");
        TextView title = activity.findViewById(R.id.titleTv);
        // The load of topic 99 fails and the title is hidden, so the wait is on that rather than
        // on text.
        waitFor(() -> !title.isShown());

        assertFalse(title.isShown());
        // The title never received any text.
        assertEquals("", title.getText().toString());
    }
}
