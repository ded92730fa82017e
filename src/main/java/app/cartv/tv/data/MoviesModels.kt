package app.cartv.tv.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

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

/** MoviesJson's builder block as a function, as MappingFunction calls it. */
fun configureMoviesJson(b: JsonBuilder) {
    b.ignoreUnknownKeys = true
    b.isLenient = true
    b.encodeDefaults = false
    b.coerceInputValues = true
}
