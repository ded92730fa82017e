package app.cartv.tv.data

/** The setter of prefs.lastChannelId in the call form the player uses. */
fun Prefs.setLastChannelId(id: String?) {
    lastChannelId = id
}
