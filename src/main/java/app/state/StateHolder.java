package app.state;

import F0.l_2;

import T.d_2;
import T.e0_2;
import T.m0_2;

import kotlin.jvm.functions.Function1;

/**
 * Holds a snapshot state created from the initial value, plus an optional callback.
 */
public final class StateHolder implements StateCallback {

    public final m0_2 state;

    public Function1 onChange;

    public StateHolder(int initial, l_2 scope) {
        // The state is built once here from the initial value; the field is final, so it is never
        // replaced.
        this.state = d_2.y(
                new StateValue(initial),
                e0_2.e
        );
    }

}
