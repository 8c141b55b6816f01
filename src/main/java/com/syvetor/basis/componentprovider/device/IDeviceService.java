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
}
