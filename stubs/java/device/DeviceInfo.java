/*
 * Stand-in for the Tapsell ad SDK's device and client information (sent with each request to the
 * ad server), which no registry serves. Each value is read from this device and the SDK's settings.
 */
package device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import ir.tapsell.sdk.f_2;

public final class DeviceInfo {

    public static final DeviceInfo instance = new DeviceInfo();

    public Object userAgent = System.getProperty("http.agent");

    private DeviceInfo() {
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceOs() {
        return "Android";
    }

    public String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) f_2.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    public String getPackageName() {
        return f_2.context().getPackageName();
    }

    public String getImei() {
        String id = Settings.Secure.getString(f_2.context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getDeveloperKey() {
        return f_2.d().f().getString("developer-key", "");
    }

    public String getUserId() {
        return f_2.d().f().getString("t-user-id", null);
    }

    public String getCustomerUserId() {
        return f_2.d().f().getString("customer-user-id", null);
    }
}
