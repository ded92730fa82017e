// Stand-in for a media3 ExoPlayer internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package media3stubs.exoplayer;

import media3stubs.ValueHolder;

public class PlaylistRefresher {
    public ValueHolder owner;
}
