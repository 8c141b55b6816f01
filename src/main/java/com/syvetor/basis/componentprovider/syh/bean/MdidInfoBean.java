/*
 * Plain mutable holder of two id strings, both null after the no-argument constructor; nothing
 * here synchronizes, and DeviceService fills oaid in place once its lookup succeeds.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The device ids the device-id SDK hands out.
 */
public class MdidInfoBean {

    private String oaid;
    private String cdid;

    public MdidInfoBean() {
    }

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
