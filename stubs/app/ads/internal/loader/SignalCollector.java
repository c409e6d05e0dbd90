// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.concurrent.Executor;

class SignalCollector implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
