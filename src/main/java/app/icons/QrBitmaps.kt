package app.icons

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** QR codes for the code entry: the bitmap (zxing's encoder) and the code with its caption. */
object QrBitmaps {
    /** The QR code of url with the scan caption under it (QrScanContent at 220 dp). */
    @Composable
    fun QrCode(url: String, modifier: Modifier) = QrScanContent(url, 220f, modifier)

    /** A size x size bitmap of the QR code of text: black modules on white, with a one-module margin. */
    fun generate(text: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        val pixels = IntArray(size * size) { i -> if (matrix.get(i % size, i / size)) 0xFF000000.toInt() else -1 }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}

/** The QR bitmap, without a content description (the caption under it says what it is). */
@Composable
fun QrImage(bmp: ImageBitmap, modifier: Modifier) = Image(bmp, null, modifier)
