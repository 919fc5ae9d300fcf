/*
 * Holds app-wide constants only; the private constructor keeps the class from being instantiated.
 */
package com.fenlafen.global;

/**
 * Settings shared by the article and live detail screens.
 */
public class InitApplication {
    /** The web view text sizes of the four font choices (small, middle, large, largest). */
    public static final int[] arrayFont = {14, 16, 18, 20};

    private InitApplication() {
    }
}
