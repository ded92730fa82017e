// Stand-in for kotlinx.serialization's internal SerialDescriptorImpl that app/cartv/tv/data/SingletonSupplier.java
// builds; not the library's code: only the constructor SingletonSupplier calls.
package serializationstubs;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class SerialDescriptorImpl {
    public SerialDescriptorImpl(String serialName, SerialKind kind, int elementsCount, List<SerialDescriptor> typeParameters,
                                ClassSerialDescriptorBuilder builder) {
        throw new UnsupportedOperationException("stand-in");
    }
}
