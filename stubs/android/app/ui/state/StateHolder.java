// Stand-in for the Compose runtime interface that app/ui/state/IntStateHolder.java implements; not the library's code.
package app.ui.state;

public interface StateHolder {
}
