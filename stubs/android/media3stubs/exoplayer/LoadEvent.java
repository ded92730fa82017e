// Stand-in for a media3 ExoPlayer internal that app/media/session/DispatchRunnable.kt calls; not the library's code.
package media3stubs.exoplayer;

public class LoadEvent {
}
