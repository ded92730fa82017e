// Stand-in for kotlinx.serialization's ObjectSerializer (internal to the library), the type of a SingletonSupplier
// constructor's parameter (app/cartv/tv/data/SingletonSupplier.java); not the library's code.
package serializationstubs;

public final class ObjectSerializer {
}
