/*
 * Maps string ids to weak references of views, so cached views can still be garbage collected. put
 * stores a reference only when the id has no live entry or holds a different view. findView
 * returns null for an unknown id or a collected view. clear releases every reference and drops the
 * map entirely, after which findView always returns null and put does nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
    /**
     * Becomes null after clear, and every method checks for that before touching it.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public ViewCache(){

    }

    public void clear(){
        long startTime = System.currentTimeMillis();
        // Clearing an empty cache leaves the map in place, so the cache remains usable.
        if (null == views || views.isEmpty()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178171L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
            WeakReference ref = entry.getValue();
            if (null != ref){
                ref.clear();
            }
        }
        views.clear();
        // Dropping the map is permanent; a fresh ViewCache is needed to cache views again.
        views = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public View findView(String id){
        long startTime = System.currentTimeMillis();
        if (null == views){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178171L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        WeakReference<? extends View> ref = views.get(id);
        View view = null;
        if (null != ref){
            // A collected referent makes get return null, which looks the same to the caller as a
            // missing id.
            view = ref.get();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public <T extends View> void put(String id, T view){
        long startTime = System.currentTimeMillis();
        if (null == views){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178171L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        WeakReference<? extends View> ref = views.get(id);
        // Reusing the existing reference for the same live view avoids allocating a new one, while
        // a collected or different view gets replaced.
        if (null == ref || null == ref.get() || ref.get() != view){
            WeakReference<T> weak = new WeakReference<>(view);
            views.put(id, weak);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
