// Stand-in for Compose graphics' LinearGradient (its constructor is internal): colours, start and end offsets as packed longs,
// as app/media/codec/PlatformHelper.kt builds it; not the library's code.
package composestubs

class LinearGradient(colors: List<*>, start: Long, end: Long) {
    init { throw UnsupportedOperationException("stand-in") }
}
