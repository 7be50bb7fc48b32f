package b2;

import java.io.Serializable;

/**
 * Mutable single-value holder; callers read and write d directly.
 */
public final class k_2<T> implements Serializable {
    public T d;

    @Override
    public String toString() {
        // Prints "null" when nothing has been stored.
        return String.valueOf(d);
    }
}
