// Stand-in for the Shuzilm device-ID SDK (cn.shuzilm, not served): receives an id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String value);
}
