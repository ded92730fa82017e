/*
 * Stores the app's settings and state in one private SharedPreferences file, each value behind a
 * property that reads its own key on every access and writes it with apply(). Scalars use typed
 * entries, and id sets use string sets that are copied on read and on write. Ordered id lists are
 * kept as comma-joined strings. The per-id timestamp maps and the radio favourites are JSON
 * written through kotlinx.serialization, and they read as empty on any decoding error. The
 * companion holds the group and mode keys and the rule for the default language.
 */
package app.cartv.tv.data

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import java.util.Locale
import java.util.TimeZone

class Prefs(ctx: Context) {
    /**
     * Every property reads this file directly and nothing is cached in memory, so the next read
     * sees a value that was set anywhere else.
     */
    private val sp = ctx.getSharedPreferences("cartv", Context.MODE_PRIVATE)
    private val favSer = ListSerializer(Station.serializer())
    /**
     * This one serializer for string-to-Long maps is shared by dead, fails and skips.
     */
    private val deadSer = MapSerializer(String.serializer(), Long.serializer())

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so this
     * setter and every one below return without waiting on I/O.
     */
    var token: String? get() = sp.getString("token", null); set(v) = sp.edit().putString("token", v).apply()
    var deviceId: String? get() = sp.getString("device_id", null); set(v) = sp.edit().putString("device_id", v).apply()
    var deviceSource: String? get() = sp.getString("device_source", null); set(v) = sp.edit().putString("device_source", v).apply()
    var name: String? get() = sp.getString("name", null); set(v) = sp.edit().putString("name", v).apply()
    var lic: String? get() = sp.getString("lic", null); set(v) = sp.edit().putString("lic", v).apply()
    var etag: String? get() = sp.getString("etag", null); set(v) = sp.edit().putString("etag", v).apply()
    var audio: String? get() = sp.getString("audio", null); set(v) = sp.edit().putString("audio", v).apply()
    /**
     * Long entries read as 0 until they are first written.
     */
    var graceStart: Long get() = sp.getLong("grace_start", 0); set(v) = sp.edit().putLong("grace_start", v).apply()
    var clockOffset: Long get() = sp.getLong("clock_offset", 0); set(v) = sp.edit().putLong("clock_offset", v).apply()
    var clockSyncedAt: Long get() = sp.getLong("clock_synced_at", 0); set(v) = sp.edit().putLong("clock_synced_at", v).apply()
    var lastHealth: Long get() = sp.getLong("last_health", 0); set(v) = sp.edit().putLong("last_health", v).apply()
    var disabled: Boolean get() = sp.getBoolean("disabled", false); set(v) = sp.edit().putBoolean("disabled", v).apply()
    var notifAsked: Boolean get() = sp.getBoolean("notif_asked", false); set(v) = sp.edit().putBoolean("notif_asked", v).apply()
    /**
     * The set is copied on read and on write, so callers never hold the instance SharedPreferences
     * keeps; to change it, modify the copy and assign it back.
     */
    var pendingCancels: Set<String> get() = sp.getStringSet("pending_cancels", emptySet())?.toSet() ?: emptySet()
        set(v) = sp.edit().putStringSet("pending_cancels", v.toSet()).apply()
    var lastChannelId: String? get() = sp.getString("last_channel", null); set(v) = sp.edit().putString("last_channel", v).apply()
    /**
     * Reads as GROUP_ALL while no group is stored.
     */
    var lastGroup: String get() = sp.getString("last_group", GROUP_ALL) ?: GROUP_ALL
        set(v) = sp.edit().putString("last_group", v).apply()
    var mode: String get() = sp.getString("mode", MODE_TV) ?: MODE_TV
        set(v) = sp.edit().putString("mode", v).apply()
    var forcedLock: Boolean get() = sp.getBoolean("forced_lock", false); set(v) = sp.edit().putBoolean("forced_lock", v).apply()
    /** Каналы, скрытые вручную. */
    var hidden: Set<String> get() = sp.getStringSet("hidden", emptySet())?.toSet() ?: emptySet()
        set(v) = sp.edit().putStringSet("hidden", v.toSet()).apply()
    var favorites: Set<String> get() = sp.getStringSet("favorites", emptySet())?.toSet() ?: emptySet()
        set(v) = sp.edit().putStringSet("favorites", v.toSet()).apply()
    /** Порядок избранного — id через запятую; пока не сохранён, берём порядок набора избранного. */
    var favOrder: List<String>
        get() = (sp.getString("fav_order", null)?.split(',')?.filter { it.isNotBlank() })
            ?: favorites.toList()
        set(v) = sp.edit().putString("fav_order", v.joinToString(",")).apply()
    /**
     * A missing entry reads as "", whose split gives one blank element that the filter drops, so
     * the list is empty. favOrder falls back to favorites only while no order has ever been
     * written, so storing an empty order reads back as empty.
     */
    var recent: List<String>
        get() = sp.getString("recent", "")?.split(',')?.filter { it.isNotBlank() } ?: emptyList()
        set(v) = sp.edit().putString("recent", v.joinToString(",")).apply()
    /**
     * A missing entry or any decoding exception gives an empty map, and the next assignment
     * replaces the stored JSON whole; fails and skips behave the same way.
     */
    var dead: Map<String, Long>
        get() = try { sp.getString("dead", null)?.let { appJson.decodeFromString(deadSer, it) } ?: emptyMap() }
            catch (e: Exception) { emptyMap() }
        set(v) { sp.edit().putString("dead", appJson.encodeToString(deadSer, v)).apply() }
    var fails: Map<String, Long>
        get() = try { sp.getString("fails", null)?.let { appJson.decodeFromString(deadSer, it) } ?: emptyMap() }
            catch (e: Exception) { emptyMap() }
        set(v) { sp.edit().putString("fails", appJson.encodeToString(deadSer, v)).apply() }
    var skips: Map<String, Long>
        get() = try { sp.getString("skips", null)?.let { appJson.decodeFromString(deadSer, it) } ?: emptyMap() }
            catch (e: Exception) { emptyMap() }
        set(v) { sp.edit().putString("skips", appJson.encodeToString(deadSer, v)).apply() }
    /** Язык интерфейса; пока не выбран — по локали и часовому поясу устройства. */
    var lang: String
        get() = sp.getString("lang", null) ?: defaultLang()
        set(v) = sp.edit().putString("lang", v).apply()
    /** Секрет установки: создаётся при первом обращении и дальше хранится. */
    val installSecret: String
        get() {
            var s = sp.getString("install_secret", null)
            // A secret is generated only when none is stored; the new value is saved and returned
            // at once, and later reads return the saved one.
            if (s == null) {
                s = InstallSecret.generate()
                sp.edit().putString("install_secret", s).apply()
            }
            return s
        }
    /** Избранные радиостанции. */
    var radioFavs: List<Station>
        get() = try { sp.getString("radio_favs", null)?.let { appJson.decodeFromString(favSer, it) } ?: emptyList() }
            catch (e: Exception) { emptyList() }
        set(v) { sp.edit().putString("radio_favs", appJson.encodeToString(favSer, v)).apply() }
    /** Код страны радио. */
    var radioCountry: String?
        get() = sp.getString("radio_country", null)
        set(v) = sp.edit().putString("radio_country", v).apply()
    var movies: Boolean get() = sp.getBoolean("movies", false)
        set(v) = sp.edit().putBoolean("movies", v).apply()
    var cacheTime: Long get() = sp.getLong("cache_time", 0)
        set(v) = sp.edit().putLong("cache_time", v).apply()
    var chanLang: String? get() = sp.getString("chan_lang", null)
        set(v) = sp.edit().putString("chan_lang", v).apply()
    var updateNagAt: Long get() = sp.getLong("upd_nag", 0)
        set(v) = sp.edit().putLong("upd_nag", v).apply()
    /** Когда в последний раз проверяли версию. */
    var updateCheckAt: Long get() = sp.getLong("upd_check", 0)
        set(v) = sp.edit().putLong("upd_check", v).apply()
    var relaunch: Boolean get() = sp.getBoolean("relaunch", false)
        set(v) = sp.edit().putBoolean("relaunch", v).apply()

    /** Ставит канал первым в списке недавних, без повторов, не больше 20. */
    fun pushRecent(id: String) {
        // Example: with recent [a, b, c], pushRecent(b) drops the old b and prepends it, giving
        // [b, a, c]; take(20) cuts entries past the twentieth.
        recent = (listOf(id) + recent.filter { it != id }).take(20)
    }

    companion object {
        /**
         * The group keys begin with a NUL character, which the mode values below don't.
         */
        const val GROUP_ALL = "\u0000all"
        const val GROUP_DEAD = "\u0000dead"
        const val GROUP_FAV = "\u0000fav"
        const val GROUP_MOVIES = "\u0000movies"
        const val GROUP_SUPPORT = "\u0000support"
        const val MODE_MOVIES = "movies"
        const val MODE_RADIO = "radio"
        const val MODE_TV = "tv"

        // таймзоны Бразилии — для дефолта языка (см. defaultLang).
        private val BRAZIL_ZONES = setOf(
            "America/Sao_Paulo", "America/Rio_Branco", "America/Manaus",
            "America/Cuiaba", "America/Campo_Grande", "America/Belem", "America/Fortaleza", "America/Recife",
            "America/Bahia", "America/Maceio", "America/Araguaina", "America/Santarem", "America/Porto_Velho",
            "America/Boa_Vista", "America/Eirunepe", "America/Noronha", "Brazil/East", "Brazil/West"
        )

        /**
         * Gives pt when the locale language is pt or the zone is one of BRAZIL_ZONES, otherwise
         * ru, so an English locale in America/Manaus gives pt. The defaults are read on each call.
         */
        fun defaultLang(locale: Locale = Locale.getDefault(), zone: String = TimeZone.getDefault().id): String =
            if (locale.language == "pt" || zone in BRAZIL_ZONES) "pt" else "ru"
    }
}
