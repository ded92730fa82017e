// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder (b = its element names) that
// app/cartv/tv/data/SingletonSupplier.java builds and MappingFunction.kt fills; not the library's code: only the members the decompiled files use.
package z9;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<String> b = new ArrayList<>();

    public a_2(String serialName) { throw new UnsupportedOperationException("stand-in"); }

    /** element(name, descriptor), as app/cartv/tv/data/MappingFunction.kt calls it: the name joins b. */
    public static void a(a_2 builder, String name, kotlinx.serialization.descriptors.SerialDescriptor descriptor) { builder.b.add(name); }
}
