package ca

/** ca.h = kotlinx.serialization.json.JsonBuilder (the block of `Json { }`). */
typealias h = kotlinx.serialization.json.JsonBuilder
