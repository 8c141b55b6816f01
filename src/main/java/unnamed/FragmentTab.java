/*
 * Pairs a tab's title with the Fragment shown for that tab.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** 一个标签页：标题和它的页面。 */
public interface FragmentTab {
    String title();

    Fragment getFragment();
}
