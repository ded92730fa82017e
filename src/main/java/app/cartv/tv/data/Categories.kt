package app.cartv.tv.data

/** Категории каналов: жанры, языковые бакеты и порядок сортировки. */
object Categories {
    const val ALL = "all"
    /* Канон жанров; неизвестный или отсутствующий жанр = "general". */
    val GENRES = listOf("news", "sports", "movies", "series", "kids", "music", "docs", "fun", "general")

    /** Язык интерфейса → языковой бакет каналов; для прочих языков — "rus". */
    fun bucketOf(uiLang: String): String = when (uiLang) {
        "en" -> "eng"
        "hy" -> "hye"
        "pt" -> "por"
        else -> "rus"
    }

    /**
     * Only ALL keeps channels whose langs list is empty.
     */
    fun filterLang(ch: List<Channel>, bucket: String): List<Channel> =
        if (bucket == ALL) ch else ch.filter { bucket in it.langs }

    /* Счётчики по жанрам для тайлов; жанры без каналов пропускаются. Порядок GENRES. */
    fun genreCounts(ch: List<Channel>): List<Pair<String, Int>> {
        val bySlug = ch.groupingBy { genreOf(it) }.eachCount()
        // getValue cannot throw here because containsKey filtered first. Genres news, null, news
        // give [(news, 2), (general, 1)].
        return GENRES.filter(bySlug::containsKey).map { Pair(it, bySlug.getValue(it)) }
    }

    /**
     * Genres outside GENRES are folded into general, so counts never show unknown slugs.
     */
    fun genreOf(c: Channel): String = c.genre?.takeIf { it in GENRES } ?: "general"

    /* Ключевые слова жанров. Порядок = приоритет, первый матч выигрывает. MISS → "general". */
    private fun keywordPattern(vararg words: String) =
        Regex("(?<![\\p{L}\\p{N}])(?:${words.joinToString("|")})")

    private val KEYWORDS: List<Pair<String, Regex>> = listOf(
        Pair("sports", keywordPattern("спорт", "sport", "футбол", "football", "матч")),
        Pair(
            "news",
            Regex("(?<![\\p{L}\\p{N}])(?:новост|news|лурер|լուր)|(?<!\\d)24(?!\\d|\\s*/\\s*7)"),
        ),
        Pair("movies", keywordPattern("кино", "фильм", "movie", "cinema", "film")),
        Pair("series", keywordPattern("сериал", "series")),
        Pair("kids", keywordPattern("мульт", "kids", "детск", "cartoon", "junior", "nick", "disney", "մանկ")),
        Pair("music", keywordPattern("музык", "music", "hits", "mtv")),
        Pair(
            "docs",
            keywordPattern("discovery", "history", "nat geo", "наук", "science", "travel", "animal", "planet", "документ"),
        ),
    )

    /**
     * Matching ignores case (the words are lower case). A name matching both sports and news words resolves to sports.
     */
    fun guessGenre(name: String): String = KEYWORDS.firstOrNull { it.second.containsMatchIn(name.lowercase()) }?.first ?: "general"

    /** Есть ли у каналов категории? Нет → UI рисует плоский список без рельсов/фильтров. */
    fun hasCategories(list: ChannelList?): Boolean =
        list?.channels?.any { c -> c.genre != null || c.langs.isNotEmpty() } ?: false

    /** Избранное → Лимит → Популярность → HD → A-Я. */
    fun sort(ch: List<Channel>, favs: Set<String>): List<Channel> =
        ch.sortedWith(compareByDescending<Channel> { it.id in favs }
            .thenBy { it.limited }
            .thenByDescending { it.pop }
            .thenByDescending { it.hd }
            .thenBy { it.name.lowercase() })

    /** Язык по названию группы: армянская или русская группа, иначе — пусто. */
    fun langsFromGroup(g: String?): List<String> = when (g) {
        "Հայկական" -> listOf("hye")
        "Русские" -> listOf("rus")
        else -> emptyList()
    }
}
