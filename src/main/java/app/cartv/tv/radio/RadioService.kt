package app.cartv.tv.radio

import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.cartv.tv.CarTvApp

/** Keeps the radio playing in the background: a media3 session over the app's radio player. */
class RadioService : MediaSessionService() {
    private var session: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        session = MediaSession.Builder(this, (application as CarTvApp).playerLazy.value.sessionPlayer).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    override fun onDestroy() {
        session?.release()
        session = null
        super.onDestroy()
    }
}
