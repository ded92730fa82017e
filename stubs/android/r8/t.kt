package r8

/** r8.t.m = kotlin.collections' EmptyList. */
object t {
    @JvmField val m: List<Nothing> = emptyList()
}
