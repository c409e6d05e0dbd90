// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import android.view.View;

import java.util.concurrent.Executor;

class AdEventBus implements Executor {
    final View view;

    AdEventBus(View view) {
        this.view = view;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
