// r8.m_2 = the Kotlin standard library's CollectionsKt: r0 = lastOrNull (app/icons/ValueGetter.java).
package r8;

import java.util.List;

public final class m_2 {
    public static <T> T r0(List<? extends T> list) { return kotlin.collections.CollectionsKt.lastOrNull(list); }
    public static <T> List<T> s0(java.util.Collection<? extends T> c, T element) { return kotlin.collections.CollectionsKt.plus(c, element); }

    /** m0(index, list) = getOrNull (PlayerScreenKt.2.kt). */
    public static <T> T m0(int index, List<? extends T> list) { return kotlin.collections.CollectionsKt.getOrNull(list, index); }
}
