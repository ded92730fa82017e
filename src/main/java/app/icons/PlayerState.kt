package app.icons

/** Where StreamPlayer stands with the current channel. */
enum class PlayerState { Loading, Playing, Failed, Blocked }
