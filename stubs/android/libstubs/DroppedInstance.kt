// Stand-in for a library object (the calls do not show which library) that app/media/codec/PlatformHelper.kt's no-argument
// constructor creates and drops; not the library's code.
package libstubs

class DroppedInstance {
    init { throw UnsupportedOperationException("stand-in") }
}
