// Stand-in for media3's CueGroup, as callbacks/CallbackAdapter.kt names it; not the library's code.
package x3

abstract class c_2
