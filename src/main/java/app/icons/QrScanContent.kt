/*
 * Shows a QR code for a URL with a centered caption under it, both sized to the same width in dp.
 */
package app.icons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cartv.tv.R

@Composable
fun QrScanContent(url: String, size: Float, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keyed on url, so the QR bitmap is built once per URL and not on every recomposition.
        val bitmap = remember(url) { QrBitmaps.generate(url, 600).asImageBitmap() }
        QrImage(bmp = bitmap, modifier = Modifier.size(size.dp).clip(RoundedCornerShape(16.dp)))
        // The caption width matches the image size, so the centered text wraps within the code's
        // width.
        Text(
            text = stringResource(R.string.scan_qr),
            modifier = Modifier.padding(top = 10.dp).width(size.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}
