/*
 * Bundles several interfaces in one object. Its main work is parseSettings, which turns a settings
 * JSON object into a SettingsResult and supplies defaults for missing keys. Most other overrides
 * cast their argument and read one value, delegate to another call, or do nothing. The companion
 * holds a shared instance slot and static helpers that turn text and files into FilePath values,
 * screen out .class paths, create a shared float table on first use and build series objects.
 */
package app.settings

import android.content.Context
import cache.CacheStorage
import com.google.android.gms.internal.ads.Zq
import com.google.android.gms.internal.play_billing.i2_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.ComponentContainer
import config.SettingsProvider
import config.SettingsResult
import features.FeatureFlags
import files.Buffer2
import files.FilePath
import fileutils.FileSystemUtils
import fileutils.PathUtils
import floats.FloatCache
import fonts.FontResult
import logging.LogListener
import org.json.JSONException
import org.json.JSONObject
import reporting.CrashReportingSettings
import series.DataSeries
import series.FloatSeries
import session.SessionLimits
import storage.Registrar
import storage.StorageHandle
import app.cache.ComponentArgs
import text.StringUtils
import watchers.SessionWatcher
import java.io.File
import java.io.Serializable

class SettingsJsonParser :
    ValueMapper,
    CrashReportingSettings,
    Registrar,
    SessionWatcher,
    LogListener,
    SettingsProvider {

    companion object {
        @JvmField
        var instance: SettingsJsonParser? = null

        /** Returns the shared 91-entry table, creating it on first use. */
        @JvmStatic
        fun cachedFloats(): FloatArray {
            // The table is kept in FloatCache.values and is created only when that field is null,
            // so every caller gets the same array and sees the others' writes.
            var values = FloatCache.values
            if (values == null) {
                values = FloatArray(91)
                FloatCache.values = values
            }
            return values
        }

        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            val root = FileSystemUtils.root
            // Returns true for any name that StringUtils.endsWith does not match against .class.
            return !StringUtils.endsWith(path.name(), ".class", true)
        }

        @JvmStatic
        fun textToPath(text: String, normalize: Boolean): FilePath {
            val separator = PathUtils.separator
            val buffer = Buffer2()
            // The text is written into a fresh Buffer2 that PathUtils.toPath parses, and normalize
            // is passed through unchanged.
            buffer.writeString(text)
            return PathUtils.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fileToPath(file: File): FilePath {
            val separator = FilePath.separator
            val text = file.toString()
            // Always passes normalize as false, so the file's string form is converted as it is.
            return textToPath(text, false)
        }

        /** Bits 2 and 4 of [mask] replace [start] and [end] with their defaults. */
        @JvmStatic
        fun createDataSeries(values: List<Any?>, start: Long, end: Long, mask: Int): DataSeries {
            // For example, mask 6 sets both bits and gives start 0 and the fixed end constant,
            // whatever the arguments are. Mask 0 keeps both arguments, and any other bits have no
            // effect.
            val resolvedStart = if ((mask and 2) != 0) 0L else start
            val resolvedEnd = if ((mask and 4) != 0) 9187343241974906880L else end
            return DataSeries(values, resolvedStart, resolvedEnd, 0)
        }

        @JvmStatic
        fun createFloatSeries(values: List<Any?>, offset: Long, value: Float): FloatSeries {
            return FloatSeries(values, offset, value, 0)
        }
    }

    @Throws(JSONException::class)
    override fun parseSettings(clock: SettingsJsonParser, json: JSONObject): SettingsResult {
        // Each optional key falls back to a default: version 0, cache_duration 3600 seconds,
        // upload rate 10.0 per minute, backoff base 1.2 and step 60 seconds.
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // A missing session object becomes an empty one, so max_custom_exception_events then
        // defaults to 8. The second SessionLimits value is always 16.
        val sessionJson = if (json.has("session")) {
            json.getJSONObject("session")
        } else {
            JSONObject()
        }

        val sessionData = SessionLimits(
            sessionJson.optInt("max_custom_exception_events", 8),
            16
        )

        // Unlike session, features is required: getJSONObject throws JSONException when the key is
        // missing or is not an object.
        val featuresJson = json.getJSONObject("features")
        val featureFlags = FeatureFlags(
            featuresJson.optBoolean("collect_reports", true),
            featuresJson.optBoolean("collect_anrs", false),
            featuresJson.optBoolean("collect_build_ids", false)
        )

        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            // Converts seconds to milliseconds, so the default 3600 gives the current time plus
            // 3,600,000 ms.
            System.currentTimeMillis() + (cacheDuration.toLong() * 1000L)
        }

        return SettingsResult(
            expiresAt,
            sessionData,
            featureFlags,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun apply(o: Any?): Any? {
        // An argument of any other type throws ClassCastException.
        return (o as i2_2).b()
    }

    override fun close() {}

    override fun create(container: ComponentContainer): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun onEvent(code: Int, payload: Serializable?) {}

    override fun openStorage(args: ComponentArgs): StorageHandle {
        // Each untyped field of args is cast, so a field of the wrong type throws
        // ClassCastException before the CacheStorage is built.
        val name = args.name as String
        val callback = args.callback as Zq
        val context = args.context as Context
        val enabled = args.enabled
        return CacheStorage(context, name, callback, enabled)
    }

    override fun logText(): String? {
        return null
    }

    override fun write(message: String?, timestamp: Long) {}

    override fun clear() {}

    /**
     * getNumber and getFlag both expect a FontResult and each reads one field from it.
     */
    fun getNumber(o: Any?): Int {
        return (o as FontResult).number
    }

    fun getFlag(o: Any?): Boolean {
        return (o as FontResult).flag
    }
}
