package app.cartv.tv

import app.cartv.tv.data.Api
import backend.Backend
import java.net.URI

/** The backend stand-in on the port that the cartv.base setting (surefire) names, started once. */
object TestBackend {
    val backend: Backend by lazy { Backend(URI(Api.BASE).port).start() }
}
