package app.usb.details;

import d.a.b.j_2;

/**
 * Shared success callback for enqueue that ignores its argument.
 */
public final class RequestConsumer<R> implements j_2 {
	public static final RequestConsumer INSTANCE = new RequestConsumer<>();

	@Override
	public void a(Object request) {
		// The enqueued request needs no further handling.
	}
}
