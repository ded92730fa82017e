package geo

/** geo.PillIcons.singleItemList(x) in app/cartv/tv/data/CaptureFunction.kt = the standard library's listOf(x). */
object PillIcons {
    fun <T> singleItemList(element: T): List<T> = listOf(element)
}
