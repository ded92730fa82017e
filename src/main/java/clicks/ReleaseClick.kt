package clicks

/** A report option's click (ScreenWidgets.kt, ReportProblemPanel): hands the option's reason key to close. */
class ReleaseClick(private val close: Function1<*, *>, kind: Int, private val reason: String) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (close as (String?) -> Any?)(reason)
    }
}
