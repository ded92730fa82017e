package androidx.compose.ui.input.key

/**
 * The decompiled UI imports `nativeKeyEvent` as if it were a top-level extension; in Compose it is
 * the property of the KeyEvent value class. This names it for the import (the member is used).
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val KeyEvent.nativeKeyEvent: android.view.KeyEvent get() = this.nativeKeyEvent
