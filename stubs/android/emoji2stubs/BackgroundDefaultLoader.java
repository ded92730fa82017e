package emoji2stubs;

import android.content.Context;

/** Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (package-private): the context it loads with. */
public class BackgroundDefaultLoader {
    public Context context;
}
