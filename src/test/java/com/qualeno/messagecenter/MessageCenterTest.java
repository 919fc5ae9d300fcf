/*
 * Opens the message centre through its route, with the stub server answering, once for a signed-in
 * user and once for a guest. Before each test the app is set up again and the user_info
 * preferences are cleared, so a sign-in from an earlier test never carries over. signIn runs the
 * account login task and blocks until its callback fires. openNotifications turns the pager to the
 * notifications page and returns that fragment's view, whose list or empty text the tests then
 * wait on.
 */
package com.qualeno.messagecenter;

import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.base.SharePrefUtils;

import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.messagecenter.main.MessageCenterActivity;
import com.qualeno.messagecenter.sub.NotificationFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The message centre, opened by its route: the notifications tab of a signed-in user and of a guest. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
        // commit writes synchronously, so the cleared session is in place before the test opens
        // any screen.
        SharePrefUtils.getSp("user_info").edit().clear().commit();
    }

    /** Logs a user in through the account login, which keeps the user id and token the requests send. */
    private static void signIn() {
        android.os.Bundle account = new android.os.Bundle();
        account.putString("userName", "13800000000");
        account.putString("password", "abc123");
        // The flag is set on success and on failure alike, so waitFor always returns; a refused
        // login then shows as failed assertions rather than a hang.
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        new com.qualeno.account.main.task.LoginTask(new com.qualeno.rpc.RpcCallback<com.qualeno.account.main.entity.AccountEntity>() {
            @Override
            public void onSuccess(com.qualeno.account.main.entity.AccountEntity data, boolean fromCache) {
                // Only the success path stores the account, whose user id and token the later
                // requests send.
                com.qualeno.account.main.Manager.LoginManager.getInstance().saveAccount("abc123", data);
                done.set(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                done.set(true);
            }
        }, account).start();
        waitFor(done::get);
    }

    /** The notifications tab's page, once its list has been asked for. */
    private View openNotifications() {
        MessageCenterActivity activity = openLink("wscn://qualeno.com/mine/messageCenter", MessageCenterActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // the pager lays out its pages on the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Searched by type rather than position, since the pager can also hold the fragments of
        // neighbouring pages.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotificationFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no notifications tab");
    }

    @Test
    public void aSignedInUserSeesTheNotifications() {
        signIn();
        View page = openNotifications();
        RecyclerView list = page.findViewById(R.id.msg_list);
        // The list fills only when the server answers, so this waits for the first row before
        // checking the exact count.
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.msg_list_empty).getVisibility());
    }

    @Test
    public void aGuestSeesNoNotifications() {
        View page = openNotifications();
        TextView empty = page.findViewById(R.id.msg_list_empty);
        // For a guest the empty text appearing marks the end of loading; the row count alone
        // cannot, as it stays at zero.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(0, ((RecyclerView) page.findViewById(R.id.msg_list)).getAdapter().getItemCount());
        assertEquals("暂无通知", empty.getText().toString());
    }
}
