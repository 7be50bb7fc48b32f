package b2;

import i2.z_2;

import java.util.Objects;

import l2.j_2$b;

public class i_2 extends j_2 implements a2.a_2 {

    /**
     * All five arguments pass straight to j_2, which keeps only bit 0 of flags.
     */
    public i_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public f2.a_2 a() {
        Objects.requireNonNull(l_2.a);
        return this;
    }

    /**
     * Works only when this instance is also a j_2$b; otherwise the cast throws ClassCastException.
     */
    @Override
    public Object b() {
        return z_2.f(((j_2$b) this).e);
    }
}
