// ca.r_2.b in app/cartv/tv/data/SingletonSupplier.java = the descriptor of kotlinx.serialization.json's JsonLiteralSerializer
// (private to the library, so built here the way it builds it).
package ca;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class r_2 {
    public static final SerialDescriptor b =
        SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
}
