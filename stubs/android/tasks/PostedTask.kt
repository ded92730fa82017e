// Stand-in for the library task that app/icons/HandlerPostCallback.kt posts to its host's handler (code, kind,
// host); not the library's code: only the constructor that file uses. No job posts it.
package tasks

import app.icons.StreamPlayer

class PostedTask(val code: Int, val kind: Int, val host: StreamPlayer) : Runnable {
    override fun run() {
        throw UnsupportedOperationException("stand-in")
    }
}
