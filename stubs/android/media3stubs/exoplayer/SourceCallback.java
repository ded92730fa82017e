// Stand-in for a media3 ExoPlayer internal that app/media/session/DispatchRunnable.kt calls; not the library's code:
// only the members the decompiled files use.
package media3stubs.exoplayer;


public interface SourceCallback {
    void onLoad(LoadEvent event);
}
