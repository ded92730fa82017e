package app.cartv.tv

import android.app.Application
import app.cartv.tv.data.AppLog
import app.cartv.tv.data.Repo
import f7.p_2
import java.io.File
import java.util.Collections
import java.util.LinkedHashSet
import l6.l_2
import o7.e_2
import player.Player
import w6.c_2
import w6.q_2
import w6.w_2

class CarTvApp : Application(), e_2 {
    /**
     * Built on first read of value and shared from here by MainActivity and InstallReceiver, so
     * both use the same Repo instance.
     */
    val repoLazy = lazy { Repo(this) }
    val playerLazy = lazy { Player(this) }

    override fun onCreate() {
        super.onCreate()
        // Initialised first, before the work scheduling below.
        AppLog.init(File(filesDir, "applog.txt"))
        // Enqueue the unique periodic "health" work; scheduling failures are ignored.
        try {
            val builder: l_2 = q_2()
            (builder.b as p_2).j = c_2(2, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet())
            val request = builder.b() as w_2
            x6.m_2(x6.q_2.I(this), "health", 2, Collections.singletonList(request), 0).L()
        } catch (e: Throwable) { }
    }
}
