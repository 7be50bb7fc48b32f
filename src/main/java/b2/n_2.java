package b2;

import a2.o_2;
import a2.p_2;
import a2.q_2;
import a2.r_2;
import a2.s_2;
import a2.t_2;
import a2.u_2;
import a2.v_2;
import a2.w_2;

import i2.z_2;

public class n_2 {

    /**
     * Returns o unchanged when it is null, or when it is an s1.a_2 whose arity equals i. Every
     * other object, including one that does not implement s1.a_2, throws ClassCastException.
     */
    public static Object a(Object o, int i) {
        // f_2 is checked first, so its own e() value wins over the interface list. Otherwise the
        // first matching interface gives the arity, 0 to 22. An unmatched type gets -1, which
        // never equals a valid i.
        if (o != null && (!(o instanceof s1.a_2) || (o instanceof f_2 ? ((f_2) o).e()
                : o instanceof a2.a_2 ? 0
                : o instanceof a2.l_2 ? 1
                : o instanceof p_2 ? 2
                : o instanceof q_2 ? 3
                : o instanceof r_2 ? 4
                : o instanceof s_2 ? 5
                : o instanceof t_2 ? 6
                : o instanceof u_2 ? 7
                : o instanceof v_2 ? 8
                : o instanceof w_2 ? 9
                : o instanceof a2.b_2 ? 10
                : o instanceof a2.c_2 ? 11
                : o instanceof a2.d_2 ? 12
                : o instanceof a2.e_2 ? 13
                : o instanceof a2.f_2 ? 14
                : o instanceof a2.g_2 ? 15
                : o instanceof a2.h_2 ? 16
                : o instanceof a2.i_2 ? 17
                : o instanceof a2.j_2 ? 18
                : o instanceof a2.k_2 ? 19
                : o instanceof a2.m_2 ? 20
                : o instanceof a2.n_2 ? 21
                : o instanceof o_2 ? 22
                : -1) != i)) {
            // The message names the expected interface, built from i.
            String target = android.support.v4.media.a_2.a("kotlin.jvm.functions.Function", i);
            String message = androidx.activity.i_2.a(o.getClass().getName(), " cannot be cast to ", target);
            ClassCastException exception = new ClassCastException(message);
            z_2.h(exception, n_2.class.getName());
            throw exception;
        }
        return o;
    }
}
