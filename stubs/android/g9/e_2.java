// g9.e_2.m.a in app/cartv/tv/data/MappingFunction.kt = kotlin.random.Random.Default.nextInt(until).
package g9;

public final class e_2 {
    public static final e_2 m = new e_2();

    public int a(int until) { return kotlin.random.Random.Default.nextInt(until); }
}
