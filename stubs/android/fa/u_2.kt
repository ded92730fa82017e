package fa

import okhttp3.Protocol

/** fa.u_2 = OkHttp's Protocol; m = its name ("h2", "http/1.1", ...). */
typealias u_2 = Protocol

val Protocol.m: String get() = toString()
