package text

/** text.FontWeight = androidx.compose.ui.text.font.FontWeight; heading = Bold. */
typealias FontWeight = androidx.compose.ui.text.font.FontWeight

val androidx.compose.ui.text.font.FontWeight.Companion.heading: FontWeight get() = FontWeight.Bold
