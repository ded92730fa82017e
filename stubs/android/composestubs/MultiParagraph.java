package composestubs;

import java.util.ArrayList;

/**
 * Stand-in for Compose text's MultiParagraph, whose paragraph infos (internal, each a {@link ParagraphInfo}) are what
 * app/ui/theme/TextPaintUtils.java draws; not the library's code.
 */
public final class MultiParagraph {
    public final ArrayList paragraphInfoList = new ArrayList();
}
