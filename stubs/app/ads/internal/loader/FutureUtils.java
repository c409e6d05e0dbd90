// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.Function;

class FutureUtils {
    static <T> FutureResult<T> immediate(T value) {
        FutureResult<T> future = new FutureResult<>();
        future.complete(value);
        return future;
    }

    static <I, O> FutureResult<O> transformAsync(FutureResult<I> input,
            Function<? super I, ? extends CompletionStage<O>> function, Executor executor) {
        return (FutureResult<O>) input.thenComposeAsync(function, executor);
    }
}
