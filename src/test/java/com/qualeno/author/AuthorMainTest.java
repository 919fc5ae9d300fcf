package com.qualeno.author;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;
import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.author.main.AuthorMainActivity;
import com.qualeno.imageloader.ImageLoaderInitializer;
import com.qualeno.main.R;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** An author's page, opened by the author's link: who they are, their articles, following them. */
@RunWith(RobolectricTestRunner.class)
public class AuthorMainTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        // the image pipeline that the app's Application starts (no native libraries here)
        ImageLoaderInitializer.init(RuntimeEnvironment.getApplication(), null);
        LoginManager.getInstance().logout();
    }

    private AuthorMainActivity open(String userId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(from, "https://qualeno.com/authors/" + userId));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(AuthorMainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AuthorMainActivity.class, started).setup().visible().get();
    }

    @Test
    public void thePageShowsTheAuthorAndTheirArticles() {
        AuthorMainActivity activity = open("11");
        TextView desc = activity.findViewById(R.id.tv_desc);
        RecyclerView articles = activity.findViewById(R.id.author_article_list);
        waitFor(() -> desc.getText().length() > 0 && articles.getAdapter().getItemCount() > 0);

        assertEquals("李研究的财经专栏", desc.getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_fans_count)).getText().toString());
        // six of the feed's articles are by this author
        assertEquals(6, articles.getAdapter().getItemCount());
    }

    @Test
    public void followingAsksAGuestToLogIn() {
        AuthorMainActivity activity = open("11");
        TextView follow = activity.findViewById(R.id.tv_follow);
        waitFor(() -> follow.getText().length() > 0);

        follow.performClick();
        // the click handler takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("关注", follow.getText().toString());
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
