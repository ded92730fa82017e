package callbacks

import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.Surface
import android.view.View
import android.view.WindowInsets

import app.cartv.tv.MainActivity
import app.cartv.tv.shell.PackShell
import app.cartv.tv.shell.PackState

import c6.d0_2

import f6.c3_2
import f6.e1_2
import f6.f3_2
import f6.i3_2
import f6.j3_2
import f6.j_2
import f6.k3_2
import f6.l3_2
import f6.n1_2
import f6.n_2
import f6.q0_2
import f6.r2_2
import f6.r_2
import f6.t
import f6.t0_2
import f6.t2
import f6.u2_2
import f6.v2_2

import f8.a1_2
import f8.f0_2
import f8.i0_2

import g3.i_2
import g3.y0_2

import g6.l0_2
import g6.o

import j8.u_2

import java.io.File
import java.io.IOException

import l4.o_2
import l4.w_2
import l4.x_2
import l4.b
import l4.c

import r4.m_2

import t5.g_2

import v3.f1_2
import v3.k0_2
import v3.r0_2

import w4.f_2
import w4.s_2

import y3.h

import z3.p_2

/**
 * One adapter class for many small callbacks; `kind` selects which behaviour each
 * interface method runs and `target` holds the captured value.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any?,
) : f_2,
    h,
    p_2,
    t0_2,
    t2,
    y3.d_2,
    r2_2,
    i_2,
    w_2,
    PackState.Gate,
    m_2,
    p6.b_2 {
    /**
     * These constructors ignore everything but the value they store, mapping to kinds 7, 6 and 8.
     */
    constructor(owner: d4.a_2, info: o4.t, data: o4.y_2, error: IOException, flag: Boolean) : this(7, data)
    constructor(owner: d4.a_2, counters: c4.h) : this(6, counters)
    constructor(owner: d4.a_2, value: Any?, time: Long) : this(8, value)

    override fun a(controller: q0_2) {
        when (kind) {
            11 -> {
                val info: i3_2 = target as i3_2
                // An update is applied only when the controller is connected with nothing pending
                // in k, and only if info.c is greater than the current c.
                if (controller.o() && controller.k.isEmpty()) {
                    val current: i3_2 = controller.n.c
                    if (current.c < info.c && v2_2.d(info, current)) {
                        controller.n = controller.n.j(info)
                    }
                }
            }
            else -> {
                val result: j_2 = target as j_2
                val e: k3_2 = controller.e
                val owner: r_2 = controller.a
                // A non-null z means a connection result was already handled; a second one
                // releases the owner instead of being applied.
                if (controller.z != null) {
                    y3.a_2.o("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    owner.S0()
                    return
                }
                val session: n_2 = result.c
                val items: i0_2 = result.n
                // z is set before linkToDeath, so even a failed link marks the result as handled.
                controller.z = session
                controller.r = result.e
                val merged: r0_2 = q0_2.d(
                    result.f.also { controller.s = it },
                    result.g.also { controller.t = it }
                )
                controller.u = merged
                val commandList: i0_2 = result.k
                controller.o = commandList
                controller.q_3 = q0_2.B(
                    result.l.also { controller.p = it },
                    commandList,
                    controller.r,
                    merged
                )
                val builder: d0_2 = d0_2(4, 6)
                var i2 = 0
                while (true) {
                    if (i2 >= items.size) {
                        break
                    }
                    val item = items.get(i2) as f6.b_2
                    val entry: f3_2? = item.a_3
                    // Only entries whose a is 0 are added, keyed by their b.
                    if (entry != null && entry.a == 0) {
                        builder.z(entry.b, item)
                    }
                    i2++
                }
                builder.d()
                controller.n = result.j
                val resultToken: MediaSession.Token? = result.m
                // Falls back to the token in e.a.h when the result has none; if both are null, no
                // MediaController is created.
                val token: MediaSession.Token? = resultToken ?: e.a.h
                if (token != null) {
                    controller.A = MediaController(controller.d, token)
                }
                try {
                    // If the binder is already dead, linkToDeath throws RemoteException and the
                    // owner is released without finishing the connection.
                    result.c.asBinder().linkToDeath(controller.g, 0)
                } catch (unused: RemoteException) {
                    owner.S0()
                    return
                }
                val info: l3_2 = e.a
                controller.l = k3_2(
                    info.a_3,
                    result.a,
                    result.b,
                    info.d,
                    result.c,
                    result.h,
                    token
                )
                // Connection completion must run on the owner's looper and may happen only once; g
                // is set right after the check.
                y3.a_2.i(Looper.myLooper() == owner.e.looper)
                y3.a_2.i(!owner.g)
                owner.g = true
                val state: t = owner.h
                state.v = true
                // Work queued on the state before the connection finished is replayed now.
                val pending: r_2? = state.u
                if (pending != null) {
                    state.k(pending)
                }
            }
        }
    }

    override fun accept(obj: Any?) {
        when (kind) {
            14 -> {
                val surface: Surface? = target as Surface?
                (obj as c3_2).p(surface)
            }
            22 -> {
                val cues: t5.h = target as t5.h
                val event = obj as t5.a_2
                val group = g_2(event.b, o3.g_2.C(event.a, event.c))
                cues.c.add(group)
                val j: Long = cues.j
                // Every group is added to cues.c, but it is passed to cues.b only when j equals
                // Long.MIN_VALUE + 1 or the event is at or after j.
                if (j == -9223372036854775807L || event.b >= j) {
                    cues.b(group)
                }
            }
            else -> {
                val f0_: f0_2 = target as f0_2
                f0_.a(obj as t5.a_2)
            }
        }
    }

    override fun b(player: c3_2, events: e1_2) {
        (target as y3.d_2).accept(player)
    }

    override fun c(l: Long, buffer: y3.n_2) {
        w4.b_2.d(l, buffer, (target as l0_2).o as Array<w4.f0_2>)
    }

    override fun d(session: n1_2, events: e1_2, i: Int): Any = when (kind) {
        13 -> session.j(events, target as i0_2)
        else -> {
            val listener: r2_2 = target as r2_2
            if (!session.h()) {
                listener.b(session.t, events)
                u2_2.s1(events, i, j3_2(0))
            }
            u_2.n
        }
    }

    override fun e(obj: Any?): Int {
        val format = target as v3.p_2
        val info = obj as o_2
        val str: String = info.b
        // Returns 1 only when the name matches format.n or x_2.b(format) and info.c accepts the
        // format; otherwise 0.
        return if (str != format.n && str != x_2.b(format)) {
            0
        } else if (!info.c(format, false)) 0 else 1
    }

    override fun f(view: View, insets: y0_2): y0_2 {
        val activity: MainActivity = target as MainActivity
        val hideBars: Boolean = activity.shouldHideBars()
        val handler: Handler = activity.handler
        if (hideBars && insets.a.o(7)) {
            // All pending handler work is removed first, so only one delayed task (after 2500 ms)
            // is ever queued.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(d.m_2(activity, 2), 2500L)
        }
        val platformInsets: WindowInsets? = insets.a()
        if (platformInsets != null) {
            val dispatched: WindowInsets = g3.n_2.b(view, platformInsets)
            // Insets are rewrapped only when dispatch changed them; otherwise the original object
            // is returned.
            if (dispatched != platformInsets) {
                return y0_2.b(view, dispatched)
            }
        }
        return insets
    }

    override fun g(i: Int, group: f1_2, supports: IntArray): a1_2 {
        val parameters: r4.j_2 = target as r4.j_2
        val builder: f0_2 = i0_2.j()
        // supports needs at least group.a entries, one per track index.
        for (i2 in 0 until group.a) {
            builder.a(
                r4.g_2(
                    i,
                    group,
                    i2,
                    parameters,
                    supports[i2]
                )
            )
        }
        return builder.f()
    }

    fun updateRegistry() {
        val observer = target as d9.e_2<*, *, *>
        // The list is rebuilt and reassigned under the lock on w0.n_2.b, so writers holding that
        // lock never lose each other's updates.
        synchronized(w0.n_2.b) {
            w0.n_2.g = r8.m_2.s0(w0.n_2.g as List<Any?>, observer)
        }
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            1 -> {
                val value: x3.c_2 = target as x3.c_2
                (obj as v3.t0_2).j(value)
            }
            2 -> {
                val source: c4.d0_2 = target as c4.d0_2
                (obj as v3.t0_2).L(source.m.N)
            }
            3 -> {
                val value: k0_2 = target as k0_2
                (obj as v3.t0_2).q(value)
            }
            // Adds to the totals rather than replacing them, so repeated calls accumulate; kind 8
            // and unlisted kinds do nothing.
            6 -> {
                val source: c4.h = target as c4.h
                val counters = obj as d4.m_2
                counters.x += source.g
                counters.y += source.e
            }
            7 -> {
                val data: o4.y_2 = target as o4.y_2
                val counters = obj as d4.m_2
                counters.v = data.a
            }
            else -> {}
        }
    }

    override fun j(configuration: p6.a_2): p6.c_2 {
        val context: Context = target as Context
        val str: String? = configuration.b
        val callback: d0_2 = configuration.c
        // Rejects both a null and an empty database name.
        if (str == null || str.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return q6.f_2(
            context,
            str,
            callback,
            true,
            true
        )
    }

    override fun n(l: Long): Long {
        val seekMap: s_2 = target as s_2
        // For example, l = 500000 with e = 44100 gives 22050 before y3.u_2.i is applied with
        // bounds 0 and j - 1.
        return y3.u_2.i(
            l * seekMap.e / 1000000L,
            0L,
            seekMap.j - 1L
        )
    }

    /**
     * The File captured in target is passed as the first argument, along with the file being
     * checked.
     */
    override fun ok(file: File): Boolean = PackShell.isAllowed(target as File, file)
}

/** The activity's handler, under the name `f` reads it by (MainActivity holds it as idleHandler). */
private val MainActivity.handler: Handler get() = idleHandler
