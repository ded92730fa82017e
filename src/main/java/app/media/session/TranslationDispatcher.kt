package app.media.session

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import callbacks.UnaryCallback
import platform.NodeEntry
import semantics.SemanticAction
import semantics.SemanticActionKeys
import semantics.SemanticPropertyKeys
import strings.TextJoiner
import text.RichText
import java.util.function.Consumer

/**
 * Bridges accessibility-style nodes to platform view translation, keyed by virtual node id.
 */
object TranslationDispatcher {

    fun requestViewTranslations(
        host: TranslationHost,
        virtualIds: LongArray,
        states: IntArray,
        dispatcher: Consumer<ViewTranslationRequest>,
    ) {
        for (virtualId in virtualIds) {
            // Ids are narrowed to Int for the lookup. Ids with no entry or no node are skipped.
            val info = host.nodesById().get(virtualId.toInt()) as NodeEntry? ?: continue
            val translator = info.node ?: continue
            TranslationCompat.beginRequest()
            val builder = TranslationCompat.newRequestBuilder(host.view.autofillId, translator.id)
            val paragraphs = translator.config.entries.get(SemanticPropertyKeys.text) as List<*>?
            if (paragraphs == null) continue
            // A node's text items are joined into one request text, one per line.
            val text = TextJoiner.join("\n", paragraphs) ?: continue
            TranslationCompat.setTextValue(builder, TranslationRequestValue.forText(RichText(text, null, 6)))
            dispatcher.accept(builder.build())
        }
    }

    fun dispatchTranslationResponses(
        host: TranslationHost,
        array: LongSparseArray<ViewTranslationResponse>,
    ) {
        // View translation responses are ignored below API 31.
        if (Build.VERSION.SDK_INT < 31) return
        // Applied directly on the main thread. From any other thread they are posted to the view
        // as a kind 0 DispatchRunnable.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslationResponses(host, array)
        } else {
            host.view.post(DispatchRunnable(host, 0, array))
        }
    }

    @JvmStatic
    fun applyTranslationResponses(
        host: TranslationHost,
        array: LongSparseArray<*>,
    ) {
        var i = 0
        while (i < array.size()) {
            val virtualId = array.keyAt(i)
            // Incremented before any `continue`, so skipped entries cannot stall the loop.
            i++
            val response = array[virtualId] as ViewTranslationResponse? ?: continue
            val textValue = TranslationCompat.textValueOf(response)?.text ?: continue
            val parent = host.nodesById()
            val info = parent.get(virtualId.toInt()) as NodeEntry? ?: continue
            val translator = info.node ?: continue
            // Nodes without a showTranslatedText action are skipped.
            val callback = translator.config.entries.get(SemanticActionKeys.showTranslatedText) as SemanticAction? ?: continue
            val fn = callback.action as UnaryCallback? ?: continue
            val handled = fn.invoke(RichText(textValue.toString(), null, 6)) as Boolean?
        }
    }
}
