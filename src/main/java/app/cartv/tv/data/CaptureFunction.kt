package app.cartv.tv.data

import app.icons.PlayRequest
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.icons.setIntState
import okhttp3.Request.Builder as v_2
import geo.PillIcons
import m0.c1_2
import m0.j
import m0.y0_2

/** The RadioScreenComponents members that case 2 calls (RadioPlayerControls.kt). */
private object RadioScreenComponents {
	@Suppress("UNCHECKED_CAST")
	fun selectNextChannel(request: PlayRequest, repo: Repo, selected: MutableState<Any?>, step: Int, skipDead: Boolean) =
		app.icons.selectNextChannel(request, repo, selected as MutableState<String>, step, skipDead)

	fun setPos(value: Int, state: MutableIntState) = setIntState(value, state)
}

/**
 * Four captured values and a case selector. Each case casts the captures to its own types.
 */
class CaptureFunction(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val fourth: Any?,
	val caseIndex: Int,
) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? = when (caseIndex) {
		0 -> { val builder = value as v_2; MoviesApi.pickRequest(first as MoviesApi, second as ca.l_2, third as Int, fourth as String, builder) }
		1 -> { val onPick = first as (Any?) -> Any?
			val pool = second as List<Channel>
			val channel = third as Channel
			val pending = fourth as y0_2<Any?>
			val s = value as String
			pending.value = null
			val ids = pool.map { it.id }
			// When the chosen channel is not in the pool, the play list holds only that channel,
			// so the request always contains its id.
			val list = if (!ids.contains(channel.id)) PillIcons.singleItemList(channel.id) else ids
			onPick(PlayRequest(channel.id, s, list))
			Unit }
		2 -> { val request = first as PlayRequest
			val repo = second as Repo
			val playing = third as y0_2<Any?>
			val pos = fourth as c1_2
			RadioScreenComponents.selectNextChannel(request, repo, playing, value as Int, false)
			// Returns the position from before the advance. A stored 3 becomes 4, and 3 is
			// returned.
			val current = pos.j()
			RadioScreenComponents.setPos(current + 1, pos)
			current }
		else -> { val radio = first as RadioRepo
			val playing = second as y0_2<Any?>
			val loading = third as y0_2<Any?>
			val error = fourth as y0_2<Any?>
			val s = value as String
			// The three state values are reset before setCountry runs.
			playing.value = false
			loading.value = false
			error.value = ""
			radio.setCountry(s)
			Unit }
	}
}
