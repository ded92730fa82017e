// l9.m_2.e0 in app/cartv/tv/data/SingletonSupplier.java = the Kotlin standard library's CharSequence.isBlank (StringsKt).
package l9;

public final class m_2 {
    public static boolean e0(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}
