package emoji2stubs;

import android.content.Context;

/**
 * Stand-in for emoji2's DefaultEmojiCompatConfig.create, typed with the stand-in config whose metadata loader
 * actions/SessionTask.java reads; not the library's code.
 */
public final class DefaultEmojiCompatConfig {
    public static FontRequestEmojiCompatConfig create(Context context) { throw new UnsupportedOperationException("stand-in"); }

    private DefaultEmojiCompatConfig() {
    }
}
