package j0

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

/** j0.r_2 = material3's ButtonDefaults: a() = buttonColors(). */
object r_2 {
    @Composable
    fun a() = ButtonDefaults.buttonColors()
}
