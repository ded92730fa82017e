// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder (b = its element names) that
// app/cartv/tv/data/SingletonSupplier.java builds; not the library's code: only the members the decompiled file uses.
package z9;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<String> b = new ArrayList<>();

    public a_2(String serialName) { throw new UnsupportedOperationException("stand-in"); }
}
