/*
 * Packs four captured values and a case number into one callable. Its invoke casts them, plus its
 * argument, to what the chosen case needs and runs that case: case 0 builds a MoviesApi request,
 * case 1 sends a play request to a callback, and case 2 steps the channel and bumps a counter. Any
 * other number resets radio state and changes the country.
 */
package app.cartv.tv.data

import app.icons.PlayRequest
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.icons.setIntState
import kotlinx.serialization.json.JsonElement
import okhttp3.Request

/** The RadioScreenComponents members that case 2 calls, forwarding to app.icons.selectNextChannel and setIntState (RadioPlayerControls.kt). */
private object RadioScreenComponents {
	/**
	 * The cast is unchecked because of generic erasure, so a non-String held in selected fails
	 * only where it is read as a String.
	 */
	@Suppress("UNCHECKED_CAST")
	fun selectNextChannel(request: PlayRequest, repo: Repo, selected: MutableState<Any?>, step: Int, skipDead: Boolean) =
		app.icons.selectNextChannel(request, repo, selected as MutableState<String>, step, skipDead)

	fun setPos(value: Int, state: MutableIntState) = setIntState(value, state)
}

class CaptureFunction(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val fourth: Any?,
	val caseIndex: Int,
) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? = when (caseIndex) {
		0 -> { val builder = value as Request.Builder; MoviesApi.pickRequest(first as MoviesApi, second as JsonElement, third as Int, fourth as String, builder) }
		1 -> { val onPick = first as (Any?) -> Any?
			val pool = second as List<Channel>
			val channel = third as Channel
			val pending = fourth as MutableState<Any?>
			val streamId = value as String
			pending.value = null
			val ids = pool.map { it.id }
			// Pool ids [a, b] with channel b give [a, b], but with channel c they give just [c].
			val list = if (!ids.contains(channel.id)) listOf(channel.id) else ids
			onPick(PlayRequest(channel.id, streamId, list))
			Unit }
		2 -> { val request = first as PlayRequest
			val repo = second as Repo
			val playing = third as MutableState<Any?>
			val pos = fourth as MutableIntState
			RadioScreenComponents.selectNextChannel(request, repo, playing, value as Int, false)
			// Returns the position from before the bump: pos 3 leaves 4 in the state and yields 3.
			val current = pos.intValue
			RadioScreenComponents.setPos(current + 1, pos)
			current }
		else -> { val radio = first as RadioRepo
			val playing = second as MutableState<Any?>
			val loading = third as MutableState<Any?>
			val error = fourth as MutableState<Any?>
			val iso = value as String
			playing.value = false
			loading.value = false
			error.value = ""
			radio.setCountry(iso)
			Unit }
	}
}
