// Stand-in for a media3 ExoPlayer internal that actions/FloatAction.java and actions/IntPairAction.java call; not the
// library's code: only the members the decompiled files use.
package player;

public interface Target {
    void onSpeedChanged(float speed);
    void onValuesChanged(int first, int second);
}
