// Stand-in for the Pangle content SDK (com.bytedance.sdk.dp, not served): the personal-recommendation switch
// (on until the app turns it off).
package com.bytedance.sdk.dp;

public final class DPUpdate {
    private static volatile boolean personalRec = true;

    private DPUpdate() {
    }

    public static boolean getPersonRec() {
        return personalRec;
    }

    public static void setPersonalRec(boolean personal) {
        personalRec = personal;
    }
}
