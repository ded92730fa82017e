package app.icons

/**
 * The string argument is ignored; only code and host reach the posted task.
 */
class HandlerPostCallback(val host: StreamPlayer, val code: Int) : (String) -> Any {
    override fun invoke(p1: String): Any {
        // The task runs later on the handler's thread, so nothing has happened yet when invoke
        // returns.
        host.handler.post(appstubs.PostedTask(code, 5, host))
        return Unit
    }
}

// The host's handler is StreamPlayer's main-looper handler.
private val StreamPlayer.handler: android.os.Handler get() = mainHandler
