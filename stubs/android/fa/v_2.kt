package fa

/** fa.v_2 = OkHttp's Request.Builder. */
typealias v_2 = okhttp3.Request.Builder
