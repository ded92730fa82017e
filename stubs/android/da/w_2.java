// da.w_2.a in app/cartv/tv/data/MappingFunction.kt = kotlinx.serialization.json's printQuoted (a JSON string literal into a StringBuilder).
package da;

public final class w_2 {
    public static void a(StringBuilder builder, String value) { kotlinx.serialization.json.internal.StringOpsKt.printQuoted(builder, value); }
}
