package com.syvetor.basis.componentprovider.device;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/**
 * Device ids: the ids the device-id SDK found, and the app's encoding of a device id.
 */
public interface IDeviceService {

    @Nullable
    MdidInfoBean getMdidInfo();

    String encodeDeviceId(String deviceId);

    /** The OAID when the device-id SDK found a usable one, else null. */
    @Nullable
    String getOaidEfficient();
}
