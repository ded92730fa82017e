package androidx.compose.ui.focus

/** focus.b_2 = FocusManager; a(direction, force, refreshEvents) = clearFocus(force) (the owner clears towards Exit, 8). */
typealias b_2 = FocusManager

fun b_2.a(direction: Int, force: Boolean, refreshEvents: Boolean) = clearFocus(force)
