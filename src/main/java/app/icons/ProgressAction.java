/*
 * Supplies a progress value on demand. Mode 0 returns what RadioScreenComponents.downloadProgress
 * computes from a JobEntry's response. Any other mode returns a Recent entry's fraction played.
 */
package app.icons;

import app.cartv.tv.data.Recent;

public final class ProgressAction implements kotlin.jvm.functions.Function0 {
    public final Object source;

    public final int mode;

    public ProgressAction(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return RadioScreenComponents.downloadProgress(((JobEntry) source).getResp());
            default: {
                Recent history = (Recent) source;
                // The quotient is clamped to 0..1, so a position beyond the duration reports 1 and
                // a negative one reports 0.
                return kotlin.ranges.RangesKt.coerceIn((float) (history.getSeconds() / history.getDuration()), 0.0f, 1.0f);
            }
        }
    }
}
