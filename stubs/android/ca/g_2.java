// ca.g_2.b in app/cartv/tv/data/SingletonSupplier.java = the descriptor of kotlinx.serialization.json's JsonArraySerializer.
package ca;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class g_2 {
    public static final SerialDescriptor b = kotlinx.serialization.json.JsonArray.Companion.serializer().getDescriptor();
}
