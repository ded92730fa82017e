/*
 * Stores an int, boxed as IntValue, in a Compose MutableState that compares old and new values
 * with equals under the structural equality policy.
 */
package app.ui.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class IntStateHolder implements StateHolder {

    public final MutableState state;

    public IntStateHolder(int value) {

        MutableState s = SnapshotStateKt.mutableStateOf(new IntValue(value), SnapshotStateKt.structuralEqualityPolicy());

        this.state = s;
    }
}
