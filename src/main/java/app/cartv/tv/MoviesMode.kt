package app.cartv.tv

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.Repo
import app.icons.MoviesViewModel
import app.icons.MoviesScreen

/** The movies mode of RadioApp: the movies screen while repo.movies grants it, else its locked state. */
@Composable
fun MoviesMode(repo: Repo) {
    val granted by repo.movies.collectAsState()
    if (!granted) {
        Text(stringResource(R.string.lock_title), Modifier.padding(16.dp))
        return
    }
    val vm = remember { MoviesViewModel(repo) }
    MoviesScreen(vm, Modifier)
}
