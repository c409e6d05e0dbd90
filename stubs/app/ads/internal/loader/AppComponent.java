// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.concurrent.Executor;

class AppComponent {
    final ComponentConfig config = new ComponentConfig();
    final ValueProvider<?> executorProvider, scheduledExecutorProvider, backgroundTasksProvider;
    final ValueProvider<?> networkConfigProvider, signalClientProvider, sdkInfoProvider, resultSettingsProvider,
            loaderRegistryProvider, pingClientProvider, inputSignalSettingsProvider, contextConfigProvider,
            contextOptionsProvider, requestConfigProvider, clientConfigProvider;

    AppComponent(Executor executor) {
        executorProvider = scheduledExecutorProvider = backgroundTasksProvider = () -> executor;
        networkConfigProvider = signalClientProvider = sdkInfoProvider = resultSettingsProvider = loaderRegistryProvider
                = pingClientProvider = inputSignalSettingsProvider = contextConfigProvider = contextOptionsProvider
                = requestConfigProvider = clientConfigProvider = () -> config;
    }
}
