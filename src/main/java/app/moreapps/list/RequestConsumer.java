/*
 * Empty enqueue-success callback shared through INSTANCE; results arrive through the fragment's
 * download listener instead.
 */
package app.moreapps.list;

import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

public final class RequestConsumer implements Func<Request> {
    public static final RequestConsumer INSTANCE = new RequestConsumer();

    @Override
    public void call(Request it) {
    }
}
