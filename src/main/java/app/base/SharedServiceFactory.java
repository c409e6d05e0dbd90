package app.base;

import com.tonyodev.fetch2.Fetch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies Fetch.Impl.getDefaultInstance() to BaseActivity's lazy service field. The single instance has no fields, so
 * sharing it is harmless.
 */
public final class SharedServiceFactory extends Lambda<Fetch> implements Function0<Fetch> {
    public static final SharedServiceFactory INSTANCE = new SharedServiceFactory();

    @Override
    public Fetch invoke() {
        return Fetch.Impl.getDefaultInstance();
    }

    public SharedServiceFactory() {
        super(0);
    }
}
