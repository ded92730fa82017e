package app.cartv.tv.data

import kotlinx.serialization.json.Json

/** JSON for movies requests: unknown keys are ignored and explicit nulls
 * fall back to the property's default through `coerceInputValues`. */
val MoviesJson =
    Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = false
        // This also maps an unknown enum value to the property's default when one exists.
        coerceInputValues = true
    }
