package emoji2stubs;

import java.util.concurrent.Executor;

/** Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (package-private): its lock and executor. */
public class FontRequestMetadataLoader {
    public Object lock;
    public Executor executor;
}
