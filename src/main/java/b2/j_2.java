package b2;

import i2.z_2;

public abstract class j_2 extends b_2 implements f2.d_2 {

    public j_2() {
    }

    public j_2(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags matters: flags 3 sets i to true, flags 2 leaves it false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof j_2) {
            j_2 other = (j_2) obj;
            // Two references are equal when owner container, name, signature and receiver all
            // match.
            return c().equals(other.c()) && g.equals(other.g) && h.equals(other.h) && z_2.a(e, other.e);
        }
        // Any other f2.d_2 is compared against the cached result of a(), which is computed once
        // and then reused.
        if (obj instanceof f2.d_2) {
            f2.a_2 reflected = d;
            if (reflected == null) {
                reflected = a();
                d = reflected;
            }
            return obj.equals(reflected);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The receiver is left out, which keeps the hash consistent with equals: equal objects
        // share owner, name and signature.
        return (((c().hashCode() * 31) + g.hashCode()) * 31) + h.hashCode();
    }

    @Override
    public String toString() {
        f2.a_2 reflected = d;
        if (reflected == null) {
            reflected = a();
            d = reflected;
        }
        // When a() returns this object, the fallback text below is used instead of recursing into
        // toString.
        if (reflected != this) {
            return reflected.toString();
        }
        return android.support.v4.media.b_2.a("property ").append(g).append(" (Kotlin reflection is not available)").toString();
    }
}
