/*
 * Returns a row-scoped composable showing the numbered season label at 18 sp; seasonIndex must lie
 * within viewModel.seasons.
 */
package app.icons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import app.cartv.tv.R

fun SeasonLabel(viewModel: MoviesViewModel, seasonIndex: Int): @Composable RowScope.() -> Unit = {
    val season = viewModel.seasons[seasonIndex]
    Text(
        text = stringResource(R.string.movies_season, season.n),
        fontSize = 18.sp
    )
}
