package layout

/** layout.RowContentScope = androidx.compose.foundation.layout.RowScope. */
typealias RowContentScope = androidx.compose.foundation.layout.RowScope
