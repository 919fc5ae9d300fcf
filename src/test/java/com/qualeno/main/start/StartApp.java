package com.qualeno.main.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import server.StubServer;

/**
 * The app's start here (build/start.sh): starts the stand-in server, boots the app in Robolectric
 * as a device would (the manifest's Application, then its launcher activity) and follows typed
 * commands on standard input, printing the screen after each one:
 * open ACTIVITY-CLASS|URL, click ID, type ID TEXT, back, show, shot FILE.png, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    public static void main(String[] args) throws Exception {
        System.out.println("server: " + StubServer.start());
        org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        show();
        settle(3500);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "open":
                        open(w[1]);
                        break;
                    case "click":
                        find(w[1]).performClick();
                        break;
                    case "type":
                        ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : "");
                        break;
                    case "back":
                        current().onBackPressed();
                        break;
                    case "shot":
                        shot(w[1]);
                        continue;
                    case "show":
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("commands: open, click, type, back, show, shot, quit");
                        continue;
                }
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle(1500);
            show();
        }
    }

    private void open(String what) throws Exception {
        Intent intent;
        if (what.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(what));
            com.pelviza.router.Router.open(current(), what);
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                intent = started;
            }
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(what));
        }
        start(intent);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            screens.peek().pause();
        }
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private Activity current() {
        return screens.peek().get();
    }

    /** Lets the app's threads and main looper run, following the screens it opens and closes. */
    private void settle(long millis) throws Exception {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !screens.isEmpty()) {
                next = Shadows.shadowOf(current()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                start(next);
            }
            while (screens.size() > 1 && current().isFinishing()) {
                Activity done = screens.pop().pause().stop().destroy().get();
                // the screen beneath gets the result it asked for, then comes back to the front
                try {
                    Shadows.shadowOf(current()).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(),
                            Shadows.shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was not started for a result
                }
                screens.peek().resume();
            }
        }
    }

    /** The first shown view of the id (rows of a list repeat ids; hidden views and tabs are passed over). */
    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : shown(a.getWindow().getDecorView(), id);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (v == null && id != 0 && dialog != null && dialog.isShowing()) {
            // a button of the dialog the screen shows (e.g. a confirmation)
            v = dialog.findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    private void show() {
        Activity a = current();
        System.out.println("== " + a.getClass().getName());
        print(a.getWindow().getDecorView(), "");
        System.out.flush();
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = v.getId() > 0 ? idName(v) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
        if (name != null || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + (name != null ? " #" + name : "")
                    + (text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void shot(String file) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
