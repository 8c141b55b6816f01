/*
 * Pairs a tab title with its fragment instance for FragmentTab users. Both values are fixed at
 * construction, and the same fragment object is returned each time.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** 标签页：标题 + 页面。 */
public class TabEntry<T extends Fragment> implements FragmentTab {
    private final String title;
    private final T fragment;

    public TabEntry(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public T getFragment() {
        return fragment;
    }
}
