// Stand-in for ad-SDK internals: the parent component, with its providers and listeners by kind.
package app.ads.internal.loader;

import android.content.Context;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

class RequestComponent {
    final Set<ListenerEntry<?>> listeners = new LinkedHashSet<>();
    final AppComponent appComponent;
    final ValueProvider<?> appContextProvider, contextProvider, viewMonitorProvider, inputSignalsProvider,
            permissionConfigProvider, renderStateProvider, adControlProvider;
    // single bindings give the entry of the component's own AdControl; the extra sets are empty
    final ValueProvider<?> impressionListener, videoEventListener, extraVideoEventListener, adSessionListener,
            extraAdSessionListener, clickTrackerListener, secondClickTrackerListener, thirdClickTrackerListener,
            fourthClickTrackerListener;
    final ValueProvider<?> adSignalListeners = of(AdSignalListener.class),
            impressionListeners = of(ImpressionListener.class), videoEventListeners = of(VideoEventListener.class),
            adRequestListeners = of(AdRequestListener.class), adSessionListeners = of(AdSessionListener.class),
            pingListeners = of(PingListener.class), renderListeners = of(RenderListener.class),
            clickTrackerListeners = of(ClickTrackerListener.class), overlayListeners = of(zzp.class),
            videoLifecycleListeners = of(VideoController.VideoLifecycleCallbacks.class),
            purchaseListeners = of(PurchaseListener.class), purchaseHandlers = of(PurchaseHandler.class),
            adViewerListeners = of(AdViewerListener.class);
    final ValueProvider<?> extraAdSignalListeners = Set::of,
            extraImpressionListeners = Set::of, extraVideoEventListeners = Set::of,
            extraAdSessionListeners = Set::of, secondClickTrackerListeners = Set::of,
            thirdClickTrackerListeners = Set::of;

    RequestComponent(Context context, Executor executor) {
        appComponent = new AppComponent(executor);
        appContextProvider = contextProvider = () -> context;
        viewMonitorProvider = inputSignalsProvider = permissionConfigProvider = renderStateProvider
                = () -> appComponent.config;
        ListenerEntry<AdControl> control = new ListenerEntry<>(new AdControl(), executor);
        adControlProvider = () -> control.listener;
        impressionListener = videoEventListener = extraVideoEventListener = adSessionListener = extraAdSessionListener
                = clickTrackerListener = secondClickTrackerListener = thirdClickTrackerListener
                = fourthClickTrackerListener = () -> control;
    }

    private ValueProvider<Set<ListenerEntry<?>>> of(Class<?> kind) {
        return () -> listeners.stream().filter(entry -> kind.isInstance(entry.listener))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
