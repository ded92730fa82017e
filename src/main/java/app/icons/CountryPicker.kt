package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.R
import app.cartv.tv.data.RadioCountry
import app.cartv.tv.data.RadioLogic
import app.icons.theme.CardColor
import app.icons.theme.ContentColor
import app.icons.theme.FocusedTileColor
import app.icons.theme.GhostColor
import app.icons.theme.SurfaceColor
import app.icons.theme.TileShape

@Composable
fun CountryPicker(
    countries: List<RadioCountry>, selectedIso: String,
    lang: String, onClose: () -> Unit, onPick: (String) -> Unit
) {
    var query by remember { mutableStateOf("") }
    // An empty or blank query keeps every country. Names match case-insensitively, but the iso2
    // prefix match is case-sensitive. The selected country moves to the front while the rest keep
    // their input order.
    val matches = remember(countries, query, selectedIso) {
        val q = query.trim()
        countries.filter {
            q.isEmpty() ||
                RadioLogic.countryName(it, lang).contains(q, true) ||
                it.name.contains(q, true) ||
                it.iso2.startsWith(q)
        }.let { list -> list.filter { it.iso2 == selectedIso } + list.filter { it.iso2 != selectedIso } } // current country first
    }
    val firstFocus = remember { FocusRequester() }
    // Keyed on emptiness alone, so focus jumps only when the list goes from empty to non-empty,
    // not on every keystroke. requestFocus throws when no composed row holds the requester, and
    // runCatching absorbs that.
    LaunchedEffect(matches.isNotEmpty()) {
        if (matches.isNotEmpty()) runCatching { firstFocus.requestFocus() }
    }
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).screenRoot()) {
        Column(Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onClose, modifier = Modifier.size(60.dp).clipToShape(CircleShape)) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = null
                    )
                }
                Text(
                    stringResource(R.string.radio_pick_country),
                    modifier = Modifier.padding(12.dp).weight(1f), fontSize = 24.sp, fontWeight = FontWeight.Bold
                )
            }
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                placeholder = { Text("🔍 ${stringResource(R.string.search)}") },
                singleLine = true,
                shape = RoundedCornerShape(14.dp)
            )
            // With no countries the list below stays empty, and this message takes its place.
            if (countries.isEmpty()) {
                Text(
                    stringResource(R.string.radio_unreachable),
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center
                )
            }
            LazyColumn(
                modifier = Modifier.weight(1f).padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // iso2 keys must be unique across countries, since LazyColumn rejects duplicate
                // keys. Keying also keeps each row's focus state with its country when filtering
                // reorders the list.
                items(matches, key = { it.iso2 }) { c ->
                    val isCur = c.iso2 == selectedIso
                    var focused by remember { mutableStateOf(false) }
                    // The selected row sorts first, so focus lands at the top. With no selection
                    // every row shares firstFocus. A selection filtered out by the query leaves no
                    // row holding it.
                    val focusReq = if (c.iso2 == selectedIso || selectedIso.isEmpty()) firstFocus else null
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .then(if (focusReq != null) Modifier.focusRequester(focusReq) else Modifier)
                            .onFocusChanged { focused = it.isFocused || it.hasFocus }
                            .clickable { onPick(c.iso2) }
                            .background(
                                when { focused -> FocusedTileColor; isCur -> CardColor; else -> SurfaceColor },
                                TileShape
                            )
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            RadioLogic.countryName(c, lang), color = ContentColor(focused),
                            fontWeight = if (focused) FontWeight.Bold else FontWeight.Normal,
                            fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f)
                        )
                        Text(c.iso2, color = GhostColor, fontSize = 9.sp)
                    }
                }
            }
        }
    }
}
