package j0

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/** j0.q_2 = material3's ButtonColors, built from packed colours (container, content, disabled container, disabled content). */
fun q_2(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) = ButtonColors(
    Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()),
)
