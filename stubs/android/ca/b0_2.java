// ca.b0_2.b in app/cartv/tv/data/SingletonSupplier.java = the descriptor of kotlinx.serialization.json's JsonPrimitiveSerializer.
package ca;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class b0_2 {
    public static final SerialDescriptor b = kotlinx.serialization.json.JsonPrimitive.Companion.serializer().getDescriptor();
}
