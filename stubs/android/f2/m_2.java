// Stand-in for Compose text's MultiParagraph (h = its paragraph infos, f2.o_2) that app/ui/theme/TextPaintUtils.java
// draws; not the library's code: only the members the decompiled file uses.
package f2;

import java.util.ArrayList;

public final class m_2 {
    public final ArrayList h = new ArrayList();
}
