package com.syvetor.basis.componentprovider.syh.bean;

import androidx.annotation.NonNull;

/**
 * A loaded ad still valid in the cache of a position: its eCPM, the value and amount it pays.
 * Orders by eCPM, highest first (the cache id breaks ties).
 */
public class ValidCache implements Comparable<ValidCache> {

    private String cacheId;
    private double ecpm;
    private double value;
    private double amount;

    public ValidCache() {
    }

    public ValidCache(String cacheId, double ecpm, double value, double amount) {
        this.cacheId = cacheId;
        this.ecpm = ecpm;
        this.value = value;
        this.amount = amount;
    }

    public String getCacheId() {
        return cacheId;
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public int compareTo(@NonNull ValidCache o) {
        int c = Double.compare(o.ecpm, ecpm);
        if (c != 0) {
            return c;
        }
        return String.valueOf(cacheId).compareTo(String.valueOf(o.cacheId));
    }
}
