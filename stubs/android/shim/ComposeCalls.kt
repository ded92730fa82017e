package shim

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Library composables in their compiled call forms (..., composer, changed, default mask), as the UI
 * files write them (colours as packed longs, sizes as TextUnit or its packed long). The mask bit of
 * a parameter set means: its default.
 */
object ComposeCalls {
    /** material3 Text. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composeWith(composer) {
        Text(
            text,
            modifier = if (mask.isDefault(1) || modifier == null) Modifier else modifier,
            color = if (mask.isDefault(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (mask.isDefault(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontWeight = if (mask.isDefault(5)) null else fontWeight,
            textAlign = if (mask.isDefault(9) || textAlign !is TextAlign) null else textAlign,
            overflow = if (mask.isDefault(11)) TextOverflow.Clip else when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap = mask.isDefault(12) || softWrap,
            maxLines = if (mask.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (mask.isDefault(14)) 1 else minLines,
        )
    }

    /** material3 Icon(ImageVector). */
    @JvmStatic
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, mask: Int,
    ) = composeWith(composer) {
        val m = if (mask.isDefault(2) || modifier == null) Modifier else modifier
        if (mask.isDefault(3)) Icon(imageVector, contentDescription, m)
        else Icon(imageVector, contentDescription, m, tint = Color(tint.toULong()))
    }

    /** A font size as the compiled Text call gets it: a TextUnit, or its packed long (sp or em), else unspecified. */
    private fun textUnit(size: Any?): TextUnit = when {
        size is TextUnit -> size
        size is Long && size and 0xff_0000_0000L == 0x1_0000_0000L -> Float.fromBits(size.toInt()).sp
        size is Long && size and 0xff_0000_0000L == 0x2_0000_0000L -> Float.fromBits(size.toInt()).em
        else -> TextUnit.Unspecified
    }

    /**
     * material3 Button. The slots the callers pass null (shape, colours, elevation, border, padding) take their
     * defaults. A Button's content is a RowScope lambda: (RowScope, Composer, Int) once compiled.
     */
    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int,
        mask: Int,
    ) = composeWith(composer) {
        Button({ onClick.invoke() }, if (mask.isDefault(1) || modifier == null) Modifier else modifier, mask.isDefault(2) || enabled) {
            content(this, currentComposer, 0)
        }
    }

    /** material3 IconButton; the colours take their defaults. */
    @JvmStatic
    fun iconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, mask: Int,
    ) = composeWith(composer) {
        IconButton({ onClick.invoke() }, if (mask.isDefault(1) || modifier == null) Modifier else modifier, mask.isDefault(2) || enabled) {
            content.content()
        }
    }

    /** material3 OutlinedButton. This form has no default mask: every slot after the modifier takes its default (its callers pass false and nulls). */
    @JvmStatic
    fun outlinedButton(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        OutlinedButton({ onClick.invoke() }, modifier) { content(this, currentComposer, 0) }
    }

    /** material3 TextButton. As outlinedButton, no default mask: the slots after the modifier take their defaults (its callers pass null and false). */
    @JvmStatic
    fun textButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        TextButton({ onClick.invoke() }, modifier ?: Modifier) { content(this, currentComposer, 0) }
    }

    /** activity-compose's BackHandler; mask bit 0: enabled by default. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, mask: Int) =
        composeWith(composer) {
            androidx.activity.compose.BackHandler(mask and 1 != 0 || enabled) { onBack.invoke() }
        }

    /** LaunchedEffect(key, block): block is a suspend lambda (CoroutineScope) once compiled. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchedEffect(block: Function2<*, *, *>, key: Any?, composer: Composer) = composeWith(composer) {
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }

    /** foundation's LazyVerticalGrid; content is a LazyGridScope lambda, the slots the callers pass null take their defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun lazyVerticalGrid(
        columns: GridCells, modifier: Modifier, state: Any?, contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal, flingBehavior: Any?,
        reverseLayout: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, mask: Int,
    ) = composeWith(composer) {
        LazyVerticalGrid(
            columns, modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
        ) { (content as (LazyGridScope) -> Unit)(this) }
    }

    /**
     * The runtime's rememberComposableLambda(key, true, block): a composable lambda kept by the composer. A
     * DaysLeftLambda (a class with a composable invoke(receiver), not a compiled lambda) goes in its compiled form.
     */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composeValue(composer) {
        val compiled = (block as? app.icons.DaysLeftLambda)?.let { d -> { scope: Any?, c: Composer, _: Int -> composeWith(c) { d(scope) } } }
        androidx.compose.runtime.internal.rememberComposableLambda(key, true, compiled ?: block)
    }

    /** The runtime's updateChangedFlags (@PublishedApi internal), as the restarts call it: hands the changed flags on. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags

    /** foundation's LazyColumn; content is a LazyListScope lambda, the slots the callers pass null take their defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?, state: Any?, contentPadding: Any?, verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer,
        changed: Int, mask: Int,
    ) = composeWith(composer) {
        LazyColumn(modifier ?: Modifier, verticalArrangement = verticalArrangement) { (content as (LazyListScope) -> Unit)(this) }
    }

    /** foundation's LazyRow; as lazyColumn. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun lazyRow(
        modifier: Modifier?, state: Any?, contentPadding: Any?, horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer,
        changed: Int, mask: Int,
    ) = composeWith(composer) {
        LazyRow(modifier ?: Modifier, horizontalArrangement = horizontalArrangement) { (content as (LazyListScope) -> Unit)(this) }
    }

    /**
     * material3 LinearProgressIndicator with a progress source (a Function0 of a number). The colours, stroke cap and
     * gap the callers pass (0L, 0, 0f, null) are the defaults.
     */
    @JvmStatic
    fun linearProgressIndicator(
        progress: Function0<*>, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: Composer, changed: Int,
    ) = composeWith(composer) { LinearProgressIndicator({ (progress.invoke() as Number).toFloat() }, modifier) }

    /** The indeterminate material3 LinearProgressIndicator; the colours, stroke cap and gap take their defaults. */
    @JvmStatic
    fun linearProgressIndicator(
        modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int,
    ) = composeWith(composer) { LinearProgressIndicator(modifier) }

    /** The indeterminate material3 CircularProgressIndicator in a colour (packed long); the other slots take their defaults. */
    @JvmStatic
    fun circularProgressIndicator(
        modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int,
        mask: Int,
    ) = composeWith(composer) { CircularProgressIndicator(modifier, Color(color.toULong())) }

    /** LazyListScope.item(content) with the content as a composable lambda (LazyItemScope, Composer, Int). */
    @JvmStatic
    fun lazyItem(scope: LazyListScope, content: ComposableLambda) = scope.item { content.invoke(this, currentComposer, 0) }

    /** LazyListScope.items(count, itemContent) with the content as a composable lambda (LazyItemScope, index, Composer, Int). */
    @JvmStatic
    fun lazyItems(scope: LazyListScope, count: Int, content: ComposableLambda) =
        scope.items(count) { content.invoke(this, it, currentComposer, 0) }

    /** LazyListScope.items(count, key, contentType, itemContent), the content as in lazyItems. */
    @JvmStatic
    fun lazyItems(scope: LazyListScope, count: Int, key: (Int) -> Any, contentType: (Any?) -> Any?, content: ComposableLambda) =
        scope.items(count, key, { contentType(it) }) { content.invoke(this, it, currentComposer, 0) }
}
