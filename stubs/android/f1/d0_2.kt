// Stand-in for a library internal that app/media/codec/PlatformHelper.kt builds (Compose graphics' LinearGradient: colours, start and end
// offsets as packed longs); not the library's code: only the members the decompiled file uses.
package f1

class d0_2(colors: List<*>, start: Long, end: Long) {
    init { throw UnsupportedOperationException("stand-in") }
}
