// Stand-in for a library internal that app/media/codec/PlatformHelper.kt's no-argument constructor makes; not the library's code.
package j2

class b_2 {
    init { throw UnsupportedOperationException("stand-in") }
}
