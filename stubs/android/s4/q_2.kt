// Stand-in for a library interface that app/media/codec/PlatformHelper.kt implements and returns; not the library's code.
package s4

interface q_2
