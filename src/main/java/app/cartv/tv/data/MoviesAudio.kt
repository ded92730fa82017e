package app.cartv.tv.data

/** Default audio language for a UI language. */
object MoviesAudio {
    /** Russian for the "ru" and "hy" UI languages, English otherwise. */
    fun defaultFor(uiLang: String): String = if (uiLang == "ru" || uiLang == "hy") "ru" else "en"
}
