package media3stubs.exoplayer;

/** Stand-in for media3's MediaCodecUtil.ScoreProvider (package-private): scores a codec for sorting. */
public interface ScoreProvider {
    int getScore(Object codecInfo);
}
