package b2;

import java.io.Serializable;
import java.util.Objects;

/**
 * Base for callable and property references: receiver, owner class, name, signature and flag are
 * fixed at construction.
 */
public abstract class b_2 implements f2.a_2, Serializable {
    /**
     * Transient cache for the result of a(), filled lazily by subclasses and not serialized.
     */
    public transient f2.a_2 d;
    public final Object e;
    public final Class f;
    public final String g;
    public final String h;
    public final boolean i;

    /**
     * With no arguments the receiver is the shared a_2.d marker, and owner, name and signature
     * stay null.
     */
    public b_2() {
        e = a_2.d;
        f = null;
        g = null;
        h = null;
        i = false;
    }

    public b_2(Object e, Class f, String g, String h, boolean i) {
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    public abstract f2.a_2 a();

    /**
     * Returns null when no owner class was given; the flag i decides which wrapper is built for
     * the owner.
     */
    public f2.c_2 c() {
        Class owner = f;
        if (owner == null) {
            return null;
        }
        if (i) {
            Objects.requireNonNull(l_2.a);
            return new h_2(owner, "");
        }
        return l_2.a(owner);
    }

    // Marker used as the receiver of unbound references.
    public static class a_2 implements Serializable {
        public static final a_2 d = new a_2();
    }
}
