package app.base;

import fetch.core.d_2;

import o.o.b.f;

/**
 * Supplies d_2.a_4.a() to BaseActivity's lazy service field. The single instance has no fields, so
 * sharing it is harmless.
 */
public final class SharedServiceFactory extends f implements o.o.a.a<d_2> {
    public static final SharedServiceFactory INSTANCE = new SharedServiceFactory();

    @Override
    public d_2 a() {
        return d_2.a_4.a();
    }

    public SharedServiceFactory() {
        super(0);
    }
}
