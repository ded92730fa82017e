package app.cartv.tv.data

/**
 * Components, permissions, authorities and meta-data keys declared in a manifest.
 */
data class ManifestSummary(
    val components: Set<String>,
    val permissions: Set<String>,
    val authorities: Set<String>,
    val metaKeys: Set<String>,
)
