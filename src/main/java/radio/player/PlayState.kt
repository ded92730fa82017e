package radio.player

/** Where the radio player is: the state that the station tile and the controls show. */
enum class PlayState { Idle, Loading, Connecting, Playing, Paused, Failed, Dead }
