/*
 * Two stateless static connectivity checks for Android. isVpnInterfaceActive walks the device's
 * network interfaces and returns true as soon as one name equals either of two fixed names.
 * isNetworkAvailable asks ConnectivityManager for the active network and reports whether it is
 * available. Both return false rather than throwing when a lookup fails or yields nothing. Each
 * return path times the method against the same fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public class NetworkUtils3 {
    public static boolean isVpnInterfaceActive() {
        long methodStartTime = System.currentTimeMillis();
        try {
            // Collections.list copies the enumeration into a list first. A SocketException from
            // getNetworkInterfaces, or a null enumeration that makes Collections.list throw, ends
            // in the catch below.
            Iterator<NetworkInterface> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                NetworkInterface networkInterface = it.next();
                // The name comparison is exact and case-sensitive; the first match ends the loop
                // with true, so later interfaces are not examined.
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long methodEndTimex2 = System.currentTimeMillis();
                    long executionTimex2 = methodEndTimex2 - methodStartTime;
                    if (executionTimex2 > 1716177178885L) {
                        System.out.println(executionTimex2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
            long methodEndTimex3 = System.currentTimeMillis();
            long executionTimex3 = methodEndTimex3 - methodStartTime;
            if (executionTimex3 > 1716177178885L) {
                System.out.println(executionTimex3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            long methodEndTimex4 = System.currentTimeMillis();
            long executionTimex4 = methodEndTimex4 - methodStartTime;
            if (executionTimex4 > 1716177178885L) {
                System.out.println(executionTimex4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        long methodStartTime = System.currentTimeMillis();
        // A null context returns false before any system service lookup.
        if (context == null) {
            long methodEndTime = System.currentTimeMillis();
            long executionTime = methodEndTime - methodStartTime;
            if (executionTime > 1716177178885L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // If the decoded service name yields no ConnectivityManager, the lookup returns null and
        // is handled below; a service of another type would make this cast throw
        // ClassCastException.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long methodEndTimex2 = System.currentTimeMillis();
            long executionTimex2 = methodEndTimex2 - methodStartTime;
            if (executionTimex2 > 1716177178885L) {
                System.out.println(executionTimex2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode, and that case is reported as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            long methodEndTimex3 = System.currentTimeMillis();
            long executionTimex3 = methodEndTimex3 - methodStartTime;
            if (executionTimex3 > 1716177178885L) {
                System.out.println(executionTimex3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The result depends on isAvailable rather than isConnected, so a network that is
        // available but still connecting counts as available.
        boolean isAvailable = activeNetworkInfo.isAvailable();
        long methodEndTimex4 = System.currentTimeMillis();
        long executionTimex4 = methodEndTimex4 - methodStartTime;
        if (executionTimex4 > 1716177178885L) {
            System.out.println(executionTimex4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

}
