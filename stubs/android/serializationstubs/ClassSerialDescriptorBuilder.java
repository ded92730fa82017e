// Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder, whose element names (elementNames) are internal
// to the library, as app/cartv/tv/data/SingletonSupplier.java builds it; not the library's code: only the members
// SingletonSupplier uses.
package serializationstubs;

import java.util.ArrayList;
import java.util.List;

public final class ClassSerialDescriptorBuilder {
    public final List<String> elementNames = new ArrayList<>();

    public ClassSerialDescriptorBuilder(String serialName) { throw new UnsupportedOperationException("stand-in"); }
}
