/*
 * Turns the text of Compose semantics nodes into view translation requests and applies translation
 * responses back to those nodes through their text substitution action. Requests go out one node
 * at a time through a consumer the caller supplies. Responses arrive in a sparse array keyed by
 * virtual id and are applied on the main thread, directly or by posting a kind-0 DispatchRunnable
 * to the host view. Both directions look nodes up by virtual id in the host's current semantics
 * nodes and skip any id without one.
 */
package app.media.session

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.semantics.AccessibilityAction
import composestubs.SemanticsNodeWithAdjustedBounds
import composestubs.AndroidContentCaptureManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.util.fastJoinToString
import composestubs.ViewTranslationHelper
import java.util.function.Consumer

object TranslationDispatcher {

    fun requestViewTranslations(
        host: AndroidContentCaptureManager,
        virtualIds: LongArray,
        states: IntArray,
        dispatcher: Consumer<ViewTranslationRequest>,
    ) {
        // Ids with no node or no Text property produce no request; text with several paragraphs is
        // joined by newlines, so ["a", "b"] becomes "a\nb".
        for (virtualId in virtualIds) {
            val info = host.currentSemanticsNodes().get(virtualId.toInt()) as SemanticsNodeWithAdjustedBounds? ?: continue
            val node = info.semanticsNode ?: continue
            ViewTranslationHelper.beginRequest()
            val builder = ViewTranslationHelper.newRequestBuilder(host.view.autofillId, node.id)
            val paragraphs = node.unmergedConfig.props.get(SemanticsProperties.Text) as List<*>?
            if (paragraphs == null) continue
            val text = paragraphs.fastJoinToString("\n")
            ViewTranslationHelper.setTextValue(builder, TranslationRequestValue.forText(AnnotatedString(text)))
            dispatcher.accept(builder.build())
        }
    }

    fun dispatchTranslationResponses(
        host: AndroidContentCaptureManager,
        array: LongSparseArray<ViewTranslationResponse>,
    ) {
        // Below API 31 the responses are dropped.
        if (Build.VERSION.SDK_INT < 31) return
        // On the main thread they are applied at once; from any other thread they are posted to
        // the host view, which runs them on the main thread.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslationResponses(host, array)
        } else {
            host.view.post(DispatchRunnable(host, 0, array))
        }
    }

    @JvmStatic
    fun applyTranslationResponses(
        host: AndroidContentCaptureManager,
        array: LongSparseArray<*>,
    ) {
        var i = 0
        // i is advanced before the skip checks, so every continue moves on to the next entry.
        while (i < array.size()) {
            val virtualId = array.keyAt(i)
            i++
            val response = array[virtualId] as ViewTranslationResponse? ?: continue
            val textValue = ViewTranslationHelper.textValueOf(response)?.text ?: continue
            val parent = host.currentSemanticsNodes()
            val info = parent.get(virtualId.toInt()) as SemanticsNodeWithAdjustedBounds? ?: continue
            val node = info.semanticsNode ?: continue
            // Nodes without a SetTextSubstitution action are skipped.
            val callback = node.unmergedConfig.props.get(SemanticsActions.SetTextSubstitution) as AccessibilityAction<*>? ?: continue
            val fn = callback.action as Function1<Any?, Any?>? ?: continue
            val handled = fn.invoke(AnnotatedString(textValue.toString())) as Boolean?
        }
    }
}
