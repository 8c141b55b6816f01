// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): the logged-in content user.
package com.bytedance.sdk.djx.model;

public class DJXUser {
    public String userId;

    public DJXUser(String userId) {
        this.userId = userId;
    }
}
