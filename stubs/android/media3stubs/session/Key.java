// Stand-in for a media3 session internal (the calls do not name the class) that actions/SessionTask.java calls; not the
// library's code.
package media3stubs.session;

public class Key {
}
