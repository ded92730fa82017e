package app.icons

import android.content.Context
import app.cartv.tv.data.Repo

/**
 * The update button's click (ChannelScreenLambda, mode 2): the given action, then the updater's user step (the
 * installer, or the file manager while the update waits in Downloads). ActionLambda's last mode is the same click.
 */
class DownloadsAction(private val action: Function0<*>, private val repo: Repo, private val context: Context, kind: Int) :
    () -> Unit {
    override fun invoke() {
        action.invoke()
        repo.updater.userAction(context)
    }
}
