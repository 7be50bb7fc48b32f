/*
 * Mirrors a lifecycle into the started flag of the given Host: ON_START sets it true and ON_STOP
 * sets it false. Every other event leaves the flag unchanged, so it tracks whether the owner is
 * between start and stop.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class VisibilityObserver implements LifecycleEventObserver {

    public final Host owner;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Host owner = this.owner;
        if (event == Lifecycle.Event.ON_START) {
            owner.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.started = false;
        }
    }

    public VisibilityObserver(Host owner) {
        this.owner = owner;
    }
}
