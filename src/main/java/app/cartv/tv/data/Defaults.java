/*
 * Holds the starting playlist sources, each built from a URL and a group label. The first four use
 * the HY and RU language groups; the last two use plain labels.
 */
package app.cartv.tv.data;

import java.util.List;

/** Дефолтные плейлисты — стартовый список каналов, по набору на язык. */
public final class Defaults {

    /** Группа армянских плейлистов. */
    public static final String HY = "Հայկական";
    /** Группа русских плейлистов. */
    public static final String RU = "Русские";

    public static final List<Source> SOURCES;

    static {
        // Arrays.asList gives a fixed-size list, so set works but add or remove throws
        // UnsupportedOperationException.
        SOURCES = java.util.Arrays.asList(new Source[]{
                new Source("https://iptv-org.github.io/iptv/countries/am.m3u", HY),
                new Source("https://iptv-org.github.io/iptv/languages/hye.m3u", HY),
                new Source("https://playlists.example/ru/stable.m3u8", RU),
                new Source("https://iptv-org.github.io/iptv/languages/rus.m3u", RU),
                new Source("https://iptv-org.github.io/iptv/categories/news.m3u", "News"),
                new Source("https://iptv-org.github.io/iptv/categories/sports.m3u", "Sports")
        });
    }

    private Defaults() {}
}
