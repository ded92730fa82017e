/*
 * Holds the app-wide Repo and RadioPlayer, both created lazily on first use; MainActivity and
 * InstallReceiver reach them through this class. At startup it sets up the log file and schedules
 * a periodic health job.
 */
package app.cartv.tv

import android.app.Application
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.cartv.tv.data.AppLog
import app.cartv.tv.data.HealthWorker
import app.cartv.tv.data.Repo
import java.io.File
import java.util.concurrent.TimeUnit
import radio.player.RadioPlayer

class CarTvApp : Application(), Configuration.Provider {
    /**
     * Nothing is built until first access, and reading playerLazy.value also builds the Repo,
     * because the player takes repoLazy.value.
     */
    val repoLazy = lazy { Repo(this) }
    val playerLazy = lazy { RadioPlayer(this, repoLazy.value) }

    /** WorkManager starts on demand from this configuration, at its first getInstance below. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        AppLog.init(File(filesDir, "applog.txt"))
        // Enqueue the unique periodic "health" work; scheduling failures are ignored.
        try {
            // Runs every 6 hours and only while a network connection is available; KEEP leaves an
            // already scheduled "health" request untouched, so app restarts do not reset its
            // timer.
            val request = PeriodicWorkRequest.Builder(HealthWorker::class.java, 6, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build()
            WorkManager.getInstance(this).enqueueUniquePeriodicWork("health", ExistingPeriodicWorkPolicy.KEEP, request)
        } catch (e: Throwable) { }
    }
}
