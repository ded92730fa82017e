// Stand-ins for media3 session internals that callbacks/CallbackAdapter.kt (kinds 9-13) calls under shrunk names; not the
// library's code, no job runs them: b_2 CommandButton, c3_2 the Player, e1_2 Player.Events, f3_2 SessionCommand, i3_2
// SessionPositionInfo, j3_2 a FlagSet, j_2 ConnectionState, k3_2 SessionToken, l3_2 SessionTokenImpl, n1_2 the session
// implementation, n_2 IMediaSession, q0_2 MediaControllerImplBase (q0_2.Info: its PlayerInfo), r_2 MediaController, t its
// connection holder, r2_2 / t0_2 / t2 the listener, controller-task and session-task interfaces, u2_2 the listener
// dispatcher, v2_2 the position-info comparison.
package f6

import android.media.session.MediaSession

private fun standIn(): Nothing = throw UnsupportedOperationException("stand-in")

abstract class b_2 { abstract val a_3: f3_2? }
abstract class c3_2 { abstract fun p(surface: android.view.Surface?) }
abstract class e1_2
abstract class f3_2 { abstract val a: Int; abstract val b: Int }
abstract class i3_2 { abstract val c: Long }
class j3_2(flags: Int) { init { standIn() } }

abstract class j_2 {
    abstract val a: Int
    abstract val b: Int
    abstract val c: n_2
    abstract val e: Int
    abstract val f: v3.r0_2
    abstract val g: v3.r0_2
    abstract val h: android.os.Bundle?
    abstract val j: q0_2.Info
    abstract val k: f8.i0_2
    abstract val l: Any?
    abstract val m: MediaSession.Token?
    abstract val n: f8.i0_2
}

class k3_2(uid: Any?, type: Int, version: Int, packageName: Any?, session: n_2, extras: android.os.Bundle?, token: MediaSession.Token?) {
    init { standIn() }
    val a: l3_2 get() = standIn()
}

abstract class l3_2 {
    abstract val a_3: Any?
    abstract val d: Any?
    abstract val h: MediaSession.Token?
}

abstract class n1_2 {
    abstract fun j(events: e1_2, list: f8.i0_2): Any
    abstract fun h(): Boolean
    abstract val t: c3_2
}

interface n_2 : android.os.IInterface

abstract class q0_2 {
    abstract class Info {
        abstract val c: i3_2
        abstract fun j(info: i3_2): Info
    }
    abstract fun o(): Boolean
    abstract val k: MutableCollection<Any?>
    abstract var n: Info
    abstract val e: k3_2
    abstract val a: r_2
    abstract var z: n_2?
    abstract var r: Int
    abstract var s: v3.r0_2
    abstract var t: v3.r0_2
    abstract var u: v3.r0_2
    abstract var o: f8.i0_2
    abstract var q_3: Any?
    abstract var p: Any?
    abstract var A: android.media.session.MediaController?
    abstract val d: android.content.Context
    abstract val g: android.os.IBinder.DeathRecipient
    abstract var l: k3_2

    companion object {
        fun d(session: v3.r0_2, player: v3.r0_2): v3.r0_2 = standIn()
        fun B(commands: Any?, buttons: f8.i0_2, flags: Int, merged: v3.r0_2): Any? = standIn()
    }
}

abstract class r_2 {
    abstract fun S0()
    abstract val e: android.os.Handler
    abstract var g: Boolean
    abstract val h: t
}

abstract class t {
    abstract var v: Boolean
    abstract val u: r_2?
    abstract fun k(owner: r_2)
}

interface r2_2 { fun b(player: c3_2, events: e1_2) }
interface t0_2 { fun a(controller: q0_2) }
interface t2 { fun d(session: n1_2, events: e1_2, i: Int): Any }

object u2_2 { fun s1(events: e1_2, i: Int, flags: j3_2): Unit = standIn() }
object v2_2 { fun d(info: i3_2, current: i3_2): Boolean = standIn() }
