package app.base;

import com.tonyodev.fetch2.Fetch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies Fetch.Impl.getDefaultInstance() to BaseBindingFragment's lazy service field. The single instance has no
 * fields and is shared by every fragment.
 */
public final class SharedServiceProvider extends Lambda<Fetch> implements Function0<Fetch> {
    public static final SharedServiceProvider INSTANCE = new SharedServiceProvider();

    @Override
    public Fetch invoke() {
        return Fetch.Impl.getDefaultInstance();
    }

    public SharedServiceProvider() {
        super(0);
    }
}
