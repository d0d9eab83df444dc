/*
 * Static helpers that build a performance console path, apply a config response to app state, keep
 * a shared random number, read and write typed Bundle values, and prune an ad suggestion list in
 * place. saveConfig is the main path. On success, response fields go into stored preferences, into
 * global holders such as TitleLogo and SpecialPermissions, into an event post and into a database
 * job. random and randomValue are shared mutable fields that stay empty until refreshRandomValue
 * first runs.
 */
package androidx.lifecycle

import android.content.Context
import android.os.Bundle
import net.ellazo.ApiResource
import app.dispatch2.WrappedCallback
import com.zenlavio.console.MainApplication
import com.zenlavio.console.`object`.LogoUpdate
import com.zenlavio.console.secKeys.AesUtil
import com.google.gson.Gson
import config.Preferences
import config.SpecialPermissions
import app.time.SyncDate
import config.TitleLogo
import app.data.DbRunner
import ir.tapsell.plus.AppHelpers
import ir.tapsell.sdk.models.suggestionList.SuggestionListResponseModel
import ir.tapsell.sdk.models.suggestions.BaseAdSuggestion
import app.keys.SecretKeys
import liveevent.EventBus
import app.billing.model.ConfigResponse
import app.prefs.PrefWriter
import java.util.Random

object e_2 {
    @JvmField
    var random: Random? = null
    @JvmField
    var randomValue = 0

    @JvmStatic
    fun firebasePerformanceUrl(projectId: String?, appId: String?): String {
        return String.format(
            "%s/project/%s/performance/app/android:%s",
            "https://console.firebase.google.com",
            projectId,
            appId
        )
    }

    /**
     * True -> configs are saved <p>
     * False -> the request failed <p>
     * Null -> the request has neither succeeded nor failed
     */
    @JvmStatic
    fun saveConfig(apiResource: ApiResource<ConfigResponse>): Boolean? {
        if (apiResource.isSuccess) {
            // Records the moment of a successful sync in epoch seconds, narrowed to Int.
            PrefWriter.putInt(
                MainApplication.getAppContext(),
                "start_last_date",
                (System.currentTimeMillis() / 1000L).toInt()
            )
            val configResponse = apiResource.data
            if (configResponse.changelog != null) {
                // The holder is set first so that the stored title_logo and the REFRESH_LOGO event
                // on channel 3 both use the new value; a null changelog leaves the previous logo
                // untouched.
                TitleLogo.value = configResponse.changelog
                PrefWriter.putString(MainApplication.getAppContext(), "title_logo", TitleLogo.value)
                EventBus.post(
                    3,
                    LogoUpdate(null, false, null).apply { action = LogoUpdate.LogoAction.REFRESH_LOGO })
            }
            DbRunner.executeAsync(WrappedCallback(configResponse))
            SyncDate.save(configResponse.serverTime)
            val mainUrl = configResponse.bottomSheetUrl
            // AppHelpers.mainUrl is set before encryption, so if encrypting throws, AppHelpers.mainUrl holds the new url
            // while the stored base_url keeps its previous value.
            if (MainApplication.getAppContext() != null) {
                AppHelpers.mainUrl = mainUrl
                try {
                    val encryptedUri: String = AesUtil.encrypt(SecretKeys.primaryKey, mainUrl)
                    PrefWriter.putString(MainApplication.getAppContext(), "base_url", encryptedUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            SpecialPermissions.value = configResponse.userPermissions
            val json = Gson().toJson(SpecialPermissions.value)
            PrefWriter.putString(MainApplication.getAppContext(), "spec_perm", json)
            val preferences: Preferences = Preferences.getInstance()
            // Only an id of exactly 1 turns the external link on; the flag is written both to
            // storage and to the in-memory Preferences so the two agree.
            val extLink = configResponse.adExternalLinkId == 1
            PrefWriter.putBoolean(
                MainApplication.getAppContext(),
                "ad_ex_lnk",
                extLink
            )
            preferences.adExternalLink = extLink
            // A value of 0 leaves the stored new_home_page unchanged; 1 stores 1, and any other
            // value, such as 2 or -5, stores -1.
            if (configResponse.isNewHome != 0) {
                PrefWriter.putInt(
                    MainApplication.getAppContext(),
                    "new_home_page",
                    if (configResponse.isNewHome == 1) 1 else -1
                )
            }
            return true
        } else if (apiResource.isFailed) {
            return false
        }
        return null
    }

    @JvmStatic
    fun refreshRandomValue() {
        if (random == null) random = Random()
        // A bound of Int.MAX_VALUE gives numbers from 0 to Int.MAX_VALUE - 1, so the value is
        // never negative.
        randomValue = random!!.nextInt(Int.MAX_VALUE)
    }

    @JvmStatic
    fun <T> getBundleValue(
        conditionalUserProperty: Bundle,
        param: String,
        expectedClass: Class<T>,
        defaultValue: T?
    ): T? {
        // A missing key and a key mapped to null both return defaultValue without any type check.
        val rawParam = conditionalUserProperty.get(param) ?: return defaultValue
        // isAssignableFrom also accepts subclasses, for example an Integer when Number is
        // expected; a mismatch throws IllegalStateException naming the key and both classes.
        check(expectedClass.isAssignableFrom(rawParam.javaClass)) {
            String.format(
                "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                param,
                expectedClass.canonicalName,
                rawParam.javaClass.canonicalName
            )
        }
        @Suppress("UNCHECKED_CAST")
        return rawParam as T
    }

    @JvmStatic
    fun putBundleValue(bundle: Bundle, value: Any) {
        // Double and Long keep their numeric type under the key value; any other type, such as Int
        // 5, is stored as the string 5.
        if (value is Double) {
            bundle.putDouble("value", value)
        } else if (value is Long) {
            bundle.putLong("value", value)
        } else {
            bundle.putString("value", value.toString())
        }
    }

    @JvmStatic
    fun <T : BaseAdSuggestion?> filterSuggestions(
        appContext: Context?,
        response: SuggestionListResponseModel<T>
    ) {
        // The response's own list is changed in place, so callers see the pruned list afterwards;
        // a null or empty list is left as it is.
        val suggestions: MutableList<T>? = response.suggestions
        if (suggestions != null && suggestions.isNotEmpty()) {
            val iterator = suggestions.iterator()
            while (iterator.hasNext()) {
                val baseAdSuggestion = iterator.next()
                // Suggestions that fail the per-user check are removed first; continue stops a
                // second iterator.remove on the same element, which would throw.
                if (!baseAdSuggestion!!.isValidForThisUser(appContext)) {
                    iterator.remove()
                    continue
                }
                // Remaining suggestions are also removed when their creative is null or not valid.
                if (baseAdSuggestion.creative == null || !baseAdSuggestion.creative.isValid) {
                    iterator.remove()
                }
            }
        }
    }
}
