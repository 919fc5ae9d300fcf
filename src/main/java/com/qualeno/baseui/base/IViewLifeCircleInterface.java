package com.qualeno.baseui.base;

/** Lifecycle callbacks that a screen forwards to an attached helper. */
public interface IViewLifeCircleInterface {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();
}
