package com.syvetor.basis.componentprovider.event;

import org.greenrobot.eventbus.EventBus;

import unnamed.BalanceUpdateEvent;

/**
 * The {@link IRewardService} the component manager hands out: when a reward step may have changed the
 * user's balance, the app's balance-changed event is posted, and the pages that show the balance and the
 * movie tickets ask for them again.
 */
public class RewardService implements IRewardService {

    @Override
    public void refresh() {
        EventBus.getDefault().post(new BalanceUpdateEvent());
    }

    @Override
    public void notifyResult(boolean refreshInfo, boolean rewarded) {
        if (refreshInfo) {
            refresh();
        }
    }
}
