/*
 * Builds the grid card for the station at a given index. The card is a Surface with a focus border
 * whose height depends on compact. A click calls onStationClick, and a long click goes through
 * StationLongClick. The current station gets a highlighted border, and the card's content comes
 * from StationItem.
 */
package app.icons

import app.cartv.tv.data.Station
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp

class StationTile(
    private val stations: List<Station>,
    private val compact: Boolean,
    private val onStationClick: (Station) -> Unit,
    private val haptic: HapticFeedback,
    private val onFavoriteClick: (Station) -> Unit,
    private val currentId: String?,
    private val favoriteIds: Set<String>,
    private val logoPx: Int,
) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // index must lie within stations, or the list lookup throws IndexOutOfBoundsException.
        val station = stations[index]
        val shape = RoundedCornerShape(14)
        // Card height is 120dp when compact and 140dp otherwise.
        val baseModifier = Modifier
            .fillMaxWidth(1.0f)
            .height(if (compact) 120.dp else 140.dp)
            .focusBorder(shape)
        // Keyed on the callback and the station, so the click lambda keeps the same identity
        // across recompositions of the same station.
        val onClick = remember(onStationClick, station) { { onStationClick(station) } }
        // Rebuilt only when haptic, onFavoriteClick or station changes; the code 1 is passed
        // through unchanged.
        val onLongClick = remember(haptic, onFavoriteClick, station) {
            StationLongClick(haptic, onFavoriteClick, station, 1)
        }
        // Only the card whose id equals currentId gets the 3dp primary border.
        val border = if (station.id == currentId) {
            BorderStroke(3.dp, MaterialTheme.colorScheme.primary)
        } else {
            null
        }
        Surface(
            modifier = baseModifier.cardClickable(onClick, onLongClick),
            shape = shape,
            color = MaterialTheme.colorScheme.surface,
            border = border,
        ) {
            // Receives favoriteIds and logoPx along with the station.
            StationItem(favoriteIds, station, logoPx)
        }
    }
}
