package ca

/** ca.l_2 = kotlinx.serialization.json.JsonElement. */
typealias l_2 = kotlinx.serialization.json.JsonElement
