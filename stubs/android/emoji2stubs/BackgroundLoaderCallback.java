package emoji2stubs;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stand-in for the callback that emoji2's BackgroundDefaultLoader hands to the metadata loader: it passes the result on to
 * the loader's callback and shuts the executor down. Not the library's code, no job runs it.
 */
public class BackgroundLoaderCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public BackgroundLoaderCallback(EmojiCompat.MetadataRepoLoaderCallback loaderCallback, ThreadPoolExecutor executor) { }

    @Override public void onLoaded(MetadataRepo metadataRepo) { throw new UnsupportedOperationException("stand-in"); }
    @Override public void onFailed(Throwable throwable) { throw new UnsupportedOperationException("stand-in"); }
}
