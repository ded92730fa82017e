package app.cartv.tv.data

import java.io.IOException

// Thrown when a data source ends up on a blocked URL.
class BlockedRedirectException(url: String) : IOException("blocked redirect: $url")
