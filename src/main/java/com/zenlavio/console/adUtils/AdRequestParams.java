/*
 * Builds the key/value map for an ad request from the item's token, fixed package, platform and
 * build values, the device maker, a tablet flag, a device id and the requested ad type.
 */
package com.zenlavio.console.adUtils;

import android.os.Build;

import app.ads.AdItem;
import app.device.DeviceIdentity;
import com.zenlavio.console.MainApplication;

import java.util.HashMap;

public class AdRequestParams extends HashMap<String , Object> {

    public AdRequestParams(AdItem model, String ad_type) {
        put("token", model.token);
        put("package","com.zenlavio.console");
        put("os","android");
        put("version_build", "1");
        put("mobile_brand", Build.MANUFACTURER);
        put("is_tablet",false);
        put("imei", DeviceIdentity.getDeviceId(MainApplication.getAppContext()));
        put("type",ad_type);
    }

}
