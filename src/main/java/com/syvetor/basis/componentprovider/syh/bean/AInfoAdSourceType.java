package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The kind of an ad as the app's services see it; {@link #type} is the number sent with it.
 */
public enum AInfoAdSourceType {
    ERROR(-1),
    OTHER(0),
    REWARD_VIDEO(1),
    FULL_VIDEO(2),
    FEED(3),
    INTERACTION(4),
    SPLASH(5),
    BANNER(6),
    NOTIFICATION(7);

    public final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
