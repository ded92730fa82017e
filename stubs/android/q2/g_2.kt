package q2

import androidx.compose.ui.text.style.TextAlign

/** q2.g_2(n) = TextAlign of value n (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun g_2(value: Int): TextAlign = TextAlign.values()[value - 1]
