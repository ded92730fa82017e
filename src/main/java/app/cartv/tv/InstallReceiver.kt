package app.cartv.tv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cartv.tv.data.Prefs

/** Passes self-update install results to the updater and relaunches the UI after
 *  the app package has been replaced. */
class InstallReceiver : BroadcastReceiver() {
    /**
     * This receiver can run without any activity open, so the repoLazy.value read below may be
     * what creates Repo.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                // Relaunch only when the update was flagged for it; the flag is cleared first.
                val prefs = Prefs(context)
                if (prefs.relaunch) {
                    // Cleared before the launch attempt, so a failed start or a repeated broadcast
                    // never relaunches twice.
                    prefs.relaunch = false
                    try {
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver
                        // context.
                        context.startActivity(Intent(context, MainActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: Exception) { }
                }
            }
            "app.cartv.tv.INSTALL_STATUS" -> {
                (context.applicationContext as CarTvApp).repoLazy.value.updater.onInstallStatus(intent)
            }
        }
    }
}
