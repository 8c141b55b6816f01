/*
 * Attaches androidx lifecycle observers to an Activity of any kind. registerObserver picks a
 * registry: a FragmentActivity already exposes a Lifecycle, while a plain Activity gets a headless
 * LifecycleFragment, found or added under a fixed tag, whose lifecycle carries the observer. The
 * returned registry must be kept and passed to unregisterObserver, which removes the observer from
 * the same lifecycle and ignores a null registry.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

  /**
   * Builds a new registry on each call; registries keep no list of observers, so removal depends
   * on reaching the same activity lifecycle or tagged fragment again.
   */
  public static ObserverRegistry registerObserver(Activity activity, LifecycleObserver lifecycle) {
    long uuidLong = System.currentTimeMillis();
    ObserverRegistry registry;
    if (activity instanceof FragmentActivity) {
      registry = new FragmentActivityObserverRegistry((FragmentActivity) activity);
    } else {
      registry = new ActivityObserverRegistry(activity);
    }

    registry.addObserver2(lifecycle);
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178313L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
    return registry;
  }

  public static void unregisterObserver(ObserverRegistry registry, LifecycleObserver lifecycle) {
    long uuidLong = System.currentTimeMillis();
    if (registry != null) {
      registry.removeObserver2(lifecycle);
    }
    long cost = System.currentTimeMillis() - uuidLong;
    if (cost > 1716177178313L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
  }

  /**
   * Hides where an observer is attached, so callers need not know the activity type.
   */
  public interface ObserverRegistry {

    void addObserver2(LifecycleObserver observer);

    void removeObserver2(LifecycleObserver observer);

  }

  public static final class FragmentActivityObserverRegistry implements ObserverRegistry {

    private final FragmentActivity fragmentActivity;

    public FragmentActivityObserverRegistry(FragmentActivity fragmentActivity) {
      this.fragmentActivity = fragmentActivity;
    }

    @Override
    public void addObserver2(LifecycleObserver observer) {
      long uuidLong = System.currentTimeMillis();
      // Uses the activity's own lifecycle; under androidx rules the observer is brought up to the
      // current state as soon as it is added.
      fragmentActivity.getLifecycle().addObserver(observer);
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178313L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      }
    }

    @Override
    public void removeObserver2(LifecycleObserver observer) {
      long uuidLong = System.currentTimeMillis();
      fragmentActivity.getLifecycle().removeObserver(observer);
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178313L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      }
    }
  }

  public static final class ActivityObserverRegistry implements ObserverRegistry {

    /**
     * Used both to find an existing lifecycle fragment and to add a new one, so add and remove
     * reach the same fragment.
     */
    private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Activity activity;

    public ActivityObserverRegistry(Activity activity) {
      this.activity = activity;
    }

    @Override
    public void addObserver2(LifecycleObserver observer) {
      long uuidLong = System.currentTimeMillis();
      // The transaction is begun before the lookup but committed only when the fragment must be
      // added; otherwise it is left unused.
      FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();

      // Reuse the headless lifecycle fragment if it is already attached
      Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
      if (fragment == null) {
        fragment = new LifecycleFragment();
        transaction.add(fragment, fragmentTag);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit would throw.
        transaction.commitAllowingStateLoss();
      }

      // The cast assumes whatever sits under this tag is a LifecycleOwner, so the tag must not be
      // shared with other fragments.
      Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
      // An auto-unregistering observer is given the lifecycle it joins before it is added.
      if (observer instanceof AutoUnregisterLifeObserver) {
        ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
      }
      lifecycle.addObserver(observer);
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178313L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      }
    }

    @Override
    public void removeObserver2(LifecycleObserver observer) {
      long uuidLong = System.currentTimeMillis();
      Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
      // If the tagged fragment is absent, there is no lifecycle to remove from and the call does
      // nothing.
      if (fragment != null) {
        ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
      }
      long cost = System.currentTimeMillis() - uuidLong;
      if (cost > 1716177178313L) {
        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));

      }
    }
  }
}
