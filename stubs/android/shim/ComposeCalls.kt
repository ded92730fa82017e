package shim

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3 Text and Icon in their compiled call forms, as the decompiled UI writes them (colours as
 * packed longs, sizes as TextUnit or 0L). The mask bit of a parameter set means: its default.
 */
object ComposeCalls {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composeWith(composer) {
        Text(
            text,
            modifier = if (mask.isDefault(1) || modifier == null) Modifier else modifier,
            color = if (mask.isDefault(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (mask.isDefault(3)) TextUnit.Unspecified else x6.s_2.unpack(fontSize),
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

    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, mask: Int,
    ) = composeWith(composer) {
        val m = if (mask.isDefault(2) || modifier == null) Modifier else modifier
        if (mask.isDefault(3)) Icon(imageVector, contentDescription, m)
        else Icon(imageVector, contentDescription, m, tint = Color(tint.toULong()))
    }
}
