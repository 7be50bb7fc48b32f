package com.dorratia.shivpuran.compat;

import android.app.RemoteInput;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.List;

public class NotificationActionCompat {
    /**
     * Stands where an action's older form would go; nothing reads it.
     */
    public static final Object placeholder = new Object();

    /**
     * The remote inputs as an array for a bundle, or null when there are none.
     */
    public static RemoteInput[] toRemoteInputs(List<RemoteInput> inputs) {
        return inputs == null ? null : inputs.toArray(new RemoteInput[0]);
    }

    /**
     * The per-action extras keyed by action index, leaving out missing ones; null when none is
     * left.
     */
    public static SparseArray<Bundle> toSparseArray(List<Bundle> extras) {
        SparseArray<Bundle> array = null;
        for (int i = 0; i < extras.size(); i++) {
            if (extras.get(i) != null) {
                if (array == null) {
                    array = new SparseArray<>();
                }
                array.put(i, extras.get(i));
            }
        }
        return array;
    }
}
