package b2;

import java.util.Objects;

public class l_2 {
    public static final m_2 a;
    public static final f2.b_2[] b;

    static {
        m_2 factory = null;
        try {
            // If any of the caught exceptions is thrown, factory stays null.
            factory = (m_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        // Falls back to the default factory when full Kotlin reflection is absent.
        a = factory == null ? new m_2() : factory;
        // Shared empty array, so callers never need to allocate one.
        b = new f2.b_2[0];
    }

    public static f2.b_2 a(Class c) {
        Objects.requireNonNull(a);
        return new d_2(c);
    }
}
