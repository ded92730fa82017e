// JsonLiteralSerializer.descriptor in app/cartv/tv/data/SingletonSupplier.java = the descriptor of
// kotlinx.serialization.json's JsonLiteralSerializer (private to the library, so built here the way it builds it).
package serializationstubs;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class JsonLiteralSerializer {
    public static final SerialDescriptor descriptor =
        SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
}
