// Stand-in for a Compose UI internal that app/media/session/TranslationDispatcher.kt calls; not the library's code:
// only the members the decompiled files use.
package platform;

import java.util.Map;

public class NodeEntry {
    public Node node;

    /** The type of `node`; the files name none. */
    public static class Node {
        public int id;
        public Config config;
    }

    /** The type of `node.config`; the files name none. */
    public static class Config {
        public Map<Object, Object> entries;
    }
}
