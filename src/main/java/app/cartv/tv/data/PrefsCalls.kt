package app.cartv.tv.data

/** The setter of prefs.lastChannelId in the call form the player uses. */
fun Prefs.setLastChannelId(id: String?) {
    lastChannelId = id
}

/** The setter of prefs.lang in the call form the channel screens use. */
fun Prefs.setLang(lang: String) {
    this.lang = lang
}
