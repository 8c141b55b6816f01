/*
 * Detects a cycle in a chain of AdLoader objects linked through getNextLoader, with a slow pointer
 * moving one step and a fast one moving two. It returns two adjacent loaders, where the first's
 * next loader is the second and the second lies on the cycle, or null when the chain ends.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @Description 聚合-查找环
 */
public class LoopFinder {
    public static AdLoader[] findLoop(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // A null loader or a single node without a successor cannot hold a cycle.
        if (adLoader == null || adLoader.getNextLoader() == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716177178509L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // previous trails slow by one link, so the second return case can name the link into slow.
        AdLoader previous = adLoader;
        AdLoader slow = adLoader.getNextLoader();
        AdLoader fast = adLoader.getNextLoader().getNextLoader();

        // Reaching null means the chain terminates, so there is no cycle.
        while (fast != null && fast.getNextLoader() != null) {
            // Example: A→B→C→B starts with slow B and fast C; C's next is B, so it returns {C, B}
            // at once. A self-loop A→A returns {A, A}.
            if (fast.getNextLoader() == slow) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716177178509L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return new AdLoader[]{fast, slow}; // fast 和 slow 都进入环的某个节点了
            }
            if (fast == slow) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1716177178509L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 相遇时返回 slow 的前一个节点和 slow
                return new AdLoader[]{previous, slow};
            }

            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716177178509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
