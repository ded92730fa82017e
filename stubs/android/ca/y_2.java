// ca.y_2.b in app/cartv/tv/data/SingletonSupplier.java = the descriptor of kotlinx.serialization.json's JsonObjectSerializer.
package ca;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class y_2 {
    public static final SerialDescriptor b = kotlinx.serialization.json.JsonObject.Companion.serializer().getDescriptor();
}
