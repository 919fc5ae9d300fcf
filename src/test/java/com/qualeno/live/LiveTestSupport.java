/*
 * Helpers for the live screens' Robolectric tests. They set up the app through MainTestSupport,
 * host a fragment in ContainerActivity the way the app does, read the rows a list's adapter holds,
 * pump the main looper, and post news to the HTTP server that the wall.server system property
 * names. initApp must run before a fragment is opened, because the lists' headers draw through the
 * image pipeline. A call to publish is normally followed by waitFor, since the server's reply
 * reaches the screen on other threads.
 */
package com.qualeno.live;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.global.activity.ContainerActivity;
import com.qualeno.main.MainTestSupport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the live screens' tests share: the app context, a fragment in its container, waiting, publishing news. */
final class LiveTestSupport {

    private LiveTestSupport() {
    }

    static void initApp() {
        // list headers draw with the image pipeline
        MainTestSupport.initApp();
    }

    /** Opens the fragment the way the app shows one on its own: in ContainerActivity, then made visible. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T openFragment(Class<T> clazz, Bundle args) {
        // The caller's arguments go in first and CLASS_NAME is put after them, so an argument with
        // that name cannot replace the fragment class that ContainerActivity is asked to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra("CLASS_NAME", clazz.getName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // setup() resumes the activity; idling then runs whatever setup posted to the main thread
        // before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment the manager holds is taken as the one requested. The cast is
        // unchecked, so a fragment of another class fails only where the caller uses it as T.
        T fragment = (T) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    /** The rows a list shows (the app's adapter inside the load-more wrapper). */
    @SuppressWarnings("unchecked")
    static <D> List<D> rows(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A list with load-more wraps the app's adapter; unwrapping it lets both kinds of list be
        // read alike. Any other adapter, or none, fails at the cast or at getData below.
        if (adapter instanceof EndlessRecyclerAdapter) {
            adapter = ((EndlessRecyclerAdapter) adapter).getWrappedAdapter();
        }
        return ((BaseRecycleAdapter<D, ?>) adapter).getData();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // 400 rounds of 25 ms gives about 10 s. When the condition never holds it simply returns,
        // and the caller's assertion has to notice.
        MainTestSupport.waitFor(400, condition);
    }

    /** Publishes news on the stand-in server, as the newsroom would. */
    static String publish(String kind, String channel, String content) throws IOException {
        // Every parameter travels in the query string. Channel and content are URL-encoded as
        // UTF-8; kind goes in exactly as given.
        String query = "kind=" + kind + "&channel=" + URLEncoder.encode(channel, "UTF-8")
                + "&content=" + URLEncoder.encode(content, "UTF-8");
        // If wall.server is unset, the address begins with "null" and fails as a malformed URL,
        // which is an IOException.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("wall.server") + "/api/v1/live/publish?" + query).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Writing an empty body sends the request as a POST with no content.
            out.write(new byte[0]);
        }
        // Reading the reply completes the exchange. An HTTP error status makes getInputStream
        // throw IOException, which reaches the test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
