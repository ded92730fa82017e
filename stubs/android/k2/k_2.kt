package k2

import androidx.compose.ui.text.font.FontWeight

/** k2.k_2 = FontWeight; k2.k_2.q = FontWeight.Bold. */
typealias k_2 = FontWeight

val FontWeight.Companion.q: FontWeight get() = FontWeight.Bold
