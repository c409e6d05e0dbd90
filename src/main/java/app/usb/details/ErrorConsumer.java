package app.usb.details;

import d.a.b.j_2;

/**
 * Shared error callback for enqueue that ignores its argument.
 */
public final class ErrorConsumer<R> implements j_2 {
	public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

	@Override
	public void a(Object error) {
		// Enqueue errors are not handled.
	}
}
