/*
 * Describes one interaction-ad layout for AbstractBanner. getLayoutRes names the layout resource,
 * and each getter looks up one child of the inherited rootView by ID. The getters look the view up
 * again on every call and keep no cached references. rootView is not assigned here, so it must
 * already hold the inflated layout before any getter runs, or findViewById throws
 * NullPointerException. Every method wraps its body in the same timing check, which prints only
 * when elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdLayout extends AbstractBanner {
    /**
     * Context and container go to the superclass unchanged; this class keeps no fields of its own.
     */
    public InteractionAdLayout(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        try {
            // findViewById returns null when the ID is absent from the inflated layout, and that
            // null is passed straight to the caller.
            TextView view = rootView.findViewById(R.id.des);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            // The finally block runs on every exit, including an exception from the lookup, and
            // prints nothing unless the elapsed time passes the constant.
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        try {
            // Every ID looked up by the other getters must exist in this layout resource, or their
            // lookups return null.
            return R.layout.yg_sdk_interction_style_2;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        try {
            TextView view = rootView.findViewById(R.id.title);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getCoverImage() {
        long startTime = System.currentTimeMillis();
        try {
            // The cover image is whatever view carries the ad-tag ID, so changing that view in the
            // layout changes what callers treat as the cover.
            ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        try {
            // The same ID is resolved by getActionContainer, so the action button and the action
            // container are one view.
            TextView view = rootView.findViewById(R.id.btn);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        try {
            View view = rootView.findViewById(R.id.btn);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getShakeView() {
        long startTime = System.currentTimeMillis();
        try {
            // This layout offers no shake view, so callers get null and must handle it.
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        try {
            // A fixed value of 1 for every instance; no view lookup is involved.
            return 1;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ImageView getAdImage() {
        long startTime = System.currentTimeMillis();
        try {
            // The ad image is a separate child from the cover image resolved in getCoverImage.
            ImageView view = rootView.findViewById(R.id.little_icon);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        try {
            // The generic findViewById casts at the assignment, so a non-ViewGroup view with this
            // ID would throw ClassCastException here.
            ViewGroup view = rootView.findViewById(R.id.banner_container_inner);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView findIndicatorView() {
        long startTime = System.currentTimeMillis();
        try {
            // The countdown text view doubles as the indicator this method returns.
            TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        try {
            // Returned as a plain View, so the close control may be any view type in the layout.
            View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
            return view;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
