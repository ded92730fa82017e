package k2

import androidx.compose.ui.text.font.FontWeight

/** k2.k_2 = FontWeight; k2.k_2.q = FontWeight.Bold. */
typealias k_2 = FontWeight

val FontWeight.Companion.q: FontWeight get() = FontWeight.Bold

/** m = the weight's numeric value; k2.k_2.o = FontWeight.Normal (app/media/codec/PlatformHelper.kt). */
val FontWeight.m: Int get() = weight

val FontWeight.Companion.o: FontWeight get() = FontWeight.Normal
