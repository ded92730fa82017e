package shim

/**
 * Stands for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (a file class Kotlin
 * cannot name): `a` is LocalConfiguration, read through runtime.Composer2.consume.
 */
object AndroidLocals {
    object ConfigurationLocal

    val a = ConfigurationLocal
}
