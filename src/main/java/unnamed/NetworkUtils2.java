/*
 * Reports the device's current IPv4 address as a string from Android connectivity state. On Wi-Fi
 * it converts the integer from WifiInfo, on mobile data it takes the first non-loopback IPv4
 * address among the network interfaces, and in every other case it returns null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils2 {

    /**
     * 获取ip地址
     */
    public static String getIpAddress2() {
        ConnectivityManager cm = (ConnectivityManager) AppDialogUtils.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A disconnected device, or an active network that is neither mobile nor Wi-Fi, falls
        // through to null.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                return getMobileIp();
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                WifiManager wifiManager = (WifiManager) AppDialogUtils.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ipAddress = intToIp(wifiInfo.getIpAddress());//得到IPV4地址
                return ipAddress;
            }
        }
        return null;
    }

    /**
     * 将int类型的IP值转格式为String类型
     *
     * @param i 参数i为IP地址值
     * @return String类型的IP地址
     */
    public static String intToIp(int i) {
        // Takes the low byte first, so 0x0100A8C0 yields 192, 168, 0 and 1 in that order, joined
        // by the three decoded separators.
        return (i & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((i >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((i >> 16) & 0xFF)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (i >> 24 & 0xFF);
    }

    public static String getMobileIp() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppDialogUtils.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Connectivity is checked again, so the method also returns null when called directly
        // while not on mobile data.
        if (activeNetInfo != null && activeNetInfo.isConnected() &&
                activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface networkInterface = en.nextElement();

                    for (Enumeration<InetAddress> enumIpAdr = networkInterface.getInetAddresses(); enumIpAdr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAdr.nextElement();

                        // The first match in interface enumeration order wins; it is not tied to
                        // the cellular interface by name.
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                // A failure while listing interfaces is only logged, and the method then returns
                // null.
                e.printStackTrace();
            }
        }

        return null;
    }
}
