package m0

/** m0.p_2 = androidx.compose.runtime.Composer. */
typealias p_2 = androidx.compose.runtime.Composer

fun p_2.B(): Boolean = skipping

fun p_2.P() = skipToGroupEnd()

// The members of ComposerImpl that the decompiled layouts call under their shrunk names.
fun p_2.W(key: Int): p_2 = startRestartGroup(key)

fun p_2.U(key: Int) = startReplaceGroup(key)

/** end(isNode): endNode for a node opened with Y, endReplaceGroup for a group opened with U. */
fun p_2.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun p_2.t(): RestartScope? = endRestartGroup()?.let { RestartScope(it) }

fun p_2.h(value: Any?): Boolean = changedInstance(value)

fun p_2.f(value: Any?): Boolean = changed(value)

fun p_2.K(): Any? = rememberedValue()

fun p_2.e0(value: Any?) = updateRememberedValue(value)

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val p_2.P: Int get() = compoundKeyHash

val p_2.O: Boolean get() = inserting

fun p_2.m(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

fun p_2.Y() = startReusableNode()

fun p_2.l(factory: () -> Any?) = createNode(factory)

fun p_2.h0() = useNode()

/** The colour scheme (material3's LocalColorScheme) as j0.m0_2. */
fun p_2.k(local: j0.o0_2.ColorSchemeLocal): j0.m0_2 =
    j0.m0_2(shim.composeValue(this) { androidx.compose.material3.MaterialTheme.colorScheme })

/** The scope that endRestartGroup gives: setting d hands the restart lambda to updateScope. */
class RestartScope(private val scope: androidx.compose.runtime.ScopeUpdateScope) {
    var d: ((p_2, Int) -> Any?)? = null
        set(value) {
            field = value
            if (value != null) scope.updateScope { composer, changed -> value(composer, changed) }
        }
}

// PlayerScreenKt.2.kt: changed(Int) and changed(Boolean), and a composition local's current value.
fun p_2.d(value: Int): Boolean = changed(value)

fun p_2.g(value: Boolean): Boolean = changed(value)

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun <T> p_2.k(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)
