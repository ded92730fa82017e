/*
 * Parses extended-M3U playlist text into flat entries, folds those entries into channels and
 * unions channel lists. In parse, an #EXTINF line opens a pending header, option lines attach a
 * user agent, referrer or fallback group, and the next line containing "://" turns it into an
 * Entry, after which all pending state is cleared. toChannels and merge both group by
 * normalizeName, and channelId hashes that same key, so any change to normalization changes which
 * channels collapse and what ids they get.
 */
package app.cartv.tv.data

import java.security.MessageDigest
import java.util.Locale

/** Parser + merger for extended-M3U playlists. */
object M3u {

    /**
     * One playlist item as parsed; parse never emits one with an empty name, and ua and referrer
     * apply to this URL only.
     */
    data class Entry(
        val name: String,
        val group: String?,
        val logo: String?,
        val tvgId: String?,
        val url: String,
        val ua: String?,
        val referrer: String?,
    )

    /** One channel being assembled from playlist entries; streams are keyed by URL. */
    class Builder(val name: String, val group: String, var logo: String?) {
        /**
         * Insertion order is kept, so the first playlist occurrence of a URL stays first in the
         * channel's stream list.
         */
        val streams = LinkedHashMap<String, Stream>()
    }

    /**
     * Matches key="value" header attributes; a value cannot contain a double quote.
     */
    private val ATTR = Regex("([A-Za-z0-9_-]+)=\"([^\"]*)\"")
    private val BRACKET = Regex("\\[[^\\]]*]")
    /**
     * Drops a whole parenthesised chunk only when it holds a quality or status word, so "(720p)"
     * or "(Geo-blocked)" go but "(East)" stays.
     */
    private val PAREN_TAG = Regex("\\([^)]*\\b(?:\\d{3,4}[pi]|hd|fhd|uhd|sd|4k|geo[- ]?blocked|backup)\\b[^)]*\\)", RegexOption.IGNORE_CASE)
    /**
     * Has no ignore-case flag because normalizeName lowercases its input before applying it.
     */
    private val TAG_WORD = Regex("\\b(?:\\d{3,4}[pi]|hd|fhd|uhd|sd|4k|hevc)\\b")
    private val NON_ALNUM = Regex("[^\\p{L}\\p{N}]")

    // Variants for display names, which keep their original case.
    private val BRACKET_I = Regex("\\[[^\\]]*]")
    /**
     * Reuses PAREN_TAG, which is already case-insensitive.
     */
    private val PAREN_TAG_I = PAREN_TAG
    private val TAG_WORD_I = Regex("\\b(?:\\d{3,4}[pi]|hd|fhd|uhd|sd|4k|hevc)\\b", RegexOption.IGNORE_CASE)

    /** Stable key so "BBC One HD", "BBC One (720p)" and "BBC One" group together. */
    fun normalizeName(name: String): String {
        // Example: "BBC One (720p) [UK]" lowercases, loses "[uk]" and "(720p)", then all
        // non-alphanumerics, giving "bbcone"; "BBC One HD" gives the same key.
        val stripped = name.lowercase()
            .replace(BRACKET, " ")
            .replace(PAREN_TAG, " ")
            .replace(TAG_WORD, " ")
            .replace(NON_ALNUM, "")
        // When tags were the whole name, for example "HD", the key falls back to the name without
        // punctuation ("hd"), and for all-punctuation names to the lowercased raw string.
        return stripped.ifEmpty { name.lowercase().replace(NON_ALNUM, "").ifEmpty { name.lowercase(Locale.ROOT) } }
    }

    /** A prettier display name than the raw m3u string. */
    fun displayName(name: String): String {
        // Example: "BBC One HD |" loses "HD", collapses spaces to "BBC One |", and the separator
        // trim leaves "BBC One".
        val cleaned = name
            .replace(BRACKET_I, " ")
            .replace(PAREN_TAG_I, " ")
            .replace(TAG_WORD_I, " ")
            .replace(Regex("\\s+"), " ")
            .trim()
            .trim('-', '|', ',', ':', ' ')
        return cleaned.ifEmpty { name.trim() }
    }

    /**
     * Keeps only 6 hex digits of the SHA-1 of the normalized key, so the same key always yields
     * the same id across runs.
     */
    fun channelId(normalized: String): String = "c_" + sha1Hex(normalized).take(6)
    fun streamId(url: String): String = "s_" + sha1Hex(url).take(10)

    /**
     * Formats each digest byte as two lowercase hex digits, giving 40 characters.
     */
    fun sha1Hex(s: String): String =
        MessageDigest.getInstance("SHA-1").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    fun parse(text: String): List<Entry> {
        val out = ArrayList<Entry>()
        var name: String? = null; var group: String? = null; var logo: String? = null; var tvgId: String? = null
        var extGroup: String? = null
        var ua: String? = null; var referrer: String? = null; var pendingInf = false

        for (rawLine in text.lineSequence()) {
            // Removes a byte-order mark only when it starts the trimmed line.
            val line = rawLine.trim().removePrefix("\uFEFF")
            if (line.isEmpty()) continue
            when {
                line.startsWith("#") -> {
                    when {
                        line.startsWith("#EXTINF", ignoreCase = true) -> {
                            // attributes are only valid inside the header, i.e. before the channel title
                            val quote = line.lastIndexOf('"')
                            // The comma search starts after the last quote, so in
                            // group-title="News, UK",BBC the comma inside the value is skipped and
                            // the title is "BBC".
                            val comma = line.indexOf(',', if (quote >= 0) quote else 0)
                            val head = if (comma >= 0) line.substring(0, comma) else line
                            val attrs = HashMap<String, String>()
                            ATTR.findAll(head).forEach { m -> attrs[m.groupValues[1].lowercase()] = m.groupValues[2] }
                            name = if (comma >= 0) line.substring(comma + 1).trim() else ""
                            // An empty title falls back to tvg-name.
                            if (name.isNullOrBlank()) name = attrs["tvg-name"] ?: ""
                            group = attrs["group-title"]?.trim()?.takeIf { it.isNotBlank() }
                            logo = attrs["tvg-logo"]?.trim()?.takeIf { it.isNotBlank() }
                            tvgId = attrs["tvg-id"]?.trim()?.takeIf { it.isNotBlank() }
                            // ua and referrer are not reset here, so #EXTVLCOPT lines before or
                            // after the #EXTINF both apply to the next URL.
                            pendingInf = true
                        }
                        line.startsWith("#EXTVLCOPT:", ignoreCase = true) -> {
                            val opt = line.substring("#EXTVLCOPT:".length)
                            val eq = opt.indexOf('=')
                            if (eq > 0) {
                                val key = opt.substring(0, eq).trim().lowercase()
                                val v = opt.substring(eq + 1).trim().trim('"')
                                when (key) {
                                    "http-user-agent" -> ua = v.ifBlank { null }
                                    "http-referer", "http-referrer" -> referrer = v.ifBlank { null }
                                }
                            }
                        }
                        line.startsWith("#EXTGRP:", ignoreCase = true) -> {
                            // fallback group, used only when the EXTINF has no group-title
                            extGroup = line.substring("#EXTGRP:".length).trim().takeIf { it.isNotBlank() }
                        }
                    }
                }
                // A URL is taken only while a header is pending; a second #EXTINF before any URL
                // replaces name, group, logo and tvg-id.
                pendingInf && line.contains("://") -> {
                    // URL line may carry VLC-style "|user-agent=...&referrer=..." options
                    var url = line
                    var trackUa = ua
                    var trackRef = referrer
                    val pipe = line.indexOf('|')
                    if (pipe > 0) {
                        url = line.substring(0, pipe).trim()
                        line.substring(pipe + 1).split('&').forEach { p ->
                            val eq = p.indexOf('=')
                            if (eq > 0) {
                                val key = p.substring(0, eq).trim().lowercase()
                                val v = p.substring(eq + 1).trim()
                                when (key) {
                                    "user-agent" -> trackUa = v.ifBlank { null }
                                    "referrer", "referer" -> trackRef = v.ifBlank { null }
                                }
                            }
                        }
                    }
                    val n = name?.trim().orEmpty()
                    // group-title wins over #EXTGRP.
                    if (n.isNotEmpty()) out += Entry(n, group ?: extGroup, logo, tvgId, url, trackUa, trackRef)
                    pendingInf = false; ua = null; referrer = null; name = null; group = null; extGroup = null; logo = null; tvgId = null
                }
                else -> {
                    // bare URL with no EXTINF, or stray text: drop the pending state
                    pendingInf = false; ua = null; referrer = null; name = null; group = null; extGroup = null; logo = null; tvgId = null
                }
            }
        }
        return out
    }

    /** Group entries into channels; same name (or same tvg-id) becomes one channel with
     *  several stream copies, in playlist-priority order, deduped by URL. */
    fun toChannels(entries: List<Entry>, forceGroup: String?): List<Channel> {
        val byKey = LinkedHashMap<String, Builder>()   // "n:<normalized>" and "tvg:<id>" both map to the same Builder
        val order = ArrayList<Builder>()
        for (e in entries) {
            val nk = "n:" + normalizeName(e.name)
            val tk = e.tvgId?.let { "tvg:" + it.lowercase() }
            // The tvg-id key is checked before the name key, so entries with different names but
            // the same tvg-id join one channel whose name, group and first logo come from its
            // first entry.
            val b = (tk?.let(byKey::get)) ?: byKey[nk] ?: run {
                // Group precedence is forceGroup, then the entry's group, then "Other".
                val nb = Builder(displayName(e.name), forceGroup ?: e.group ?: "Other", e.logo)
                order += nb
                nb
            }
            byKey[nk] = b
            // Both keys point at the builder, so later entries matching either one join it, for
            // example a tvg-id match followed by a name-only match.
            if (tk != null) byKey[tk] = b
            if (b.logo.isNullOrBlank()) b.logo = e.logo
            // For a repeated URL the first entry's ua and referrer are kept.
            b.streams.putIfAbsent(e.url, Stream(streamId(e.url), e.url, e.ua, e.referrer))
        }
        // Ids come from the normalized display name, and languages and genre are derived from the
        // group and name.
        return order.map { b ->
            Channel(
                id = channelId(normalizeName(b.name)),
                name = b.name,
                group = b.group,
                logo = b.logo,
                streams = b.streams.values.toList(),
                langs = Categories.langsFromGroup(b.group),
                genre = Categories.guessGenre(b.name),
            )
        }
    }

    /** Non-blank groups of [channels] without duplicates, with those listed in [preferred]
     *  (and present) first, in the order of [preferred]. */
    fun groupsOf(channels: List<Channel>, preferred: List<String> = emptyList()): List<String> {
        val present = channels.map { it.group }.filter { it.isNotBlank() }.toSet()
        // distinct keeps first occurrences, so preferred groups that are present come first and
        // the rest follow in channel order.
        return (preferred.filter { it in present } + channels.map { it.group }.filter { it.isNotBlank() }).distinct()
    }

    /** Union two channel lists by normalized name: same name collapses to one channel
     *  with deduped streams, first list wins metadata unless its logo is missing. */
    fun merge(base: List<Channel>, extra: List<Channel>): List<Channel> {
        val list = base.toMutableList()
        val pos = HashMap<String, Int>()
        // If base repeats a key, its first index receives the merged streams.
        list.forEachIndexed { i, c -> pos.putIfAbsent(normalizeName(c.name), i) }
        for (c in extra) {
            val key = normalizeName(c.name)
            val at = pos[key]
            // Newly appended channels are registered, so later extra channels with the same key
            // merge into them.
            if (at == null) { pos[key] = list.size; list += c; continue }
            val b = list[at]
            val knownUrls = b.streams.map { it.url }.toHashSet()
            // add returns false for URLs already seen, which also removes duplicates within the
            // extra channel's own streams; base streams stay first.
            val addStreams = c.streams.filter { knownUrls.add(it.url) }
            // A null or blank base logo is replaced by the extra logo; all other base metadata is
            // kept.
            list[at] = b.copy(logo = b.logo?.ifBlank { c.logo } ?: c.logo, streams = b.streams + addStreams)
        }
        return list
    }

    /**
     * Extra channels whose names are absent from base are dropped, so the result keeps base's size
     * and order and only gains streams or logos.
     */
    fun mergeKnown(base: List<Channel>, extra: List<Channel>): List<Channel> {
        val known = base.map { normalizeName(it.name) }.toHashSet()
        return merge(base, extra.filter { normalizeName(it.name) in known })
    }
}
