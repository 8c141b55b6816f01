/*
 * Keeps an ordered list of source identifiers, persisted through SharedPrefsHelper, and picks the
 * first one that is installed as a package. The single instance loads the saved string on creation
 * and splits it into the list. updateSourceOrder replaces the list in memory and rewrites the
 * saved joined string only when the contents differ. getAvailableSource walks the current list in
 * order and asks AppUtils2 whether each entry is an installed package.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SourceOrder {
    /**
     * Stays null when nothing non-empty was saved. Once loaded from prefs, it is a fixed-size
     * Arrays.asList view.
     */
    private List<String> sourceOrder;
    /**
     * Volatile so the unsynchronized first read in getInstance sees a fully constructed object.
     */
    private static volatile SourceOrder instance = null;
    /**
     * Field initializers run before the constructor body, so prefs is ready when the constructor
     * reads from it.
     */
    private SharedPrefsHelper prefs = new SharedPrefsHelper(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public SourceOrder() {
        String str = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(str)) {
            this.sourceOrder = Arrays.asList(str.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static SourceOrder getInstance() {
        long startTime = System.currentTimeMillis();
        SourceOrder result = instance;
        // Double-checked locking: the lock is taken only while no instance exists, and the value
        // is read again inside the lock so two racing threads still create just one.
        if (result == null) {
            try {
                synchronized (SourceOrder.class) {
                    result = instance;
                    if (result == null) {
                        result = new SourceOrder();
                        instance = result;
                    }
                }
            } catch (Throwable e) {
                long totalTime = System.currentTimeMillis() - startTime;
                if (totalTime > 1716177178429L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The failure is rethrown unchanged and instance stays null, so a later call tries
                // again.
                throw e;
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178429L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Stores the new order and returns true when it differs from the previous one.
    public boolean updateSourceOrder(List<String> list) {
        long startTime = System.currentTimeMillis();
        List<String> oldOrder = this.sourceOrder;
        int oldSize = oldOrder != null ? oldOrder.size() : 0;
        boolean same;
        // A null list and an empty list both count as size 0, so switching between them counts as
        // unchanged.
        if (oldSize == (list != null ? list.size() : 0)) {
            same = true;
            // Compares membership, not order: ["a","b"] against ["b","a"] counts as the same.
            // Duplicates can hide a change: old ["a","a"] against new ["a","b"] counts as the
            // same, because each old entry is found.
            if (oldSize > 0) {
                for (String source : this.sourceOrder) {
                    boolean found = false;
                    // list is non-null here, because oldSize is above 0 and equals list's size.
                    for (String candidate : list) {
                        if (candidate.equals(source)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        same = false;
                        break;
                    }
                }
            }
        } else {
            same = false;
        }
        // Assigned even when counted as the same, so after a reorder the memory order can differ
        // from the saved order until the next real change.
        this.sourceOrder = list;
        if (!same) {
            // Joins the entries with the separator used for splitting in the constructor. A null
            // list saves an empty string, which the constructor reads back as no list.
            StringBuffer stringBuffer = new StringBuffer();
            if (list != null) {
                for (String str : list) {
                    if (stringBuffer.length() > 0) {
                        stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    stringBuffer.append(str);
                }
            }
            this.prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
        }
        boolean changed = !same;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178429L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return changed;
    }

    public String getAvailableSource() {
        long startTime = System.currentTimeMillis();
        String str = null;
        // Returns null when there is no list, when it is empty, or when no entry is installed.
        // Otherwise earlier entries win.
        if (this.sourceOrder != null && this.sourceOrder.size() > 0) {
            Iterator<String> it = this.sourceOrder.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String next = it.next();
                if (AppUtils2.isPackageInstalled(AppBootstrap2.getApplication(), next)) {
                    str = next;
                    break;
                }
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1716177178429L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
