/*
 * Robolectric tests for the author page as seen by a guest: every test starts with the app
 * initialized and the user logged out. The page is opened from an author link whose last path
 * segment is the author id. It loads the profile and the article list separately, so each test
 * waits for the parts it reads. The tests then check the description, the fan count and the
 * article count, that the avatar opens the image gallery with the avatar's address, and that
 * following sends a guest to login without changing the button.
 */
package com.qualeno.author;

import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.author.main.AuthorMainActivity;
import com.qualeno.global.activity.ImagesGalleryActivity;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        MainTestSupport.initApp();
        // Logging out makes the follow button a guest action, which the last test relies on.
        LoginManager.getInstance().logout();
    }

    private AuthorMainActivity open(String userId) {
        // The author id becomes the last path segment of the link, and the link is resolved to the
        // page as it would be from outside the app.
        return openLink("https://qualeno.com/authors/" + userId, AuthorMainActivity.class);
    }

    @Test
    public void thePageShowsTheAuthorAndTheirArticles() {
        AuthorMainActivity activity = open("11");
        TextView desc = activity.findViewById(R.id.tv_desc);
        // the list is the pager's page, made once the pager has laid out its first fragment
        waitFor(() -> activity.findViewById(R.id.author_article_list) != null);
        RecyclerView articles = activity.findViewById(R.id.author_article_list);
        // Profile and article list arrive on their own, so the test waits until both the
        // description and at least one article row are present.
        waitFor(() -> desc.getText().length() > 0 && articles.getAdapter().getItemCount() > 0);

        assertEquals("李研究的财经专栏", desc.getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_fans_count)).getText().toString());
        // six of the feed's articles are by this author
        assertEquals(6, articles.getAdapter().getItemCount());
    }

    @Test
    public void theAvatarTapShowsItInTheImageGallery() {
        AuthorMainActivity activity = open("11");
        TextView desc = activity.findViewById(R.id.tv_desc);
        waitFor(() -> desc.getText().length() > 0);

        activity.findViewById(R.id.img_avatar).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagesGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery gets exactly one image: the avatar address built from the wall.server system
        // property and the author id.
        assertArrayEquals(new String[]{System.getProperty("wall.server") + "/img/authors/11.png"}, gallery.getStringArrayExtra("images"));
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
        // The label keeps its unfollowed text because the guest was sent to login instead of
        // following.
        assertEquals("关注", follow.getText().toString());
    }
}
