package app.icons

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.cartv.tv.data.Release
import app.cartv.tv.data.Season
import app.cartv.tv.data.Station
import shim.composeWith

// The helper classes that ScreenWidgets.kt calls: its content lambdas and restarts.

/** The report panel's cancel: closes it with no reason. */
class ReportCancelClick(private val close: Function1<*, *>, kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (close as (String?) -> Any?)(null)
    }
}

/** LabeledButton's content: the icon in white, described by its label. */
class IconLabelContent(private val icon: ImageVector, private val label: String, kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, flags: Int): Any? {
        if ((flags and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else composeWith(composer) { Icon(icon, label, tint = Color.White) }
        return Unit
    }
}

/** EpisodeDetails' season buttons: ItemsContent a season, a click picks it. */
class SeasonListContent(private val viewModel: MoviesViewModel, kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.items(viewModel.seasons.size) { i -> ItemsContent(viewModel)(this, i) }
    }
}

/** StationGrid's content: a StationTile a station (the stations, the tap, the long press's favourite). */
class StationGridContent(
    private val items: List<*>, private val compact: Boolean, private val onClick: Function1<*, *>,
    private val haptic: HapticFeedback, private val onFavorite: Function1<*, *>, private val currentKey: String?,
    private val selected: Set<String>, private val tilePx: Int,
) : (LazyGridScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(grid: LazyGridScope) {
        val stations = items as List<Station>
        val cell = StationTile(
            stations, compact, onClick as (Station) -> Unit, haptic, onFavorite as (Station) -> Unit, currentKey, selected, tilePx,
        )
        grid.items(stations.size, key = { stations[it].id }) { cell(this, it) }
    }
}

// The restarts (endRestartGroup's lambdas): each re-runs its function with the caller's changed flags.

class EpisodeDetailsRestart(private val viewModel: MoviesViewModel, private val changed: Int, kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, flags: Int): Any? = EpisodeDetails(viewModel, composer, shim.ComposeCalls.updateChangedFlags(changed or 1))
}

class StallMessageRestart(private val offline: Boolean, private val modifier: androidx.compose.ui.Modifier, private val changed: Int) :
    (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, flags: Int): Any? = StallMessage(offline, modifier, composer, shim.ComposeCalls.updateChangedFlags(changed or 1))
}

class StationGridRestart(
    private val stations: List<*>, private val favoriteIds: Set<String>, private val currentId: String, private val compact: Boolean,
    private val onStationClick: Function1<*, *>, private val onFavoriteClick: Function1<*, *>, private val changed: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, flags: Int): Any? =
        StationGrid(stations, favoriteIds, currentId, compact, onStationClick, onFavoriteClick, composer, shim.ComposeCalls.updateChangedFlags(changed or 1))
}

/** LabeledButton's restart (the name CallbackAction is another class's in this package). */
class LabeledButtonRestart(
    private val changed: Int, kind: Int, private val icon: ImageVector, private val label: String, private val action: Function0<*>,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, flags: Int): Any? = LabeledButton(icon, label, action, composer, shim.ComposeCalls.updateChangedFlags(changed or 1))
}

/** ActionBox's restart (ContentLambda kind 2 draws it too, but as a composable invoke(), not a restart lambda). */
class ActionBoxRestart(private val icon: ImageVector, private val onClick: Function0<*>, private val changed: Int, kind: Int) :
    (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, flags: Int): Any? = ActionBox(icon, onClick, composer, shim.ComposeCalls.updateChangedFlags(changed or 1))
}

// EpisodeDetails reads the view model's release, seasons and season index as values.
val MoviesViewModel.release: Release? get() = selectedRelease

fun Release?.getValue(): Release? = this

fun List<Season>.getValue(): List<Season> = this

fun Int.getValue(): Int = this
