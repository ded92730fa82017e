package app.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cartv.tv.R
import app.cartv.tv.data.JobResp
import app.cartv.tv.data.Repo
import kotlinx.coroutines.CoroutineScope
import shim.composeValue

// The pieces that the object RadioScreenComponents calls: its restart
// lambdas, effects and actions, and what it reads, called with its composer.

/** The screen's background: the theme's background colour behind modifier. */
fun screenBackground(modifier: Modifier): Modifier = modifier.background(ScreenTheme.colors.background)

/** The composable [jobStatusText], called with an explicit composer. */
fun jobStatusText(resp: JobResp?, composer: Composer): String = composeValue(composer) { jobStatusText(resp) }

/** JobCard reads the jobs and the selected job id as the view model's getter and state. */
fun MoviesViewModel.getJobs(): List<JobEntry> = jobs

/** The selected job id (MoviesViewModel.activeJobId, a state-backed property), read as its state's value. */
fun String?.getValue(): String? = this

/** JobCard's buttons: 0 plays the job, 1 cancels it (JobAction's 1 and 2). */
class JobButtonAction(viewModel: MoviesViewModel, job: JobEntry, kind: Int) : () -> Unit by JobAction(viewModel, job, kind + 1)

/** JobCard without its job (kind 0): the job is gone, so the screen goes back. */
class ViewModelEffect(private val viewModel: MoviesViewModel, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetScreen()
}

/** Draws JobCard again on recomposition (both kinds). */
class JobCardRestart(private val viewModel: MoviesViewModel, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = RadioScreenComponents.JobCard(viewModel, composer, changed or 1)
}

/** Draws LockScreen again on recomposition. */
class LockScreenRestart(private val repo: Repo, private val onBack: Function0<*>?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = RadioScreenComponents.LockScreen(repo, onBack, composer, changed or 1)
}

/** The system back on the lock screen: the lock's own back action. */
class BackCallback(private val onBack: Function0<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onBack.invoke()
    }
}

/** The content lambdas that JobCard and LockScreen draw in their buttons. */
internal fun assignContents(components: RadioScreenComponents) {
    val back = composableLambdaInstance(-1, true, @Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) })
    components.backIconContent = back
    components.lockBackIconContent = back
    components.playButtonContent = composableLambdaInstance(-2, true, ButtonContentLambda(R.string.movies_play, 1))
    components.secondaryButtonContent = composableLambdaInstance(-3, true, ButtonContentLambda(R.string.cancel, 1))
}
