// Stand-in for a media3 session internal (the calls do not name the class) that actions/SessionTask.java,
// actions/FloatAction.java and actions/IntPairAction.java call; not the library's code.
package media3stubs.session;

public interface Listener {
    void onVolumeChanged(float volume);
    void onPreviousVolumeChanged(float previousVolume);
    void onSizeChanged(int first, int second);
    void onSizeReported(int first, int second);
}
