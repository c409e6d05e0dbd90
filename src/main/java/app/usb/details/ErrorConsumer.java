package app.usb.details;

import com.tonyodev.fetch2core.Func;

/**
 * Shared error callback for enqueue that ignores its argument.
 */
public final class ErrorConsumer<R> implements Func {
	public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

	@Override
	public void call(Object error) {
		// Enqueue errors are not handled.
	}
}
