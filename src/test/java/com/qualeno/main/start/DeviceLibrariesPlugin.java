/*
 * A Robolectric lifecycle plugin whose single hook runs before each test's application is set up.
 * It switches SoLoader to test mode, resets static flags so they do not carry over from the
 * previous test, and installs an uncaught-error handler when none exists.
 */
package com.qualeno.main.start;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before Robolectric creates the app: what a device has and Robolectric's host lacks. Its
 * application info names no native library folder, so SoLoader (Fresco's loader) runs in its
 * test mode; and a default handler for uncaught errors is set, as Android's runtime does, so that
 * the crash handler that Tinker installs on each boot has one to hand on to. Robolectric keeps a
 * class's static state from one test to the next, where a device starts a fresh process: ButterKnife's
 * click guard, left shut by a click whose looper never ran on, is opened again, and so is ARouter's
 * start.
 */
public class DeviceLibrariesPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        try {
            // DebouncingOnClickListener's private static field enabled is set true by reflection.
            // If the field is missing, setup stops with IllegalStateException.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // ARouter starts once a process: its start is opened again for the next test's application.
        try {
            // The public launcher and its internal class each keep their own static hasInit, and
            // both are set false so the next init runs in full. Both classes must be on the test
            // classpath, or setup fails.
            for (String launcher : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(launcher).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // An existing handler is kept; the one installed here only prints the stack trace.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
    }
}
