// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.concurrent.CompletableFuture;

class FutureResult<T> extends CompletableFuture<T> {
    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return new FutureResult<>();
    }
}
