package radio.player

/** Where the radio player is: the state that the station tile and the controls show. */
enum class PlayState {
    Idle, Loading, Playing, Paused, Failed;

    /** The names the screens read: the player connects while Loading and has given up when Failed. */
    companion object {
        @JvmField val Connecting = Loading
        @JvmField val Dead = Failed
    }
}
