package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import shim.ComposeCalls

/** material.TextComposable.Text = material3 Text in compiled form (as j0.u4_2.b). */
object TextComposable {
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposeCalls.text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, composer, changed, changed1, mask,
    )
}
