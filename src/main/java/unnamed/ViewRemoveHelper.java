/*
 * Runs a callback when a view leaves a container, in one of two ways chosen by whether a specific
 * child is given. With a child, it listens to the container's hierarchy changes and fires when
 * that exact instance is removed. Without one, it adds an ObservableRemoveView to the container
 * and fires from that view's own remove listener. Exceptions thrown by the callback are swallowed
 * in both paths, and a null container registers nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

/**
 * 监听viewGroup的子view被移除，以及自身被主动调用Remove
 */
public class ViewRemoveHelper {
    /**
     * @param receiver     需要监听的容器 receiver
     * @param trueRemoving 实际发生移动的View， 非添加的感应View
     */
    public static void addRemoveListener(ViewGroup receiver, View trueRemoving, ObservableRemoveView.OnRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();
        if (receiver != null) {
            if (trueRemoving != null) {
                // setOnHierarchyChangeListener replaces any listener already set on receiver, so a
                // second call for the same container drops the earlier watcher.
                receiver.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716177178180L) {
                            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long startTime = System.currentTimeMillis();
                        // Matches by reference, and this listener reports only direct children of
                        // receiver, so a trueRemoving nested deeper never triggers it.
                        if (removeListener != null && trueRemoving == child) {
                            // Exceptions are dropped so the container's removal goes on even if
                            // the callback fails; the listener stays attached, so a later removal
                            // of the same view fires it again.
                            try {
                                removeListener.onRemove();
                            } catch (Exception e) {
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716177178180L) {
                            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // No target view given: add a zero-sized sentinel view whose removal triggers the listener
                ObservableRemoveView watchViewFollowRemove = new ObservableRemoveView(receiver.getContext());
                // The two ints are width and height, not an index, so the sentinel is appended
                // after the existing children.
                receiver.addView(watchViewFollowRemove, 0, 0);
                watchViewFollowRemove.setRemoveListener(() -> {
                    long removeStartTime = System.currentTimeMillis();
                    if (removeListener != null) {
                        // As in the other branch, any exception from removeListener is discarded.
                        try {
                            removeListener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                    long removeEndTime = System.currentTimeMillis();
                    long removeElapsed = removeEndTime - removeStartTime;
                    if (removeElapsed > 1716177178181L) {
                        System.out.println(removeElapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178181L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void watchRemoval(ViewGroup adContainer, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716177178181L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
