package com.syvetor.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;

/**
 * The launcher: hosts the main fragment that the main business service hands out.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
