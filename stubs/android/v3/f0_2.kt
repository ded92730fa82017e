// Stand-in for a library internal that app/media/codec/PlatformHelper.kt reads (b: its value, null when missing); not the library's code.
package v3

class f0_2 {
    val b: Any? get() = throw UnsupportedOperationException("stand-in")
}
