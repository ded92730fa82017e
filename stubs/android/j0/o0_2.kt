package j0

/** j0.o0_2.a = material3's LocalColorScheme (internal); Composer.k (m0/p_2.kt) reads it as MaterialTheme.colorScheme. */
object o0_2 {
    object ColorSchemeLocal

    @JvmField val a = ColorSchemeLocal
}
