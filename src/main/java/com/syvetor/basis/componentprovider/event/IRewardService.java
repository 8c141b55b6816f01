package com.syvetor.basis.componentprovider.event;

/**
 * Told how a rewarded ad ended, to refresh what the reward changed.
 */
public interface IRewardService {

    void refresh();

    void notifyResult(boolean refreshInfo, boolean rewarded);
}
