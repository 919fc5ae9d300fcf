/*
 * Tests for ContainerActivity, which shows any fragment class named in its start intent.
 * NoteFragment shows its "note" argument as text, so a test can see that the arguments arrived.
 * The tests cover start with a title and arguments, recreation without a doubled fragment, and the
 * empty-data toast or an empty container for missing extras or an unknown class name. Before each
 * test the context manager is given the application, as the screens read it from there.
 */
package com.qualeno.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.global.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    /** A screen shown by name, as ContainerActivity.start shows any fragment class. */
    public static class NoteFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(getContext());
            // getArguments is used directly, so this fragment must be started with arguments
            // carrying "note".
            text.setText(getArguments().getString("note"));
            return text;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // what the app's start does (WallApplicationLike): the screens read the application from it
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheNamedFragmentWithItsTitleAndArguments() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("title", "策略");
        args.putString("note", "hello");
        ContainerActivity.start(from, NoteFragment.class, args);
        // start only fires an intent from the source activity; the test captures it from that
        // activity's shadow and builds the real screen from it.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();

        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();

        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof NoteFragment);
        assertEquals("hello", ((TextView) shown.getView()).getText().toString());
        // The title bar shows the "title" argument; titleBar is read directly because the test
        // shares the activity's package.
        assertEquals("策略", screen.titleBar.getTitle().toString());
    }

    @Test
    public void aRecreatedScreenKeepsOneFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("CLASS_NAME", NoteFragment.class.getName()).putExtra("note", "hello");
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, intent).setup();

        // recreate destroys and rebuilds the activity from its saved state. If the fragment were
        // added again on top of the restored one, the container would hold two views.
        ContainerActivity screen = controller.recreate().get();

        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void withoutExtrasOrWithABadClassNameNothingIsShown() {
        ContainerActivity empty = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        // With no extras at all, the screen must show this toast and add no fragment.
        assertEquals("empty data!", ShadowToast.getTextOfLatestToast());
        assertNull(empty.getSupportFragmentManager().findFragmentById(R.id.container));

        // A class name that cannot be resolved must also leave the container empty rather than end
        // the screen with an error.
        Intent bad = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("CLASS_NAME", "no.such.Fragment");
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, bad).setup().get();
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
