package com.qualeno.main.start;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before Robolectric creates the app: what a device has and Robolectric's host lacks. Its
 * application info names no native library folder, so SoLoader (Fresco's loader) runs in its
 * test mode; and a default handler for uncaught errors is set, as Android's runtime does, so that
 * the crash handler that Tinker installs on each boot has one to hand on to.
 */
public class DeviceLibrariesPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
    }
}
