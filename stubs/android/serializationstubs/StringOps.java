// StringOps.printQuoted in app/cartv/tv/data/MappingFunction.kt = kotlinx.serialization.json's internal printQuoted
// (a JSON string literal into a StringBuilder).
package serializationstubs;

public final class StringOps {
    public static void printQuoted(StringBuilder builder, String value) { kotlinx.serialization.json.internal.StringOpsKt.printQuoted(builder, value); }
}
