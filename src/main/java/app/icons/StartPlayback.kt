package app.icons

import androidx.compose.runtime.MutableState
import app.cartv.tv.data.Repo

/** startPlayback, as ActivationCoroutine (variant 5) calls it, is selectNextChannel. */
fun startPlayback(request: PlayRequest, repo: Repo, selected: MutableState<*>, step: Int, skipDead: Boolean): Boolean =
    selectNextChannel(request, repo, selected, step, skipDead)

/** selectNextChannel with the selection state untyped, as SwipeSeekAction and ActivationCoroutine hold it. */
@Suppress("UNCHECKED_CAST")
fun selectNextChannel(request: PlayRequest, repo: Repo, selected: MutableState<*>, step: Int, skipDead: Boolean): Boolean =
    selectNextChannel(request, repo, selected as MutableState<String>, step, skipDead)
