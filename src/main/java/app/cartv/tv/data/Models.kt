package app.cartv.tv.data

import kotlinx.serialization.json.Json

/** Lenient JSON shared by the app: unknown keys are ignored. */
val appJson =
    Json {
        ignoreUnknownKeys = true
        isLenient = true
        // Properties still at their default value are left out of encoded output.
        encodeDefaults = false
    }
