package emoji2stubs;

/** Stand-in for emoji2's FontRequestEmojiCompatConfig: its metadata loader (a package-private field of EmojiCompat.Config). */
public class FontRequestEmojiCompatConfig {
    public Object metadataLoader;
}
