package app.cartv.tv.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Lenient JSON shared by the app: unknown keys are ignored. */
val appJson =
    Json {
        ignoreUnknownKeys = true
        isLenient = true
        // Properties still at their default value are left out of encoded output.
        encodeDefaults = false
    }

/** appJson's builder block as a function, as MappingFunction calls it. */
fun configureAppJson(b: JsonBuilder) {
    b.ignoreUnknownKeys = true
    b.isLenient = true
    b.encodeDefaults = false
}
