package layout

/** layout.InsetsHolder.byView: the window insets holder of the view (read through InsetsLookup). */
object InsetsHolder {
    val byView: Any? = null
}
