package com.syvetor.main;

import android.app.Application;

/**
 * The program's start: sets the application holders the code reads and runs the start-up chain.
 */
public class DramaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
