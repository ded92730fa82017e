// The one object field of several small media3 classes that app/media/session/DispatchRunnable.kt and
// actions/SessionTask.java read and set through the same holder (the session service's session listener, the holder of
// a surface sync group, the owner of an HLS playlist refresh); no public class has this shape. Not the library's code.
package media3stubs;

public class ValueHolder {
    public Object value;
    public ValueHolder(Object owner) { }
}
