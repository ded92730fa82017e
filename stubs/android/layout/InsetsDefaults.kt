package layout

/** layout.InsetsDefaults.key: the key of the insets group. */
object InsetsDefaults {
    const val key = 0
}
