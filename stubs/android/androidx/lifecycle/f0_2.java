// Stand-in for a shrunk library holder (one Object field m_3) that app/media/session/DispatchRunnable.kt and
// actions/SessionTask.java call; no public class has this shape. Not the library's code: only the members the
// decompiled files use.
package androidx.lifecycle;

public class f0_2 {
    public Object m_3;
    public f0_2(Object owner) { }
}
