/*
 * Declares a host that is attached to a FragmentContainer, hands out a Fragment and takes a
 * user-visibility hint, on top of the type reporting it inherits from Typed. EmptyFragmentHost is
 * the do-nothing implementation. It reports ContentType.UNKNOWN, ignores attach, destroy and
 * visibility calls, and builds a blank Fragment whenever one is asked for, so callers can hold a
 * host without null checks.
 */
package unnamed;

import android.app.FragmentContainer;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface FragmentHost extends Typed {

    void attach(FragmentContainer container);

    Fragment getFragment();

    void setUserVisibleHint(boolean userVisible);

    /**
     * Final no-op host that keeps no state, so any number of instances behave the same.
     */
    final class EmptyFragmentHost implements FragmentHost {

        @Override
        public ContentType getType() {
            long j = System.currentTimeMillis();
            ContentType typedContent = ContentType.UNKNOWN;
            long time = System.currentTimeMillis() - j;
            if (time > 1716177184066L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return typedContent;
        }

        @Override
        public void attach(FragmentContainer container) {
            long j = System.currentTimeMillis();
            long time = System.currentTimeMillis() - j;
            if (time > 1716177184066L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getFragment() {
            long j = System.currentTimeMillis();
            // A new empty Fragment is built on every call, so two calls return two different
            // instances; a caller that adds the result to a container must keep the instance it
            // got rather than call again.
            Fragment fragment = new Fragment();
            long time = System.currentTimeMillis() - j;
            if (time > 1716177184066L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void onDestroy() {
            long j = System.currentTimeMillis();
            long time = System.currentTimeMillis() - j;
            if (time > 1716177184066L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setUserVisibleHint(boolean userVisible) {
            long j = System.currentTimeMillis();
            long time = System.currentTimeMillis() - j;
            if (time > 1716177184066L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
