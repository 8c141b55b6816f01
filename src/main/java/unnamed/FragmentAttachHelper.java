/*
 * Holds a fragment, a visibility flag and a page position. attach() applies the flag to the
 * fragment's menu visibility and its user-visible hint.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 把内容页的可见状态交给其 Fragment（用于 ViewPager 等多页容器里的第 position 页）
 */
public final class FragmentAttachHelper {
    private final Fragment fragment;
    private final boolean visible;
    private final int position;

    private FragmentAttachHelper(Fragment fragment, boolean visible, int position) {
        this.fragment = fragment;
        this.visible = visible;
        this.position = position;
    }

    /**
     * The only way to create one; it stores the three values as given.
     */
    public static FragmentAttachHelper of(Fragment fragment, boolean visible, int position) {
        return new FragmentAttachHelper(fragment, visible, position);
    }

    public void attach() {
        // A null fragment makes attach() do nothing.
        if (fragment == null) {
            return;
        }
        fragment.setMenuVisibility(visible);
        fragment.setUserVisibleHint(visible);
    }
}
