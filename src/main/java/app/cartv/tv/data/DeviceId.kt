package app.cartv.tv.data

import android.content.Context
import android.provider.Settings
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Resolve : d'abord les props DiLink (VIN réel ou ID stable du véhicule), sinon
 * Android ID, sinon UUID persistant. Mis en cache dans Prefs.
 */
object DeviceId {
    suspend fun resolve(context: Context, prefs: Prefs): DeviceIdentity = withContext(Dispatchers.IO) {
        // The cache is used only when both id and source are stored; otherwise everything is
        // resolved again and both are overwritten.
        prefs.deviceId?.let { id -> prefs.deviceSource?.let { return@withContext DeviceIdentity(id, it) } }

        // 1. Props lues en parallèle.
        val props = coroutineScope {
            // Each read can block up to 2 s, so running them concurrently keeps the total wait
            // near 2 s instead of 8.
            DeviceIdChooser.PROPS
                .map { name -> async { name to getprop(name) } }
                .awaitAll().toMap()
        }
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (t: Throwable) { null }

        // The random fallback stays stable only through the cached id, and it carries the source
        // "aid", just like an Android ID.
        val chosen = DeviceIdChooser.choose({ props[it] }, androidId)
            ?: DeviceIdChooser.hash("aid", UUID.randomUUID().toString())
                .let { DeviceIdentity(it, "aid") }

        prefs.deviceId = chosen.id
        prefs.deviceSource = chosen.source
        chosen
    }

    /** `getprop <name>` avec un timeout de 2 s ; null si absente, vide ou en erreur. */
    private fun getprop(name: String): String? {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("getprop", name))
            if (!process.waitFor(2, TimeUnit.SECONDS)) null
            else process.inputStream.bufferedReader().use { it.readText() }.trim().takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            null
        } finally {
            process?.destroy()
        }
    }
}
