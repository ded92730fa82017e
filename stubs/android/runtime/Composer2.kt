package runtime

import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import shim.AndroidLocals
import shim.composeValue

/** runtime.Composer2 = androidx.compose.runtime.Composer. */
typealias Composer2 = androidx.compose.runtime.Composer

fun Composer2.canSkip(): Boolean = skipping

/** The local configuration (AndroidCompositionLocals_androidKt.a = LocalConfiguration). */
fun Composer2.consume(local: AndroidLocals.ConfigurationLocal): Configuration =
    composeValue(this) { LocalConfiguration.current }

fun Composer2.endGroup(@Suppress("UNUSED_PARAMETER") changed: Boolean) = endReplaceGroup()

fun Composer2.startGroup(key: Int) = startReplaceGroup(key)
