// Stand-in for kotlinx.serialization's internal ObjectSerializer, the type of a SingletonSupplier constructor's
// parameter (app/cartv/tv/data/SingletonSupplier.java); not the library's code.
package ba;

public final class l0_2 {
}
