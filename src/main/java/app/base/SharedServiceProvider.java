package app.base;

import fetch.core.d_2;

import o.o.b.f;

/**
 * Supplies d_2.a_4.a() to BaseBindingFragment's lazy service field. The single instance has no
 * fields and is shared by every fragment.
 */
public final class SharedServiceProvider extends f implements o.o.a.a<d_2> {
    public static final SharedServiceProvider INSTANCE = new SharedServiceProvider();

    @Override
    public d_2 a() {
        return d_2.a_4.a();
    }

    public SharedServiceProvider() {
        super(0);
    }
}
