package app.icons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cartv.tv.R
import app.cartv.tv.data.Repo
import shim.composeWith
import shim.isDefault

/** The lock screen's footer (RadioScreenComponents.LockScreen calls it with an explicit composer). */
object LockFooter {
    /** [SupportContact] with an explicit composer and changed/default flags; default mask bit 1 is the modifier. */
    @JvmStatic
    fun Footer(repo: Repo, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composeWith(composer) {
        SupportContact(repo, if (defaults.isDefault(1)) Modifier else modifier!!)
    }
}

/** What support needs to know: this device's id and the app version. */
@Composable
fun SupportContact(repo: Repo, modifier: Modifier = Modifier) {
    val id by repo.deviceShort.collectAsState()
    Column(modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.contact_support), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.device_id_label, id) + " · 0.7.7", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
