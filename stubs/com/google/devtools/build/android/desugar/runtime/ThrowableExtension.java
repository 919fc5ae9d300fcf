// Stand-in for the desugar runtime's ThrowableExtension (what D8/desugar put in place of
// Throwable methods on old Android versions).
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }

    public static void addSuppressed(Throwable t, Throwable suppressed) {
        t.addSuppressed(suppressed);
    }
}
