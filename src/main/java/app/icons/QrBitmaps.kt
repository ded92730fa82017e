package app.icons

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.cartv.tv.data.Repo
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/** QR codes for the code entry: the bitmap (zxing's encoder) and the code with its caption. */
object QrBitmaps {
    /** The QR code of url with the scan caption under it (QrScanContent at 220 dp). */
    @JvmStatic @Composable
    fun QrCode(url: String, modifier: Modifier) = QrScanContent(url, 220f, modifier)

    /** The movies mode's screen (ChannelScreenLambda mode 1), as TvScreen's: the mode tabs and trial banner over MoviesScreen. */
    @JvmStatic @Composable
    fun MoviesContent(repo: Repo, viewModel: MoviesViewModel, onMode: (String) -> Unit, onTrialTap: () -> Unit) =
        androidx.compose.foundation.layout.Column(Modifier) {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                ModeSelector(app.cartv.tv.data.Prefs.MODE_MOVIES, onMode)
                androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
                LicenceTrialBanner(repo, onTrialTap)
            }
            MoviesScreen(viewModel, Modifier)
        }

    /** A size x size bitmap of the QR code of text: black modules on white, with a one-module margin. */
    fun generate(text: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1))
        val pixels = IntArray(size * size) { i -> if (matrix.get(i % size, i / size)) 0xFF000000.toInt() else -1 }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /** The code entry with an explicit composer (CodeEntryRestart re-calls it): LockWidgets.CodeEntry. */
    @JvmStatic
    fun render(repo: Repo, labelRes: Int, modifier: Modifier?, showPrompt: Boolean, composer: Composer, changed: Int, defaults: Int) =
        LockWidgets.CodeEntry(repo, labelRes, modifier, showPrompt, composer, changed, defaults)

    /** The row under the code entry with an explicit composer (ItemLambda, mode 2, re-calls it): LockWidgets.RefreshRow. */
    @JvmStatic
    fun RepoSection(repo: Repo, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        LockWidgets.RefreshRow(repo, modifier, composer, changed, defaults)
}

/** The QR bitmap, without a content description (the caption under it says what it is). */
@Composable
fun QrImage(bmp: ImageBitmap, modifier: Modifier) = Image(bmp, null, modifier)
