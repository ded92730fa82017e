// Stand-in for kotlinx.serialization's internal SerialDescriptorImpl that app/cartv/tv/data/SingletonSupplier.java
// builds; not the library's code: only the members the decompiled file uses.
package z9;

import java.util.List;

public final class g_2 implements f_2 {
    public g_2(String serialName, i_2 kind, int elementsCount, List<f_2> typeParameters, a_2 builder) {
        throw new UnsupportedOperationException("stand-in");
    }
}
