/*
 * Counts started activities from the main-thread lifecycle callbacks and starts or releases the
 * quote connection when the count leaves or reaches zero.
 */
package cn.brirevio.artist.data.tcp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.brirevio.artist.tcp.SocketThreadManager;
import cn.brirevio.artist.tcp.TCPClient;

/**
 * Keeps the quote connection up while the app is in the foreground: its threads start (and
 * connect) when the first activity starts, and the connection is released when the last one
 * stops.
 */
public class TcpListenerCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities started and not yet stopped; 0 means the app is in the background.
     */
    private int startedCount;
    /**
     * True after a release, so the next start reconnects instead of only checking the threads.
     */
    private boolean released;
    /**
     * One thread runs destroy and reconnect in the order they were queued, so a reconnect never
     * runs before an earlier destroy, and neither blocks the main thread.
     */
    private final ExecutorService quoteExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the 0 to 1 step acts. Example: A starts (0 to 1, acts), B starts (1 to 2), A stops
        // (2 to 1), B stops (1 to 0, releases), C starts (0 to 1, reconnects).
        if (startedCount++ == 0) {
            // Set only by a stop, so the very first start of the process goes to checkThread.
            if (released) {
                released = false;
                quoteExecutor.execute(() -> {
                    TCPClient.getInstance().reConectAfterDestory();
                    TCPClient.getInstance().restoreTcpClient();
                });
            } else {
                SocketThreadManager.getInstance().checkThread();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is checked before decrementing so an unmatched stop cannot push it below zero.
        if (startedCount > 0 && --startedCount == 0) {
            released = true;
            quoteExecutor.execute(() -> TCPClient.getInstance().destroyTcpClient());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
