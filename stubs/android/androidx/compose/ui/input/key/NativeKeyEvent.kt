package androidx.compose.ui.input.key

/**
 * The import the decompiled UI writes for KeyEvent.nativeKeyEvent, a member of Compose's KeyEvent
 * that needs no import: this extension makes the import resolve; calls still reach the member.
 */
val KeyEvent.nativeKeyEvent: android.view.KeyEvent get() = this.nativeKeyEvent
