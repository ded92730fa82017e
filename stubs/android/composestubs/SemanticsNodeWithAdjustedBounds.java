package composestubs;

import java.util.Map;

/**
 * Stand-in for Compose UI's SemanticsNodeWithAdjustedBounds (internal): its semantics node, whose id and unmerged
 * configuration (its properties by key, internal) app/media/session/TranslationDispatcher.kt reads. Not the library's code.
 */
public class SemanticsNodeWithAdjustedBounds {
    public SemanticsNode semanticsNode;

    /** Stand-in for SemanticsNode's id and unmergedConfig. */
    public static class SemanticsNode {
        public int id;
        public SemanticsConfiguration unmergedConfig;
    }

    /** Stand-in for SemanticsConfiguration's properties (internal). */
    public static class SemanticsConfiguration {
        public Map<Object, Object> props;
    }
}
