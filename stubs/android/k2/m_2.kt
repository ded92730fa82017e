// Stand-in for a library internal that app/media/codec/PlatformHelper.kt reads (Compose text's font family; d = its name); not the library's
// code.
package k2

class m_2 {
    val d: String get() = throw UnsupportedOperationException("stand-in")
}
