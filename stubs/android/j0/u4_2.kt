package j0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import shim.ComposeCalls

/** j0.u4_2.b = material3 Text in compiled form (..., composer, changed, changed1, defaultMask); R8 dropped fontStyle, textDecoration and style. */
object u4_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontWeight: FontWeight?, fontFamily: Any?,
        letterSpacing: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposeCalls.text(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, composer, changed, changed1, mask,
    )
}
