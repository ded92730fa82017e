// Stand-in for kotlinx.serialization's StructureKind (e = CLASS, h = OBJECT) that app/cartv/tv/data/SingletonSupplier.java
// reads; not the library's code: only the members the decompiled file uses.
package z9;

public final class i_2 {
    public static final i_2 e = new i_2();
    public static final i_2 h = new i_2();
}
