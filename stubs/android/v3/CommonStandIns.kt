// Stand-ins for media3 common internals that callbacks/CallbackAdapter.kt names: f1_2 TrackGroup (a its length), k0_2
// MediaMetadata, r0_2 Player.Commands, p_2 Format (n its sample mime type), t0_2 Player.Listener (j cues, L one event,
// q metadata); not the library's code, no job runs them.
package v3

abstract class f1_2 { abstract val a: Int }
abstract class k0_2
abstract class r0_2
abstract class p_2 { abstract val n: String? }

interface t0_2 {
    fun j(cues: x3.c_2)
    fun L(value: Any?)
    fun q(metadata: k0_2)
}
