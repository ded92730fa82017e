// Stand-in for a library internal that actions/SessionTask.java calls; not the library's code: only the members the
// decompiled files use.
package futures;

public interface Transform {
    Object apply(Object input);
}
