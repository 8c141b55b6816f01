/*
 * Hosts the home fragment that the registered main business service loads for its home route. It
 * forwards create, resume, new intent, activity result, state save and destroy to that service.
 * Without a registered service, the screen keeps its empty layout and every forward is skipped.
 * Back presses go to the home fragment first when it is a BaseFragment.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;

import unnamed.RouteInfo;

/**
 * The launcher: hosts the main fragment that the main business service hands out and tells the
 * service about its lifecycle.
 */
public class MainActivity extends FragmentActivity {

    private static final String TAG = "MainActivity";
    private static final String MAIN_FRAGMENT_TAG = "main";

    @Nullable
    private IMainBusinessService business;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        business = ComponentManager.getInstance().find(IMainBusinessService.class);
        // Returning here leaves business null, and each later callback checks for that.
        if (business == null) {
            Log.w(TAG, "no main business service registered");
            return;
        }
        business.onMainActivityCreated(this);
        // After a recreation the fragment manager restores the tagged fragment itself, so the
        // fragment is loaded only on a fresh start.
        if (savedInstanceState == null) {
            loadMainFragment();
        }
    }

    private void loadMainFragment() {
        RouteInfo route = new RouteInfo();
        route.path = business.getHomeRoute();
        try {
            business.loadFragment(this, route, fragment -> {
                // The callback can arrive after the activity is finishing or has saved its state.
                // A transaction then would be lost or refused, so it is dropped.
                if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
                    return;
                }
                // The fixed tag is how onBackPressed finds this fragment again.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_container, fragment, MAIN_FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            });
        } catch (RuntimeException e) {
            // the main fragment's route cannot be built (its path is an erased string)
            Log.w(TAG, "main fragment not loaded", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (business != null) {
            business.onMainActivityResumed(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (business != null) {
            business.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (business != null) {
            business.onMainActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (business != null) {
            business.onSaveInstanceState(this, outState);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment main = getSupportFragmentManager().findFragmentByTag(MAIN_FRAGMENT_TAG);
        // The fragment takes the press by returning true. Any other fragment type, or no fragment,
        // leaves the press to the activity.
        if (main instanceof BaseFragment && ((BaseFragment) main).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The service learns of the destroy before the activity's own teardown runs.
        if (business != null) {
            business.onMainActivityDestroyed(this);
        }
        super.onDestroy();
    }
}
