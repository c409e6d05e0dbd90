package app.moreapps.list;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

/**
 * A shared no-op callback for enqueue errors; failures are handled in onError instead.
 */
public final class ErrorConsumer implements Func<Error> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void call(Error it) {
    }
}
