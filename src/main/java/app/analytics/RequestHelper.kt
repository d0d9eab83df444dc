// resumeWithResult runs on kotlinx.coroutines' internal dispatch classes
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.analytics

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zenlavio.console.MainApplication
import com.google.android.gms.internal.measurement.t0_2
import device.DeviceInfo
import app.glide.GlideRequestManager
import ir.tapsell.sdk.f_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import app.util.AnalyticsItem
import values.BooleanValue
import values.CompositeValue
import values.MapValue
import values.NumberValue
import values.StringValue
import values.Value
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Helpers for request headers, analytics events and value conversion.
 */
object RequestHelper {
    /**
     * Loads the stored authorization token when none is cached and returns it as a
     * bearer value, else returns an empty string
     *
     * @return bearer token or empty string
     */
    @JvmStatic
    val authorizationHeader: String
        get() {
            // While the cached token is null or empty it is re-read from preferences on each
            // access, and the stored value replaces f_2.token even when that is empty too.
            val token = f_2.token
            if (token == null || token.isEmpty()) {
                f_2.token = f_2.d().f()
                    .getString("authorization", "")
            }
            return if (!f_2.token.isNullOrEmpty()) "bearer " + f_2.token else ""
        }

    /**
     * Create API given headers
     *
     * @return a map of string to string headers
     */
    @JvmStatic
    val headers: Map<String, String>
        get() {
            // A fresh map is built per call, so device-client-date is the call time in epoch
            // milliseconds; t-user-id and customer-user-id are added only when non-null.
            val headers = HashMap<String, String>()
            headers["device-model"] = DeviceInfo.instance.getDeviceModel()
            headers["device-os"] = DeviceInfo.instance.getDeviceOs()
            headers["t-network-type"] = DeviceInfo.instance.getNetworkType()
            headers["app-package-name"] = DeviceInfo.instance.getPackageName()
            headers["device-os-version"] = Build.VERSION.SDK_INT.toString()
            headers["device-client-date"] = System.currentTimeMillis().toString()
            headers["sdk-version"] = "4.7.2"
            headers["dev-platform"] = "Android"
            headers["device-imei"] = DeviceInfo.instance.getImei()
            headers["User-Agent"] = (DeviceInfo.instance.userAgent as String?) ?: ""
            headers["developer-key"] = DeviceInfo.instance.getDeveloperKey()
            headers["Content-Type"] = "application/json; charset=utf-8"
            if (authorizationHeader != null) headers["authorization"] =
                authorizationHeader
            if (DeviceInfo.instance.getUserId() != null) headers["t-user-id"] =
                DeviceInfo.instance.getUserId()
            if (DeviceInfo.instance.getCustomerUserId() != null) headers["customer-user-id"] =
                DeviceInfo.instance.getCustomerUserId()
            return headers
        }

    /**
     * Sends a select_item event for the selected item, then a begin_checkout event
     * carrying the item's price.
     *
     * @param listId   id of the item list that user selected item from
     * @param listName name of the item list that user selected item from
     * @param itemId   id of the item that user selected from the list
     * @param item     item that gets selected by the user
     */
    @JvmStatic
    fun logSelectItem(listId: String?, listName: String?, itemId: String?, item: AnalyticsItem) {
        // Without an analytics instance neither event is sent. Both events reuse the same
        // single-item array, and begin_checkout reports item.price in USD.
        if (MainApplication.analytics == null) return

        /* array holding the selected item */
        val items: Array<Parcelable> =
            arrayOf(
                item.toBundle(itemId)
            )
        val selectItemEventBundle = Bundle()
        selectItemEventBundle.putString("item_list_id", listId)
        selectItemEventBundle.putString("item_list_name", listName)
        selectItemEventBundle.putParcelableArray("items", items)
        MainApplication.analytics.logEvent("select_item", selectItemEventBundle)

        val beginCheckoutEventBundle = Bundle()
        beginCheckoutEventBundle.putString("currency", "USD")
        beginCheckoutEventBundle.putDouble("value", item.price)
        beginCheckoutEventBundle.putParcelableArray("items", items)
        MainApplication.analytics.logEvent("begin_checkout", beginCheckoutEventBundle)
    }

    /**
     * Returns the content resolver of the activity's application context, or null for a null activity.
     */
    @JvmStatic
    fun resolverFromActivity(view: Activity?): ContentResolver? {
        // The resolver comes from the application context, not from the activity itself.
        return if (null == view) {
            null
        } else view.applicationContext.contentResolver
    }

    /**
     * Returns the content resolver of the application context, or null for a null context.
     */
    @JvmStatic
    fun resolverFromContext(ctx: Context?): ContentResolver? {
        return if (null == ctx) {
            null
        } else ctx.applicationContext.contentResolver
    }

    @JvmStatic
    fun resolverFromFragment(fragment: Fragment): ContentResolver? {
        return resolverFromActivity(fragment.getActivity())
    }

    /**
     * Returns the remainder of [x] divided by [y], with [y] added when the remainder is negative.
     */
    @JvmStatic
    fun floorMod(x: Int, y: Int): Int {
        // Example: floorMod(-7, 3) gives -1 + 3 = 2. Only for a positive y is the result in 0
        // until y; floorMod(7, -3) stays 1. A y of 0 throws ArithmeticException.
        val r = x % y
        return if (r < 0) {
            r + y
        } else {
            r
        }
    }

    /**
     * Resumes [continuation] with the result taken from [state]; when intercepted, the
     * delegate is resumed inside its thread context.
     */
    @JvmStatic
    fun <T> resumeWithResult(
        state: DispatchedTask<in T>,
        continuation: Continuation<in T>?,
        isIntercepted: Boolean
    ) 
    {
        var resultState: Result<T>

        state.also {
            // The state is taken once; an exceptional result takes precedence and is wrapped as a
            // failure, otherwise the successful result is used.
            val state = it.takeState()
            val exception = it.getExceptionalResult(state)

            resultState = if (exception != null)
                Result.failure(exception)
            else
                Result.success(it.getSuccessfulResult(state))
        }

        // The intercepted path requires a DispatchedContinuation, else the cast throws. The thread
        // context is updated before resuming and restored in finally, even when resumeWith throws.
        if (isIntercepted) {
                    @Suppress("UNCHECKED_CAST")
                    val delegate = (continuation as DispatchedContinuation<T>).continuation
                    val savedState = continuation.countOrElement
                    val newState : Any?
                    val currentValue = savedState

                    val context = delegate.context
                    newState = updateThreadContext(context, currentValue)
                    // With NO_ELEMENTS no holder is made and finally restores; with a holder,
                    // restore runs only when its clearThreadContext says so.
                    val undispatched = if (newState !== NO_THREAD_ELEMENTS)
                        delegate.updateUndispatchedCompletion(context, newState)
                    else null
                    try {
                        delegate.resumeWith(resultState)
                    } finally {
                        // restore ThreadContext if necessary
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            restoreThreadContext(context, newState)
                        }

                }
            }
        else {
            // Without interception the continuation must be non-null, or !! throws.
            continuation!!.resumeWith(resultState)
        }
    }


    @JvmStatic
    fun getImageLoader(context: Context): GlideRequestManager {
        // Throws ClassCastException if the returned manager is not a GlideRequestManager.
        return Glide.with(context) as GlideRequestManager
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> toBoxedType(c: Class<T>) : Class<T>{
        // Primitive classes map to their wrappers, e.g. int to java.lang.Integer and void to
        // java.lang.Void; any other class is returned unchanged.
        if (c == Int::class.javaPrimitiveType) return Int::class.javaObjectType as Class<T>
        if (c == Float::class.javaPrimitiveType) return Float::class.javaObjectType as Class<T>
        if (c == Byte::class.javaPrimitiveType) return Byte::class.javaObjectType as Class<T>
        if (c == Double::class.javaPrimitiveType) return Double::class.javaObjectType as Class<T>
        if (c == Long::class.javaPrimitiveType) return Long::class.javaObjectType as Class<T>
        if (c == Char::class.javaPrimitiveType) return Char::class.javaObjectType as Class<T>
        if (c == Boolean::class.javaPrimitiveType) return Boolean::class.javaObjectType as Class<T>
        if (c == Short::class.javaPrimitiveType) return Short::class.javaObjectType as Class<T>
        if (c == Void.TYPE) return Void::class.java as Class<T>
        return c
    }

    @JvmStatic
    fun logError(message: String?, error: Throwable) {
        // the stack trace text is built but not used
        val os = ByteArrayOutputStream()
        val ps = PrintStream(os)
        error.printStackTrace(ps)
        ps.close()
        os.toString()
    }

    @JvmStatic
    fun convertToValue(entity: t0_2?): Value {
        if (entity == null) return Value.MISSING
        // The type code is lowered by one before matching: 1 string, 2 number, 3 boolean, 4
        // composite; anything else throws IllegalArgumentException.
        when (entity.y() - 1) {
            1 -> {
                // When the check fails, a string becomes Value.NO_STRING while boolean and number
                // become wrappers around null.
                return if (entity.x()) StringValue(entity.s()) else Value.NO_STRING
            }
            3 -> {
                return if (entity.v()) BooleanValue(entity.u()) else BooleanValue(null)
            }
            2 -> {
                return if (entity.w()) NumberValue(entity.p()) else NumberValue(null)
            }
            4 -> {
                val fieldsValue = entity.t()
                val fields = ArrayList<Value>()
                for (value in fieldsValue) fields.add(convertToValue(value))
                return CompositeValue(
                    entity.r(),
                    fields
                )
            }
        }
        throw IllegalArgumentException("Unknown type found. Cannot convert entity")
    }
    /**
     * Convert from [Object] into [Value].
     *
     * @param inputValue the [Object] to be converted.
     * @return the corresponding [Value] for the given [Any] value.
     * @throws IllegalArgumentException if the value is not one of the valid types.
     */
    @JvmStatic
    fun convertFromObject(inputValue: Any?): Value {
        // A null input gives Value.NULL, unlike Value.MISSING for a null entity. Int and Long
        // widen to Double, so 2^53 + 1 becomes 2^53; Float, Short and other types throw.
        if (inputValue == null) return Value.NULL
        if (inputValue is String) return StringValue(inputValue as String?)
        if (inputValue is Double) return NumberValue((inputValue as Double?)!!)
        if (inputValue is Long) return NumberValue(inputValue.toDouble())
        if (inputValue is Int) return NumberValue(inputValue.toDouble())
        if (inputValue is Boolean) return BooleanValue((inputValue as Boolean?)!!)
        if (inputValue is Map<*, *>) {
            val resultMap = MapValue()
            val inputMap =
                inputValue as Map<*, *>?
            for (objectKey in inputMap!!.keys) {
                // The value is converted before the key is checked, so an unsupported value under
                // a null key still throws while the null key itself is dropped.
                val value = convertFromObject(inputMap[objectKey])
                if (objectKey != null) {
                    // Non-string keys use toString, so keys 1 and "1" both become "1".
                    val key = if (objectKey is String) objectKey else objectKey.toString()
                    resultMap.put(key, value)
                }
            }
            return resultMap
        }
        if (inputValue is List<*>) {
            val list = com.google.android.gms.internal.measurement.c_2()
            val inputList = inputValue as List<Any?>
            for (objValue in inputList) {
                list.r(
                    list.h(),
                    convertFromObject(objValue)
                )
            }
            return list
        }
        throw IllegalArgumentException("Invalid value type")
    }

    /**
     * Determines whether the flag is valid or not.
     *
     * @param value the value to be tested.
     * @return `true` if the value is 1 or 2, `false` otherwise.
     */
    @JvmStatic
    fun isValidFlag(value: Int): Boolean {
        return value == 1 || value == 2
    }

    /**
     * Determines whether byte is a valid ascii byte.
     *
     * @param b the [Byte] to be tested.
     * @return `true` if the [Byte] value is within the range `[0, 128)`
     */
    @JvmStatic
    fun isAscii(b: Byte): Boolean {
        // Byte is signed, so 0x80 through 0xFF read as negative and fail.
        return b >= 0
    }

    /**
     * Determines whether byte is a valid continuation byte or not.
     *
     * @param input the [Byte] to be tested.
     * @return `true` if the [Byte] value is greater than -65
     */
    @JvmStatic
    fun isNotContinuationByte(input: Byte): Boolean {
        // UTF-8 continuation bytes 0x80..0xBF are -128..-65 as signed bytes; every other byte,
        // ASCII included, returns true.
        return input > -65
    }
}
