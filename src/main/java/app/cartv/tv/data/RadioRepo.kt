package app.cartv.tv.data

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import java.io.File
import java.net.URLEncoder

// Radio-data via de Api-client (GET + ETag), token en 402-afhandeling via Repo.
// Cache als JSON-bestanden onder filesDir/radio.
class RadioRepo(context: Context, private val repo: Repo) {
    private val api = Api(repo.apiClient())
    private val dir = File(context.filesDir, "radio")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val countries = MutableStateFlow<List<RadioCountry>?>(null)
    val country = MutableStateFlow(repo.prefs.radioCountry.orEmpty())
    val stations = MutableStateFlow<List<Station>?>(null)
    val loading = MutableStateFlow(false)
    val favs = MutableStateFlow(repo.prefs.radioFavs)

    private fun read(name: String): String? =
        try { File(dir, "$name.json").takeIf { it.exists() }?.readText() } catch (e: Exception) { null }

    private fun etag(name: String): String? =
        try { File(dir, "$name.etag").takeIf { it.exists() }?.readText() } catch (e: Exception) { null }

    private fun write(name: String, body: String, etag: String?) {
        try {
            dir.mkdirs()
            val tmp = File(dir, "$name.tmp")
            tmp.writeText(body)
            // renameTo can fail when the target exists; delete it and try once more.
            if (!tmp.renameTo(File(dir, "$name.json"))) {
                File(dir, "$name.json").delete()
                tmp.renameTo(File(dir, "$name.json"))
            }
            // Without a new ETag the old one is removed, so a stale tag never pairs with the new
            // body.
            if (etag != null) File(dir, "$name.etag").writeText(etag) else File(dir, "$name.etag").delete()
        } catch (e: Exception) {
        }
    }

    // Gecachete body + conditionele GET; bij 200 wordt de cache vervangen, anders blijft de cache staan.
    private suspend fun fetch(name: String, path: String): String? = withContext(Dispatchers.IO) {
        var body = read(name)
        // An ETag is only sent with a cached body, so a 304 always has a body to fall back on.
        val r = get(path, if (body != null) etag(name) else null)
        if (r?.code == 200) {
            body = r.body
            write(name, body, r.etag)
        }
        body
    }

    // Token nodig (zonder token eerst refresh), 401 → refresh + 1 retry, 402 → licentie vereist (null).
    private suspend fun get(path: String, ifNoneMatch: String?): Resp? {
        val token = repo.token() ?: (if (repo.refreshToken()) repo.token() else null) ?: return null
        var r = api.get(path, token, ifNoneMatch)
        // At most one retry; if refresh gives no token, null.
        if (r?.code == 401 && repo.refreshToken()) r = api.get(path, repo.token() ?: return null, ifNoneMatch)
        if (r?.code == 402) { repo.onLicenceRequired(r.body, r.date); return null }
        return r
    }

    // Decodeerfout → null.
    private fun <T> parse(body: String, s: KSerializer<T>): T? =
        try { appJson.decodeFromString(s, body) } catch (e: Exception) { null }

    // Cache eerst in de Flow (alleen als er nog niets geladen is), daarna het netwerk.
    suspend fun loadCountries() {
        // Cache seeds the Flow only when empty, so it never overwrites a list already loaded.
        if (countries.value == null) {
            val cached = withContext(Dispatchers.IO) { read("countries") }
            if (cached != null) countries.value = parse(cached, RadioCountries.serializer())?.countries
        }
        val body = fetch("countries", "/api/radio/countries") ?: return
        parse(body, RadioCountries.serializer())?.let { countries.value = it.countries }
    }

    // Stationslijst per land, cache per land.
    suspend fun loadStations(iso: String) {
        // Only ASCII letters survive, so "nl" and "n-l" both become "st_NL".
        val cache = "st_" + iso.uppercase().filter { it in 'A'..'Z' }        // veilige bestandsnaam op de ISO
        val cached = withContext(Dispatchers.IO) { read(cache) }
        // Cached list is shown only if this country is still selected.
        if (cached != null && country.value == iso)
            parse(cached, RadioStations.serializer())?.let { stations.value = it.stations }
        loading.value = true
        try {
            val body = fetch(cache, "/api/radio?country=$iso")
            val list = body?.let { parse(it, RadioStations.serializer())?.stations }
            // Geen degradatie: een mislukte refresh laat de gecachete lijst staan.
            if (country.value == iso) stations.value = list ?: stations.value ?: if (body != null) emptyList() else null
        } finally { loading.value = false }
    }

    // Fire & forget dode-stream-melding — nooit blokkeren op het netwerk (niet suspend).
    fun reportDead(s: Station, urls: List<String>) {
        scope.launch {
            val token = repo.token() ?: return@launch
            // Token is read once; no refresh here, and one report goes out per URL, in order.
            urls.forEach { url -> api.radioReport(token, RadioReport(s.id, url)) }
        }
    }

    // Zoeken via de server-endpoint. null = geen token, 402, geen netwerk of geen 200; geen cache.
    suspend fun search(q: String): List<Station>? {
        // URLEncoder uses form encoding, so "a b" is sent as "a+b".
        val r = get("/api/radio/search?q=${URLEncoder.encode(q, "UTF-8")}&limit=50", null) ?: return null
        if (r.code != 200) return null
        return parse(r.body, RadioSearch.serializer())?.stations
    }

    fun setCountry(iso: String) {
        repo.prefs.radioCountry = iso
        // Stations are cleared before the country changes, so collectors never see the new country
        // with the old list.
        if (country.value != iso) stations.value = null          // lijst van het oude land meteen weg
        country.value = iso
    }

    fun toggleFav(s: Station) {
        favs.value = RadioLogic.toggleFav(favs.value, s)
        repo.prefs.radioFavs = favs.value
    }

    // Lijstje, geladen lijsten en de cache-map wissen.
    fun wipe() {
        favs.value = emptyList(); repo.prefs.radioFavs = emptyList()
        stations.value = null; countries.value = null
        dir.deleteRecursively()
    }
}
