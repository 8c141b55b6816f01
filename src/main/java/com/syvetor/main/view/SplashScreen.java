package com.syvetor.main.view;

/**
 * The splash screen's state: whether it is on screen now. The splash page sets it as it shows and goes.
 */
public final class SplashScreen {

    private static volatile boolean showing;

    private SplashScreen() {
    }

    public static boolean isShowing() {
        return showing;
    }

    public static void setShowing(boolean showing) {
        SplashScreen.showing = showing;
    }
}
