// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served). This host has no OAID service: InitSdk
// answers "device not supported" (code 1008612) and reports an unsupported supplier with empty ids.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    public static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    public static final int INIT_ERROR_LOAD_CONFIGFILE = 1008613;
    public static final int INIT_HELPER_CALL_ERROR = 1008615;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }

                @Override
                public String getVAID() {
                    return "";
                }

                @Override
                public String getAAID() {
                    return "";
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
