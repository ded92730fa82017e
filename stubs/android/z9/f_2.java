// Stand-in for kotlinx.serialization's SerialDescriptor, as app/cartv/tv/data/SingletonSupplier.java names it; not the
// library's code.
package z9;

public interface f_2 {
}
