// Stand-in for the Tongdun risk SDK (cn.tongdun, not served): receives the device's black box.
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
