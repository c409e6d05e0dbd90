package app.usb.details;

import com.tonyodev.fetch2core.Func;

/**
 * Shared success callback for enqueue that ignores its argument.
 */
public final class RequestConsumer<R> implements Func {
	public static final RequestConsumer INSTANCE = new RequestConsumer<>();

	@Override
	public void call(Object request) {
		// The enqueued request needs no further handling.
	}
}
