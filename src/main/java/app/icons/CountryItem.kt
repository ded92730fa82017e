/*
 * Draws one row of a country list: flag, localized country name and station count, tinted when the
 * country is the selected one. Clicking the row hands its RadioCountry to onCountryClick, and only
 * the row at index 0 takes the shared focus requester.
 */
package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cartv.tv.data.RadioCountry
import app.cartv.tv.data.RadioLogic

@Composable
fun CountryItem(
    countries: List<RadioCountry>,
    index: Int,
    selectedIso: String?,
    focusRequester: FocusRequester,
    onCountryClick: (RadioCountry) -> Unit,
    languageTag: String?,
) {

    // Reads by position, so index must lie within countries or this throws
    // IndexOutOfBoundsException.
    val c = countries[index]
    val isSelected = c.iso2 == selectedIso
    // The selected row gets a primary tint at 22% alpha, and other rows stay transparent.
    val background = if (isSelected) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.22f)
    } else {
        Color.Transparent
    }
    // Padding comes last in the chain, so the background, focus border and click area all span the
    // full row, including its 16dp sides.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            // the first entry takes the initial focus
            .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
            .background(background, RoundedCornerShape(10.dp))
            .focusBorder(RoundedCornerShape(10.dp))
            .clickable { onCountryClick(c) }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(RadioLogic.flag(c.iso2), fontSize = 26.sp)
        // Weight 1f gives the name the leftover width and pushes the count to the right edge; a
        // single line with ellipsis stops long names from wrapping.
        Text(
            RadioLogic.countryName(c, languageTag.orEmpty()),
            modifier = Modifier.weight(1f),
            fontSize = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            c.count.toString(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
        )
    }
}
