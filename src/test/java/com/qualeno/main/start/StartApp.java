/*
 * An interactive driver that boots the app inside a Robolectric test and lets a person use it
 * through text. main starts StubServer and runs this class through JUnitCore, so the runner builds
 * the app's sandbox before run is called. run boots the app, then reads one command per line,
 * applies it, lets the app run through settle and prints the screen again. The screen stack is a
 * deque of ActivityControllers: start and close drive each controller through Android's lifecycle
 * order, and settle turns the intents the top screen starts, and the screens that finish, into
 * pushes and pops. The exit code reports whether the run failed.
 */
package com.qualeno.main.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;


import server.StubServer;

/**
 * The app's start here (build/start.sh): starts the stand-in server, boots the app in Robolectric
 * as a device would (the manifest's Application, then its launcher activity) and follows typed
 * commands on standard input, printing the screen after each one:
 * open ACTIVITY-CLASS|URL, click ID [N]|TEXT, type ID TEXT, enter ID, scroll ID [N], pick FILE,
 * back, show, shot FILE.png, quit. Screens live as on a device: the covered one is paused and
 * stopped, and when the top one finishes the one beneath gets its result and is resumed. The
 * showing dialogs, pop-up window and latest toast are printed after the screen; click, type and
 * enter reach the one on top first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** A screen of the stack and the request code that its opener started it with (-1: none). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * Below 0 when the screen was started without a request; close then delivers no result to
         * the screen beneath it.
         */
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /**
     * The head is the top of the stack: push, peek and pop work there, and iteration goes from the
     * top down. After boot the stack is emptied only by quit, since close runs only while two or
     * more screens are held.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    /** A request that no screen of the app answers (the system's image picker), and who asked. */
    private ShadowActivity.IntentForResult asked;
    /**
     * settle sets both when the top screen asks for a result that no activity resolves. pick
     * clears the request and rejects it if the asker has left the stack.
     */
    private Screen asker;
    /**
     * How many toasts have been printed so far; screen prints the latest toast only when
     * ShadowToast's count has grown past this.
     */
    private int toastsShown;

    public static void main(String[] args) throws Exception {
        // The server is started before JUnit, so the app can reach it while booting; the value
        // start returns is printed.
        System.out.println("server: " + StubServer.start());
        // Running the class through JUnitCore lets RobolectricTestRunner build the sandbox and
        // application that run works in.
        org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 when the run passed and 1 otherwise; failures' stack traces go to
        // standard error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        boot();
        System.out.print(screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // The loop ends at end of input or at a line that reads quit once trimmed.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                command(line);
            } catch (Exception e) {
                // A failing command is reported after a leading '!' and the loop goes on; the
                // screen is printed either way.
                System.out.println("! " + e);
            }
            System.out.print(screen());
            System.out.flush();
        }
        // Every screen is torn down before the test returns.
        quit();
    }

    /**
     * Opens the launcher activity and follows the app to its first screen, printing the splash on
     * the way. The device's external storage is mounted, and the user has accepted the system's
     * dialog for each permission that the manifest declares.
     */
    void boot() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // requestedPermissions comes from the app's own package info, so every permission the
        // manifest asks for is granted in one call.
        String[] declared = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(declared);
        // The launcher intent is the one the package manager resolves for the package, started
        // with no request code.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch, -1);
        System.out.print(screen());
        // The condition never holds, so this always runs the full 3.5 s: 35 rounds in which splash
        // timers fire and the screens they open are followed.
        settle(3500, () -> false);
    }

    /** Follows one typed command, then lets the app run on for a moment. */
    void command(String line) throws Exception {
        // Only the command word is split off (limit 2), so a text argument keeps its inner spaces.
        // With no argument, arg is the empty string.
        String[] w = line.trim().split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "open":
                open(arg);
                break;
            case "click":
                click(find(arg));
                break;
            case "type":
                // The first word names the field and the rest is the text; with no text the field
                // is cleared. A view that is not an EditText makes the cast throw, and run reports
                // it.
                String[] field = arg.split("\\s+", 2);
                ((EditText) find(field[0])).setText(field.length > 1 ? field[1] : "");
                break;
            case "enter":
                enter((TextView) find(arg));
                break;
            case "scroll":
                scroll(find(arg));
                break;
            case "pick":
                pick(new File(arg));
                break;
            case "back":
                back();
                break;
            case "shot":
                // shot only draws and saves, so it returns before settle and the screen is
                // reprinted unchanged.
                shot(arg);
                return;
            case "show":
                // show changes nothing; the settle below lets the app run on before the reprint.
                break;
            default:
                throw new IllegalArgumentException("commands: open, click, type, enter, scroll, pick, back, show, shot, quit");
        }
        // 15 rounds of 100 ms for whatever the command set off.
        settle(1500, () -> false);
    }

    private void open(String what) throws Exception {
        // Without a scheme the argument is a fully qualified activity class. With one, it goes to
        // the router with the current screen as opener, and the next settle pushes the screen the
        // router starts.
        if (!what.contains("://")) {
            start(new Intent(RuntimeEnvironment.getApplication(), Class.forName(what)), -1);
        } else if (!com.pelviza.router.Router.open(current(), what)) {
            throw new IllegalArgumentException("no screen for " + what);
        }
    }

    /** Opens the screen over the current one, which is paused before and stopped after, as Android does. */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) throws Exception {
        // The intent must name its component; settle resolves implicit intents before calling
        // this.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Screen covered = screens.peek();
        if (covered != null) {
            // The covered screen is paused before the new one is built and stopped only after
            // setup() has created, started and resumed the new one, which is Android's order for
            // these calls.
            covered.controller.pause();
        }
        screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
        if (covered != null) {
            covered.controller.stop();
        }
    }

    /** Closes the finished top screen: the one beneath restarts, gets its result and is resumed. */
    private void close() {
        // Called only while at least two screens are held, so under is never null.
        Screen top = screens.pop();
        Screen under = screens.peek();
        top.controller.pause();
        // The screen beneath restarts and receives the result before it resumes, which is where
        // Android delivers onActivityResult.
        under.controller.restart();
        // The result code and data are those the finished screen set with setResult; with a
        // request code below 0 nothing is delivered.
        if (top.requestCode >= 0) {
            ShadowActivity result = Shadows.shadowOf(top.controller.get());
            Shadows.shadowOf(under.controller.get()).callOnActivityResult(top.requestCode, result.getResultCode(), result.getResultIntent());
        }
        under.controller.resume();
        // The finished screen is stopped and destroyed last, after the one beneath has resumed.
        top.controller.stop().destroy();
    }

    /** Closes every screen, the top one first, as leaving the app does. */
    void quit() {
        // Only the first screen popped is paused and stopped. The ones beneath were stopped when
        // they were covered, so they are only destroyed.
        for (boolean top = true; !screens.isEmpty(); top = false) {
            ActivityController<? extends Activity> screen = screens.pop().controller;
            (top ? screen.pause().stop() : screen).destroy();
        }
    }

    Activity current() {
        // The top screen; this throws on an empty stack, which happens only after quit.
        return screens.peek().controller.get();
    }

    /** Lets the app's threads and main looper run, following the screens it opens and closes, for the time or until the condition holds. */
    void settle(long millis, BooleanSupplier until) throws Exception {
        // Each round sleeps 100 ms of real time so background threads can answer, then advances
        // the main looper's clock by 100 ms so delayed posts run. settle(1500, ...) therefore
        // gives 15 rounds and 1.5 s of looper time.
        for (long waited = 0; waited < millis && !until.getAsBoolean(); waited += 100) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only one started intent is taken per round, and a second waits for the next round. A
            // request code below 0 marks a start that asks for no result.
            ShadowActivity.IntentForResult next = Shadows.shadowOf(current()).getNextStartedActivityForResult();
            // An explicit component is used as it is. An implicit intent is resolved through the
            // package manager, and null means no activity resolves it.
            ComponentName screen = next == null ? null : next.intent.getComponent() != null ? next.intent.getComponent()
                    : next.intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            if (screen != null) {
                start(new Intent(next.intent).setComponent(screen), next.requestCode);
            } else if (next != null && next.requestCode >= 0) {
                // An unresolved request for a result is kept for pick; an unresolved plain start
                // is dropped.
                asked = next;
                asker = screens.peek();
                System.out.println("(asks the system: " + next.intent + ")");
            }
            // Finishing screens are closed from the top down. The bottom screen is never closed,
            // so a finishing last screen stays current.
            while (screens.size() > 1 && current().isFinishing()) {
                close();
            }
            // Covered screens that finished are removed and destroyed. They were already stopped,
            // so destroy alone ends them, and the iterator's remove keeps the walk valid.
            for (Iterator<Screen> i = screens.iterator(); i.hasNext(); ) {
                Screen s = i.next();
                if (s != screens.peek() && s.controller.get().isFinishing()) {
                    i.remove();
                    s.controller.destroy();
                }
            }
        }
    }

    /** The showing windows of the current screen, bottom first: its own, its dialogs, its pop-up window. */
    private List<View> windows() {
        // The order of the list matters. find and back look at the last window first, and screen
        // prints the first one as the screen itself.
        Activity a = current();
        List<View> windows = new ArrayList<>();
        windows.add(a.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog counts only while it is showing and when its context unwraps to this
            // activity.
            if (d.isShowing() && activityOf(d.getContext()) == a) {
                // Removing before adding keeps a dialog listed once, at its latest place, even if
                // it was shown more than once.
                windows.remove(d.getWindow().getDecorView());
                windows.add(d.getWindow().getDecorView());
            }
        }
        // Only the latest pop-up window is considered. One whose content has no activity context
        // is shown with whichever screen is current.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Activity owner = popup == null || popup.getContentView() == null ? null : activityOf(popup.getContentView().getContext());
        if (popup != null && popup.isShowing() && (owner == null || owner == a)) {
            View root = popup.getContentView().getRootView();
            if (root.getParent() == null) {
                // Robolectric shows a pop-up without a window: it is given one, so that it is laid out
                WindowManager.LayoutParams p = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
                // A width or height of 0 from the pop-up means none was set, so wrap content is
                // used.
                p.width = popup.getWidth() != 0 ? popup.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
                p.height = popup.getHeight() != 0 ? popup.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
                a.getWindowManager().addView(root, p);
                // Idling lets the newly attached view lay out before it is searched or printed.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            windows.add(root);
        }
        return windows;
    }

    private static Activity activityOf(Context context) {
        // Unwraps ContextWrapper layers, such as a dialog's themed context, until an Activity is
        // reached. A chain that ends in any other context gives null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The shown view named by the command, on the top window first: "ID" or "ID N" (the N-th with
     * that id, from 0, in the order shown), else "TEXT" or "TEXT N" (a view showing that text).
     */
    private View find(String what) {
        // Matches a name followed by whitespace and a number. For example, "title 2" gives the
        // name title and the index 2.
        Matcher counted = Pattern.compile("(.+?)\\s+(\\d+)").matcher(what);
        List<View> windows = windows();
        // Windows are searched from the top down, and the first window holding enough matches
        // wins.
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<View> found = shown(windows.get(w), what);
            int index = 0;
            // The whole string is tried as a name first, so text that itself ends in a number
            // still matches literally; only when that finds nothing is the trailing number read as
            // an index. With "title 2" and only two matches in the top window, index 2 is out of
            // range and the search moves to the window beneath.
            if (found.isEmpty() && counted.matches()) {
                found = shown(windows.get(w), counted.group(1));
                index = Integer.parseInt(counted.group(2));
            }
            if (index < found.size()) {
                return found.get(index);
            }
        }
        throw new IllegalArgumentException("no view " + what + " on " + current().getClass().getSimpleName());
    }

    /** The shown views with the id name (the app's or Android's), else those showing the text, else images of that word. */
    private static List<View> shown(View root, String name) {
        // An id name in the app's package is preferred, then one of Android's; getIdentifier gives
        // 0 when the name is no id.
        int app = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        int id = app != 0 ? app : root.getResources().getIdentifier(name, "id", "android");
        String text = name.replaceAll("\\s+", " ");
        List<View> found = new ArrayList<>();
        // When the name is an id, only views with that id count and there is no fallback to text.
        // Otherwise, text views match when their trimmed text, with whitespace collapsed, equals
        // the name.
        collect(root, v -> id != 0 ? v.getId() == id
                : v instanceof TextView && word(v).replaceAll("\\s+", " ").equals(text), found);
        // Views that are not text views are matched by content description only when no text view
        // matched.
        if (found.isEmpty() && id == 0) {
            collect(root, v -> !(v instanceof TextView) && word(v).replaceAll("\\s+", " ").equals(text), found);
        }
        return found;
    }

    /** The word a view shows: a text view's text, an image's content description. */
    private static String word(View v) {
        // A null text or description gives an empty string, which never equals a non-empty name.
        CharSequence word = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        return word == null ? "" : word.toString().trim();
    }

    private static void collect(View v, Predicate<View> match, List<View> found) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is matched or
        // collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(v)) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), match, found);
        }
    }

    /** A tap: the view or its nearest clickable parent is clicked; a row of a list, through the list's item click. */
    private static void click(View view) {
        // Walks from the view up to the root, testing each view before its parent.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            ViewParent parent = v.getParent();
            // A clickable view, or one with a listener, is clicked even inside a list, so a row's
            // own click handling wins over the list's item click.
            if (v.isClickable() || v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            // Otherwise, when the view is a row of an AdapterView, the list's item click receives
            // the row's position and id.
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Reached when nothing from the view up to the root can take the click.
        throw new IllegalArgumentException("nothing to click at " + view);
    }

    /** The keyboard's action key: the field's own action (imeOptions), as the keyboard sends it. */
    private static void enter(TextView field) {
        // Only the action bits of imeOptions count, so actionSearch combined with flags still
        // gives IME_ACTION_SEARCH. A field with no action set is sent IME_ACTION_DONE.
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action != EditorInfo.IME_ACTION_UNSPECIFIED ? action : EditorInfo.IME_ACTION_DONE);
    }

    /** Scrolls the list (the view, the first list inside it or the page it lies in) to its end, as a finger would. */
    private static void scroll(View view) {
        List<View> lists = new ArrayList<>();
        collect(view, v -> v.canScrollVertically(1) || v instanceof AbsListView || v instanceof android.support.v7.widget.RecyclerView, lists);
        // Candidates are collected in pre-order, so the view itself comes first if it scrolls or
        // is a list. The climb below runs only when nothing inside matched; if no ancestor scrolls
        // either, the view itself is dragged.
        View list = lists.isEmpty() ? view : lists.get(0);
        // a view with no list inside scrolls the page it lies in (a ScrollView without an id)
        for (View p = view; lists.isEmpty() && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.canScrollVertically(1)) {
                list = p;
                break;
            }
        }
        // the first drag is made even on a list too short to scroll: a collapsing header above it gives way
        for (int i = 0; i < 100 && (i == 0 || list.canScrollVertically(1)); i++) {
            // At most 100 drags of one list height each. After the first drag, they stop as soon
            // as the list cannot scroll further down.
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(list.getHeight());
            } else {
                // as a drag does: a scrolling parent (a collapsing header) takes its part first
                int[] consumed = new int[2];
                list.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                // The nested pre-scroll lets a scrolling parent take its share. With a height of
                // 800 and a header taking 300, consumed[1] is 300 and the list itself scrolls the
                // remaining 500.
                list.dispatchNestedPreScroll(0, list.getHeight(), consumed, null);
                list.scrollBy(0, list.getHeight() - consumed[1]);
                list.stopNestedScroll();
            }
            // Idling after each drag lets layout and load-more callbacks run before the next
            // check.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Answers the pending request for an image with the file, as the device's gallery would; one
     * that names its output (the camera's or the cropper's) gets the file written there.
     */
    private void pick(File file) throws Exception {
        // Fails when nothing is pending, or when the screen that asked is no longer on the stack.
        if (asked == null || !screens.contains(asker)) {
            throw new IllegalStateException("no screen asks for an image");
        }
        Screen screen = asker;
        int requestCode = asked.requestCode;
        // The file is copied only to a file: output uri, and a content uri is left alone. Either
        // way, the result data is the picked file's uri.
        Uri output = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (output != null && "file".equals(output.getScheme())) {
            java.nio.file.Files.copy(file.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // Cleared before delivery, so a request is answered only once.
        asked = null;
        // The asker is paused, given the result, then resumed, as when returning from another app.
        screen.controller.pause();
        Shadows.shadowOf(screen.controller.get()).callOnActivityResult(requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
        screen.controller.resume();
    }

    /** The back key, to the top window: a dialog or pop-up is closed, a screen goes back. */
    private void back() {
        List<View> windows = windows();
        // With only the screen's own window showing, the back press goes to the activity; if that
        // finishes it, the following settle closes it.
        if (windows.size() == 1) {
            current().onBackPressed();
            return;
        }
        View top = windows.get(windows.size() - 1);
        // Down then up, as a key press arrives; the dialog or pop-up handles the key in its own
        // window.
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The screen as printed: each shown view's class, id and text, then its dialogs, pop-up window and a new toast. */
    String screen() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getName() + "\n");
        List<View> windows = windows();
        for (View w : windows) {
            // Every window after the screen's own gets a separator: pop-up when its class is
            // PopupWindow's or nested in it, dialog otherwise.
            if (w != windows.get(0)) {
                out.append(w.getClass().getName().startsWith(PopupWindow.class.getName()) ? "-- pop-up\n" : "-- dialog\n");
            }
            print(w, "", out);
        }
        // Each toast is printed once, only when ShadowToast's count has grown since the last
        // print.
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            out.append("-- toast").append(text != null ? " \"" + text + "\"" : "").append("\n");
            // A toast without text is printed from its custom view.
            if (text == null && toast.getView() != null) {
                print(toast.getView(), "", out);
            }
        }
        return out.toString();
    }

    private static void print(View v, String indent, StringBuilder out) {
        // Subtrees that are not VISIBLE are left out, as they are in find.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are named, since NO_ID is -1. An id with no resource entry gives null,
        // and the view prints without a name.
        String name = v.getId() > 0 ? idName(v) : null;
        String text = word(v);
        // A view with neither an id name nor a word prints no line, but its children still print,
        // one level deeper.
        if (name != null || !text.isEmpty()) {
            out.append(indent).append(v.getClass().getSimpleName()).append(name != null ? " #" + name : "")
                    .append(text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"").append("\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String idName(View v) {
        try {
            // getResourceEntryName throws for an id with no resource entry; the catch turns that
            // into no name.
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void shot(String file) throws Exception {
        View root = current().getWindow().getDecorView();
        // The bitmap is at least 1×1, because createBitmap rejects a zero size when the window has
        // not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // a first frame starts the images' fade-in (Fresco's, 400 ms), which the second shows done
        root.draw(new Canvas(bitmap));
        // Advancing the looper 500 ms lets the 400 ms fade finish, and the bitmap is cleared to
        // transparent before the second draw.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
