// Stand-in for a media3 session internal that actions/SessionTask.java calls; not the library's code.
package media3stubs.session;


public class Item {
    public Key key;
}
