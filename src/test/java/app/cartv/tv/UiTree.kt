package app.cartv.tv

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/**
 * Reads and clicks the Compose semantics tree of an activity without the Compose test libraries:
 * the content view holds an AndroidComposeView, which is a ViewRootForTest.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object UiTree {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun root(activity: Activity): ViewRootForTest =
        rootIn(activity.window.decorView) ?: error("no Compose view in ${activity.javaClass.simpleName}")

    /** The Compose view in a window's view tree (an activity's, a dialog's or a popup's). */
    fun rootIn(v: View): ViewRootForTest? = when {
        v is ViewRootForTest -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { rootIn(v.getChildAt(it)) }
        else -> null
    }

    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        // Lazy lists compose their items when measured: lay out before reading.
        root(activity).measureAndLayoutForTest()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root(activity).semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** All texts and content descriptions on screen, in tree order. */
    fun allTexts(activity: Activity): List<String> = nodes(activity).flatMap(::texts)

    fun find(activity: Activity, text: String): SemanticsNode? = nodes(activity).firstOrNull { text in texts(it) }

    /** Clicks the nearest clickable node at or above the node showing text, then idles the looper. */
    fun click(activity: Activity, text: String) {
        var n: SemanticsNode? = find(activity, text) ?: error("'$text' not on screen: ${allTexts(activity)}")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        val action = n?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("'$text' is not clickable")
        action.invoke()
        idle()
        // Lazy lists and BoxWithConstraints compose their content when measured.
        root(activity).measureAndLayoutForTest()
    }

    /** Clicks the item showing text in an open popup (a DropdownMenu's window). */
    fun clickInMenu(text: String) {
        val nodes = android.view.WindowManagerGlobal.getInstance().windowViews.mapNotNull(::rootIn).flatMap { r ->
            r.measureAndLayoutForTest()
            generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
        }
        var n = nodes.first { text in texts(it) }
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent!!
        n.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
