// r8.l_2.L0 in app/cartv/tv/data/SingletonSupplier.java = the Kotlin standard library's Array.toList (ArraysKt).
package r8;

import java.util.List;

public final class l_2 {
    public static <T> List<T> L0(T[] array) { return kotlin.collections.ArraysKt.toList(array); }
}
