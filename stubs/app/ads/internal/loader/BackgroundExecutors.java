// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

class BackgroundExecutors {
    static final ValueProvider<Executor> PROVIDER = ForkJoinPool::commonPool;
}
