// ca.u_2.b in app/cartv/tv/data/SingletonSupplier.java = the descriptor of kotlinx.serialization.json's JsonNullSerializer.
package ca;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class u_2 {
    public static final SerialDescriptor b = kotlinx.serialization.json.JsonNull.INSTANCE.serializer().getDescriptor();
}
