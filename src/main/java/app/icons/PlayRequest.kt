/*
 * Groups the ids to play, the id to start from, and an optional stream id.
 */
package app.icons

data class PlayRequest(val ids: List<String>, val startId: String, val streamId: String?)
