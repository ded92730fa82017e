// Stand-in for the empty state of androidx.customview's AbsSavedState (its EMPTY_STATE, a subclass with no parent
// state) that app/ui/savedstate/SavedStateBase.java names; not the library's code.
package app.ui.savedstate;

public final class EmptySavedState extends SavedStateBase {
}
