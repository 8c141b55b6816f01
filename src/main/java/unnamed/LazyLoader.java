/*
 * Defers work for a fragment until its view exists and it is visible to the user. onLazyLoad runs
 * on each visible hint after the view is created, onFirstLoad runs once, and onInvisible runs on
 * each hidden hint. The host fragment must forward onViewCreated and hint changes itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 加载策略
 *
 */
public abstract class LazyLoader {
    public Boolean isViewCreated = false;
    private Boolean isVisible = false;
    public Boolean isFirstLoad = true;

    private Fragment fragment;

    public LazyLoader(Fragment fragment) {

        this.fragment = fragment;
    }

    private void loadDataIfNeeded() {

        if (isViewCreated && isVisible && isFirstLoad) {

            onFirstLoad();
            isFirstLoad = false;
        }
    }

    public abstract void onFirstLoad();

    public abstract void onLazyLoad();

    public abstract void onInvisible();

    /**
     * Re-applies a true hint so the fragment's setUserVisibleHint handling runs again; a false
     * hint is left as it is.
     */
    public void ensureUserVisibleHint() {

        if (fragment.getUserVisibleHint()) {

            fragment.setUserVisibleHint(true);
        }
    }

    /**
     * This does not trigger loading, so an already visible fragment gets onFirstLoad only on its
     * next hint change.
     */
    public void onViewCreated() {

        isViewCreated = true;
    }

    public void onUserVisibleHintChanged() {

        if (fragment.getUserVisibleHint()) {

            isVisible = true;
            if (isViewCreated) {

                onLazyLoad();
            }

            loadDataIfNeeded();
        } else {

            isVisible = false;
            onInvisible();
        }
    }
}
