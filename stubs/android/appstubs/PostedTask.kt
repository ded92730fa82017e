// Stand-in for the app's task that app/icons/HandlerPostCallback.kt posts to its host's handler (code, kind, host): only
// the constructor that file uses. No job posts it.
package appstubs

import app.icons.StreamPlayer

class PostedTask(val code: Int, val kind: Int, val host: StreamPlayer) : Runnable {
    override fun run() {
        throw UnsupportedOperationException("stand-in")
    }
}
