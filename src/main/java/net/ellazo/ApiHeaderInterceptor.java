/*
 * Adds authentication and device headers to every OkHttp request. The constructor gathers all
 * values once: the credential and auth type from the Pair, account ids from ConsoleAccountManager,
 * Android version and model from Build, carrier and network class from system services, then
 * country and interface language. intercept copies those stored values onto each request, so a
 * value only changes when a new interceptor is built. equals compares the account and network
 * fields, which lets ApiServiceFactory keep or replace the installed interceptor.
 */
package net.ellazo;

import androidx.core.util.Pair;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.auth.ConsoleAccountManager;
import app.core.error.NullContextException;
import app.device.AppInfoProvider;
import app.device.DeviceIdentity;
import app.keys.ApiKeys;
import app.settings3.LanguageHelper;
import text.TextEllipsizer;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.helper.ObjectUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiHeaderInterceptor implements Interceptor {
    public final Integer authType;
    public final String credential;
    public Integer userId;
    public String tempUserId;
    public String apiVersion;
    public String market;
    public String androidVersion;
    public String netClass;
    public String country;
    public String language;
    public String phoneModel;
    public String deviceId;
    public String appName;
    public String carrier;

    /**
     * The Pair holds the credential String in first and the auth type Integer in second, the order
     * ApiUtils.getCredentials builds it in; other types there fail the casts.
     */
    public ApiHeaderInterceptor(Pair pair) throws NullContextException {
        this.authType = (Integer) pair.second;
        this.credential = (String) pair.first;
        this.appName = ApiKeys.salt;
        this.userId = ConsoleAccountManager.getInstance().getAccountId(null);
        // Without an account id, the account name is kept instead and sent as the fallback user
        // header.
        if (userId == null) {
            tempUserId = ConsoleAccountManager.getInstance().getAccountName(null);
        }
        this.apiVersion = String.valueOf(20201);
        this.market = "googleplay";
        this.androidVersion = String.valueOf(Build.VERSION.SDK_INT);
        // Manufacturer and model are joined with no separator before being shortened.
        this.phoneModel = TextEllipsizer.ellipsize(Build.MANUFACTURER + Build.MODEL);
        // Fields start null in a new object, so this check and those for carrier, net class and
        // country always pass; the device id gets the prefix and_.
        if (deviceId == null)
            this.deviceId = "and_" + DeviceIdentity.getDeviceId(MainApplication.getAppContext());
        if (carrier == null) {
            TelephonyManager manager = (TelephonyManager) MainApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Without a TelephonyManager the carrier is Unknown; either way the name goes through
            // TextEllipsizer.
            carrier = manager != null ? manager.getNetworkOperatorName() : "Unknown";
            this.carrier = TextEllipsizer.ellipsize(carrier);
        }
        // Results: Unknown when no ConnectivityManager is returned, - when no network is active
        // and connected, WIFI for Wi-Fi, a 2G to 5G bucket for listed mobile subtypes, and ? for
        // other mobile subtypes or other transports.
        if (netClass == null) {
            netClass = "Unknown";
            ConnectivityManager conMan = (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMan != null) {
                NetworkInfo netInfo = conMan.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        netClass = "WIFI";
                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Example: a mobile network whose subtype is NETWORK_TYPE_HSPA gives 3G.
                        switch (netInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                netClass = "2G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                netClass = "3G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                            case 19:
                                netClass = "4G";
                                break;
                            case 20:
                                netClass = "5G";
                                break;
                            default:
                                netClass = "?";
                        }
                    } else {
                        netClass = "?";
                    }
                } else {
                    netClass = "-";
                }
            }
        }
        if (country == null) {
            // An unknown country becomes an empty string, so the cntry header gets a value rather
            // than null, which OkHttp's header() rejects.
            country = ObjectUtils.firstNonNull(AppInfoProvider.getCountry(MainApplication.getAppContext()), "");
        }
        language = LanguageHelper.getInterfaceLanguage(MainApplication.getAppContext());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // An auth header goes out only with an auth type and a non-empty credential; any other
        // auth type leaves key null and sends none.
        if (authType != null && !TextUtils.isEmpty(credential)) {
            String key = null;
            // 550: registered account, 560: temporary account
            if (authType == 550) {
                key = "authorization";
            } else if (authType == 560) {
                key = "tmp_c";
            }
            if (key != null)
                builder.header(key, credential);
        }
        // The account id wins: with userId 42 only hi_uid: 42 is sent, and hi_tmp_cd appears only
        // when userId is null and an account name was found.
        if (userId != null)
            builder.header("hi_uid", String.valueOf(userId));
        else if (tempUserId != null)
            builder.header("hi_tmp_cd", String.valueOf(tempUserId));
        if (appName != null)
            builder.header("ap", appName);
        // header() replaces any header of the same name already on the original request, so these
        // values override what the caller set.
        builder.header("apv", apiVersion);
        builder.header("market", market);
        builder.header("android_version", androidVersion);
        builder.header("phone_model", phoneModel);
        builder.header("dev_id", deviceId);
        builder.header("carr", carrier);
        builder.header("net_cls", netClass);
        builder.header("cntry", country);
        builder.header("lang", language);
        return chain.proceed(builder.build());
    }

    /**
     * Two interceptors match when auth type, credential, both user ids, app name, carrier, net
     * class and language are equal; API version, market, Android version, phone model, device id
     * and country are left out.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ApiHeaderInterceptor)) return false;
        ApiHeaderInterceptor that = ((ApiHeaderInterceptor) o);
        if (!ObjectUtils.equalsSafe(authType, that.authType)) return false;
        if (!ObjectUtils.equalsSafe(credential, that.credential)) return false;
        if (!ObjectUtils.equalsSafe(userId, that.userId)) return false;
        if (!ObjectUtils.equalsSafe(tempUserId, that.tempUserId)) return false;
        if (!ObjectUtils.equalsSafe(appName, that.appName)) return false;
        if (!ObjectUtils.equalsSafe(carrier, that.carrier)) return false;
        if (!ObjectUtils.equalsSafe(netClass, that.netClass)) return false;
        if (!ObjectUtils.equalsSafe(language, that.language)) return false;
        return true;
    }

    /**
     * Returns an empty string, so logging the interceptor prints none of its header values.
     */
    @Override
    public String toString() {
        return "";
    }
}
