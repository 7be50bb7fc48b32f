/*
 * Makes the test class its own LifecycleOwner with a hand-driven LifecycleRegistry. It feeds
 * events to a VisibilityObserver and checks that the Host's started flag is true after ON_START
 * and false after ON_STOP.
 */
package com.dorratia.shivpuran;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.lifecycle.Host;
import app.lifecycle.VisibilityObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 25. */
@RunWith(RobolectricTestRunner.class)
public class VisibilityObserverTest implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Test
    public void startedBetweenStartAndStop() {
        Host host = new Host();
        lifecycle.addObserver(new VisibilityObserver(host));
        // From INITIALIZED, the registry dispatches ON_CREATE and then ON_START to the observer.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(host.started);
        // ON_STOP moves the registry back to CREATED.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(host.started);
    }
}
