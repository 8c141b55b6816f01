/*
 * Declares a fragment-like component that a host drives: it can handle back presses, be destroyed,
 * expose an androidx Fragment to embed, take an ExtraFunction and, through LoadingAwareView,
 * receive a LoadingIndicator. SimpleXiaomanFragment holds no state. It ignores every argument,
 * always returns false from backPressed and builds a new empty Fragment on each getNativeFragment
 * call.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ExtraFunction;
import unnamed.LoadingAwareView;
import unnamed.LoadingIndicator;
import unnamed.StringDecoder;

public interface XiaomanFragment extends LoadingAwareView
{
    boolean backPressed();

    void destroy();

    Fragment getNativeFragment();

    void setExtraFunction(ExtraFunction function);

    @Keep
    public class SimpleXiaomanFragment implements XiaomanFragment
    {
        public boolean backPressed()
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184064L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
            // False is returned on every call, so a host that checks this result always goes on
            // with its own back handling.
            return false;
        }

        public void destroy()
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184064L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }

        public Fragment getNativeFragment()
        {
            long l = System.currentTimeMillis();
            // A new Fragment is made on each call, so two calls give two different instances; a
            // host that embeds one must keep that reference instead of calling again.
            Fragment fragment = new Fragment();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184064L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
            return fragment;
        }

        public void setExtraFunction(ExtraFunction function)
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184064L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }

        /**
         * Comes from LoadingAwareView; the indicator is not stored, so this class never reports
         * loading or error changes to it.
         */
        public void setLoading(LoadingIndicator loading)
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184064L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
