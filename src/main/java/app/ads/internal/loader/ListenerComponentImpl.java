package app.ads.internal.loader;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.internal.zza;

import java.util.Set;

import org.json.JSONObject;

/**
 * Per-request dependency graph for listener fan-out. Each emitter is built from the parent
 * component's listener bindings plus listeners derived from this request's response, view holder
 * and context holder, so one emitter call reaches every registered listener of that kind.
 */
public final class ListenerComponentImpl extends ListenerComponent {

    public final RequestComponent parentComponent;
    public final AdRequestInfo adRequestInfo;
    public final AdEventBus eventBus;

    public final CacheModule cacheHolder;
    public final SchedulerModule scheduler;
    public final SignalCollector signalCollector = new SignalCollector();

    public ValueProvider<AdResponse> adRequestInfoProvider;
    public ValueProvider networkProvider;
    public ValueProvider<ListenerEntry<AdSignalListener>> adRequestProvider;
    public ValueProvider<SignalSource> signalProvider;
    public ValueProvider<JSONObject> jsonProvider;
    public ValueProvider<RequestInfo> requestInfoProvider;
    public ValueProvider<AdState> adStateProvider;
    public ValueProvider<AdStorage> adStorageProvider;
    public ValueProvider<AdResult> adResultProvider;
    public ValueProvider<Set<ListenerEntry<AdSignalListener>>> listenerSetProvider;
    public ValueProvider<Set<ListenerEntry<AdSignalListener>>> listenerSetCopy;
    public ValueProvider<AdSignalEmitter> adSignalsProvider;
    public ValueProvider<ListenerScheduler> executorProvider;
    public ValueProvider<ListenerEntry<ImpressionListener>> clickListenerProvider;
    public ValueProvider<AdRequest> viewProvider;
    public ValueProvider<ViewState> viewStateProvider;
    public ValueProvider<ViewBinder> viewBinderProvider;
    public ValueProvider<View> viewProviderHolder;
    public ValueProvider<ViewHolder> viewHolderProvider;
    public ValueProvider<ListenerEntry<ImpressionListener>> impressionListenerProvider;
    public ValueProvider<Set<ListenerEntry<ImpressionListener>>> impressionListenersProvider;
    public ValueProvider<ImpressionEmitter> tagProvider;
    public ValueProvider<ContextHolder> contextHolderProvider;
    public ValueProvider<PermissionHolder> permissionProvider;
    public ValueProvider<ListenerEntry<VideoEventListener>> videoListenerProvider;
    public ValueProvider<ListenerEntry<VideoEventListener>> videoListenerProvider2;
    public ValueProvider<ListenerEntry<VideoEventListener>> videoListenerProvider3;
    public ValueProvider<Set<ListenerEntry<VideoEventListener>>> videoListenersProvider;
    public ValueProvider<VideoEventEmitter> adOptionsProvider;
    public ValueProvider<ListenerEntry<AdSessionListener>> adLoaderProvider;
    public ValueProvider<ListenerEntry<AdSessionListener>> adLoaderProvider2;
    public ValueProvider<ListenerEntry<AdRequestListener>> adRequestListenerProvider;
    public ValueProvider<Set<ListenerEntry<AdRequestListener>>> adRequestListenersProvider;
    public ValueProvider<AdRequestEmitter> adRequestProvider2;
    public ValueProvider<ListenerEntry<AdSessionListener>> adSessionProvider;
    public ValueProvider<ListenerEntry<AdSessionListener>> adSessionProvider2;
    public ValueProvider<Set<ListenerEntry<AdSessionListener>>> adSessionsProvider;
    public ValueProvider<Set<ListenerEntry<AdSessionListener>>> eventProvider;
    public ValueProvider<AdSessionEmitter> eventListenerProvider;
    public ValueProvider<PingSource> pingProvider;
    public ValueProvider<ListenerEntry<PingListener>> pingListenerProvider;
    public ValueProvider<Set<ListenerEntry<PingListener>>> pingListenersProvider;
    public ValueProvider<PingEmitter> pingCallbackProvider;
    public ValueProvider<ListenerEntry<RenderListener>> renderProvider;
    public ValueProvider<ListenerEntry<RenderListener>> renderProvider2;
    public ValueProvider<Set<ListenerEntry<RenderListener>>> renderersProvider;
    public ValueProvider<RenderEmitter> rendererProvider;
    public ValueProvider<MediaSession> mediaProvider;
    public ValueProvider<Set<ListenerEntry<ClickTrackerListener>>> clickTrackersProvider;
    public ValueProvider<ListenerEntry<ClickTrackerListener>> clickTrackerListenerProvider;
    public ValueProvider<ListenerEntry<ClickTrackerListener>> clickTrackerListenerProvider2;
    public ValueProvider<Set<ListenerEntry<ClickTrackerListener>>> clickTrackerListenersProvider;
    public ValueProvider<ClickTrackerEmitter> urlProvider;
    public ValueProvider<TrackingSource> trackingProvider;
    public ValueProvider<ListenerEntry<zzp>> clickTrackerProvider;
    public ValueProvider<ListenerEntry<zzp>> clickTrackerProvider2;
    public ValueProvider<Set<ListenerEntry<zzp>>> adViewListenersProvider;
    public ValueProvider<OverlayEmitter> overlayProvider;
    public ValueProvider<Set<ListenerEntry<VideoController.VideoLifecycleCallbacks>>> videoLifecycleListenersProvider;
    public ValueProvider<MeasurementEmitter> measurementProvider;
    public ValueProvider<ListenerEntry<InAppListener>> inAppHolderProvider;
    public ValueProvider<Set<ListenerEntry<InAppListener>>> inAppSetProvider;
    public ValueProvider<InAppEmitter> inAppProvider;
    public ValueProvider<ListenerEntry<PurchaseListener>> inAppListenerProvider;
    public ValueProvider<ListenerEntry<PurchaseListener>> inAppListenerProvider2;
    public ValueProvider<Set<ListenerEntry<PurchaseListener>>> inAppListenersProvider;
    public ValueProvider<PurchaseEmitter> purchaseProvider;
    public ValueProvider<ListenerEntry<PurchaseResultListener>> purchaseListenerProvider;
    public ValueProvider<Set<ListenerEntry<PurchaseResultListener>>> purchaseListenersProvider;
    public ValueProvider<PurchaseResultEmitter> purchaseResultProvider;
    public ValueProvider<Set<ListenerEntry<PurchaseHandler>>> purchaseEventsProvider;
    public ValueProvider<Set<ListenerEntry<PurchaseHandler>>> purchaseHandlerProvider;
    public ValueProvider<Set<ListenerEntry<PurchaseHandler>>> purchaseHandlersProvider;
    public ValueProvider<HandlerRegistry> gmsProvider;
    public ValueProvider<AdClient> gmsProvider2;
    public ValueProvider<zza> gmsProvider3;
    public ValueProvider<Set<ListenerEntry<AdViewerListener>>> adViewerListenersProvider;
    public ValueProvider<AdViewerEmitter> gmsProvider4;
    public ValueProvider<AdsRoot> adsRootProvider;

    public ListenerComponentImpl(RequestComponent parent,
              AdRequestInfo adRequestInfo,
              AdEventBus eventBus,
              ComponentConfig adRequestInfoModule) {
        this.parentComponent = parent;
        this.adRequestInfo = adRequestInfo;
        this.eventBus = eventBus;
        this.cacheHolder = new CacheModule();
        this.scheduler = new SchedulerModule();

        // Not cached: the factory is rebuilt from adRequestInfo on each get, which is cheap, and
        // every dependent sees the same request data.
        this.adRequestInfoProvider = new AdResponseFactory(adRequestInfo);
        // Wrapped in CachedProvider so the network source is created once per component; both the
        // signal entry and the click tracker entry share this instance and the same
        // signalCollector.
        this.networkProvider = new CachedProvider(new NetworkSourceFactory(
                parent.appContextProvider,
                this.adRequestInfoProvider,
                parent.appComponent.networkConfigProvider));
        this.adRequestProvider = new CachedProvider(new AdSignalEntryFactory(this.signalCollector, this.networkProvider));
        this.signalProvider = new CachedProvider(new SignalSourceFactory(parent.appComponent.signalClientProvider));
        this.jsonProvider = new CachedProvider(new JsonFactory(this.adRequestInfoProvider));
        this.requestInfoProvider = new CachedProvider(new RequestInfoFactory(
                this.adRequestInfoProvider,
                parent.appComponent.sdkInfoProvider,
                this.jsonProvider,
                RequestExtras.PROVIDER));
        this.adStateProvider = new CachedProvider(new AdStateFactory(parent.contextProvider, this.requestInfoProvider));
        this.adStorageProvider = new CachedProvider(new AdStorageFactory(
                this.requestInfoProvider, this.signalProvider, StorageDefaults.PROVIDER));
        this.adResultProvider = new CachedProvider(AdResultFactory.create(
                this.signalProvider,
                this.adStateProvider,
                parent.appComponent.executorProvider,
                this.adStorageProvider,
                parent.appComponent.resultSettingsProvider));
        this.listenerSetProvider = new CachedProvider(new AdSignalEntrySetFactory(
                this.adResultProvider, BackgroundExecutors.PROVIDER, this.jsonProvider));

        // builder sizes: single providers first, then set providers
        ProviderSetBuilder setBuilder = ProviderSet.builder(1, 3);
        setBuilder.collectionProviders.add(parent.adSignalListeners);
        setBuilder.collectionProviders.add(parent.extraAdSignalListeners);
        setBuilder.individualProviders.add(this.adRequestProvider);
        setBuilder.collectionProviders.add(this.listenerSetProvider);
        // Merges parent-level and request-level ad signal listeners into one set; the emitter
        // built next reads it.
        this.listenerSetCopy = setBuilder.build();

        this.adSignalsProvider = new CachedProvider(new AdSignalEmitterFactory(this.listenerSetCopy));

        // A single shared ListenerScheduler feeds every Scheduled*EntryFactory below, so all of
        // those listeners are dispatched through the same scheduler instance.
        this.executorProvider = new CachedProvider(ListenerSchedulerFactory.INSTANCE);
        this.clickListenerProvider = new CachedProvider(new ScheduledImpressionEntryFactory(
                this.executorProvider,
                parent.appComponent.executorProvider));

        // viewProvider and viewStateProvider are uncached and derived directly from adRequestInfo,
        // so repeated gets reflect the same request.
        this.viewProvider = new AdRequestFactory(adRequestInfo);
        this.viewStateProvider = new ViewStateFactory(adRequestInfo);
        this.viewBinderProvider = new CachedProvider(new ViewBinderFactory(
                parent.appComponent.loaderRegistryProvider,
                parent.appComponent.pingClientProvider,
                this.adRequestInfoProvider,
                this.viewStateProvider));
        this.viewProviderHolder = new AdViewFactory(eventBus);
        // Cached because many entry factories (impression, video, session, click tracker,
        // purchase) depend on the same view holder; recreating it per get would split view state
        // between listener types.
        this.viewHolderProvider = new CachedProvider(ViewHolderFactory.create(
                parent.contextProvider,
                BackgroundExecutors.PROVIDER,
                parent.appComponent.scheduledExecutorProvider,
                this.viewProvider,
                this.adRequestInfoProvider,
                parent.viewMonitorProvider,
                this.viewBinderProvider,
                this.viewProviderHolder,
                parent.appComponent.backgroundTasksProvider,
                parent.inputSignalsProvider,
                parent.appComponent.inputSignalSettingsProvider));
        this.impressionListenerProvider = new ViewImpressionEntryFactory(this.viewHolderProvider, BackgroundExecutors.PROVIDER);

        // Three individual providers (parent impressionListener, click listener, impression
        // listener) and two collections, giving 3 and 2.
        setBuilder = ProviderSet.builder(3, 2);
        setBuilder.individualProviders.add(parent.impressionListener);
        setBuilder.collectionProviders.add(parent.impressionListeners);
        setBuilder.collectionProviders.add(parent.extraImpressionListeners);
        setBuilder.individualProviders.add(this.clickListenerProvider);
        setBuilder.individualProviders.add(this.impressionListenerProvider);
        this.impressionListenersProvider = setBuilder.build();

        this.tagProvider = new CachedProvider(new ImpressionEmitterFactory(this.impressionListenersProvider));

        this.contextHolderProvider = new CachedProvider(ContextHolderFactory.create(
                parent.contextProvider,
                parent.appComponent.contextConfigProvider,
                parent.appComponent.contextOptionsProvider,
                this.viewProvider,
                this.adRequestInfoProvider,
                parent.appComponent.loaderRegistryProvider));
        this.permissionProvider = new CachedProvider(PermissionHolderFactory.create(
                parent.contextProvider,
                parent.appComponent.contextConfigProvider,
                this.viewProvider,
                this.adRequestInfoProvider,
                parent.appComponent.loaderRegistryProvider,
                parent.appComponent.requestConfigProvider,
                parent.permissionConfigProvider));

        this.videoListenerProvider = new CachedProvider(new ContextVideoEntryFactory(
                this.contextHolderProvider, BackgroundExecutors.PROVIDER, this.permissionProvider));
        this.videoListenerProvider2 = new CachedProvider(new ScheduledVideoEntryFactory(
                this.executorProvider,
                parent.appComponent.executorProvider));
        this.videoListenerProvider3 = new ViewVideoEntryFactory(this.viewHolderProvider, BackgroundExecutors.PROVIDER);

        // Five individual and two collection providers; adding or removing a provider requires
        // updating both counts.
        setBuilder = ProviderSet.builder(5, 2);
        setBuilder.individualProviders.add(parent.videoEventListener);
        setBuilder.individualProviders.add(parent.extraVideoEventListener);
        setBuilder.collectionProviders.add(parent.videoEventListeners);
        setBuilder.collectionProviders.add(parent.extraVideoEventListeners);
        setBuilder.individualProviders.add(this.videoListenerProvider);
        setBuilder.individualProviders.add(this.videoListenerProvider2);
        setBuilder.individualProviders.add(this.videoListenerProvider3);
        this.videoListenersProvider = setBuilder.build();
        this.adOptionsProvider = new CachedProvider(new VideoEventEmitterFactory(this.videoListenersProvider));

        // The context-based session entry shares contextHolderProvider and permissionProvider with
        // the video, in-app and purchase-result entries, so they all observe one context holder.
        this.adLoaderProvider = new CachedProvider(new ContextSessionEntryFactory(
                this.contextHolderProvider, BackgroundExecutors.PROVIDER, this.permissionProvider));
        this.adLoaderProvider2 = new CachedProvider(new ScheduledSessionEntryFactory(
                this.executorProvider,
                parent.appComponent.executorProvider));

        this.adRequestListenerProvider = new CachedProvider(new ScheduledRequestEntryFactory(
                this.executorProvider,
                parent.appComponent.executorProvider));
        setBuilder = ProviderSet.builder(1, 1);
        setBuilder.collectionProviders.add(parent.adRequestListeners);
        setBuilder.individualProviders.add(this.adRequestListenerProvider);
        this.adRequestListenersProvider = setBuilder.build();
        // The request emitter is built before the session and render entries that wrap it; they
        // read adRequestProvider2, so its assignment must come first.
        this.adRequestProvider2 = new CachedProvider(new AdRequestEmitterFactory(
                this.adRequestListenersProvider,
                this.adRequestInfoProvider));

        this.adSessionProvider = new RequestSessionEntryFactory(this.adRequestProvider2, BackgroundExecutors.PROVIDER);

        this.adSessionProvider2 = new ViewSessionEntryFactory(this.viewHolderProvider, BackgroundExecutors.PROVIDER);

        this.adSessionsProvider = new CachedProvider(new ResultSessionEntrySetFactory(
                this.adResultProvider, BackgroundExecutors.PROVIDER, this.jsonProvider));

        // Largest session set: six individual providers (two from the parent, four local) and
        // three collections. This set also includes the entries built from adResultProvider.
        setBuilder = ProviderSet.builder(6, 3);
        setBuilder.individualProviders.add(parent.adSessionListener);
        setBuilder.individualProviders.add(parent.extraAdSessionListener);
        setBuilder.collectionProviders.add(parent.adSessionListeners);
        setBuilder.collectionProviders.add(parent.extraAdSessionListeners);
        setBuilder.individualProviders.add(this.adLoaderProvider);
        setBuilder.individualProviders.add(this.adLoaderProvider2);
        setBuilder.individualProviders.add(this.adSessionProvider);
        setBuilder.individualProviders.add(this.adSessionProvider2);
        setBuilder.collectionProviders.add(this.adSessionsProvider);
        this.eventProvider = setBuilder.build();

        this.eventListenerProvider = new CachedProvider(new AdSessionEmitterFactory(this.eventProvider));

        this.pingProvider = new CachedProvider(new PingSourceFactory(
                this.adRequestInfoProvider,
                parent.appComponent.pingClientProvider));
        this.pingListenerProvider = new PingEntryFactory(this.pingProvider, BackgroundExecutors.PROVIDER);

        setBuilder = ProviderSet.builder(1, 1);
        setBuilder.collectionProviders.add(parent.pingListeners);
        setBuilder.individualProviders.add(this.pingListenerProvider);
        this.pingListenersProvider = setBuilder.build();

        this.pingCallbackProvider = new CachedProvider(new PingEmitterFactory(this.pingListenersProvider));

        this.renderProvider = new CachedProvider(new ScheduledRenderEntryFactory(
                this.executorProvider,
                parent.appComponent.executorProvider));
        this.renderProvider2 = new RequestRenderEntryFactory(this.adRequestProvider2, BackgroundExecutors.PROVIDER);
        setBuilder = ProviderSet.builder(2, 1);
        setBuilder.collectionProviders.add(parent.renderListeners);
        setBuilder.individualProviders.add(this.renderProvider);
        setBuilder.individualProviders.add(this.renderProvider2);
        this.renderersProvider = setBuilder.build();

        this.rendererProvider = new CachedProvider(new RenderEmitterFactory(this.renderersProvider));

        // The media session depends on the session and render emitters, so both must be assigned
        // above; the click tracker and purchase handler sets read from it.
        this.mediaProvider = new CachedProvider(new MediaSessionFactory(
                this.adRequestInfoProvider,
                this.eventListenerProvider,
                this.rendererProvider));

        this.clickTrackersProvider = new MediaClickTrackerSetFactory(eventBus, this.mediaProvider);
        this.clickTrackerListenerProvider = new CachedProvider(new SignalClickTrackerEntryFactory(
                this.signalCollector,
                this.networkProvider));
        this.clickTrackerListenerProvider2 = new ViewClickTrackerEntryFactory(this.viewHolderProvider, BackgroundExecutors.PROVIDER);

        // The parent contributes four single click tracker listeners and three sets. Together with
        // one local set and two local singles, that gives 6 and 4.
        setBuilder = ProviderSet.builder(6, 4);
        setBuilder.individualProviders.add(parent.clickTrackerListener);
        setBuilder.individualProviders.add(parent.secondClickTrackerListener);
        setBuilder.individualProviders.add(parent.thirdClickTrackerListener);
        setBuilder.collectionProviders.add(parent.clickTrackerListeners);
        setBuilder.collectionProviders.add(parent.secondClickTrackerListeners);
        setBuilder.collectionProviders.add(parent.thirdClickTrackerListeners);
        setBuilder.individualProviders.add(parent.fourthClickTrackerListener);
        setBuilder.collectionProviders.add(this.clickTrackersProvider);
        setBuilder.individualProviders.add(this.clickTrackerListenerProvider);
        setBuilder.individualProviders.add(this.clickTrackerListenerProvider2);
        this.clickTrackerListenersProvider = setBuilder.build();

        this.urlProvider = new CachedProvider(new ClickTrackerEmitterFactory(this.clickTrackerListenersProvider));
        // The tracking source reuses the impression emitter, so overlay tracking entries notify
        // the same impression listeners.
        this.trackingProvider = new CachedProvider(new TrackingSourceFactory(this.tagProvider));

        this.clickTrackerProvider = new TrackingOverlayEntryFactory(this.signalCollector, this.trackingProvider);
        this.clickTrackerProvider2 = new CachedProvider(new ScheduledOverlayEntryFactory(
                this.executorProvider,
                parent.appComponent.executorProvider));

        setBuilder = ProviderSet.builder(2, 1);
        setBuilder.collectionProviders.add(parent.overlayListeners);
        setBuilder.individualProviders.add(this.clickTrackerProvider);
        setBuilder.individualProviders.add(this.clickTrackerProvider2);
        this.adViewListenersProvider = setBuilder.build();

        this.overlayProvider = new CachedProvider(new OverlayEmitterFactory(this.adViewListenersProvider));

        // Zero individual providers: the set contains only what the parent supplies, and is empty
        // if the parent binds none.
        setBuilder = ProviderSet.builder(0, 1);
        setBuilder.collectionProviders.add(parent.videoLifecycleListeners);
        this.videoLifecycleListenersProvider = setBuilder.build();
        this.measurementProvider = new CachedProvider(new MeasurementEmitterFactory(
                this.videoLifecycleListenersProvider));

        this.inAppHolderProvider = new CachedProvider(new ContextInAppEntryFactory(
                this.contextHolderProvider,
                BackgroundExecutors.PROVIDER,
                this.permissionProvider));
        // One individual provider and no collections: the in-app set always holds just the
        // context-based entry.
        setBuilder = ProviderSet.builder(1, 0);
        setBuilder.individualProviders.add(this.inAppHolderProvider);
        this.inAppSetProvider = setBuilder.build();
        this.inAppProvider = new CachedProvider(new InAppEmitterFactory(this.inAppSetProvider));

        this.inAppListenerProvider = new CachedProvider(new ScheduledPurchaseEntryFactory(
                this.executorProvider,
                parent.appComponent.executorProvider));
        this.inAppListenerProvider2 = new ViewPurchaseEntryFactory(
                this.viewHolderProvider,
                BackgroundExecutors.PROVIDER);

        setBuilder = ProviderSet.builder(2, 1);
        setBuilder.collectionProviders.add(parent.purchaseListeners);
        setBuilder.individualProviders.add(this.inAppListenerProvider);
        setBuilder.individualProviders.add(this.inAppListenerProvider2);
        this.inAppListenersProvider = setBuilder.build();

        // Left uncached, so every get builds a new purchase emitter over the current listener set;
        // purchaseResultProvider holds the single copy it receives.
        this.purchaseProvider = new PurchaseEmitterFactory(this.inAppListenersProvider);

        this.purchaseListenerProvider = new CachedProvider(new ContextPurchaseResultEntryFactory(
                this.contextHolderProvider,
                BackgroundExecutors.PROVIDER,
                this.permissionProvider));

        setBuilder = ProviderSet.builder(1, 0);
        setBuilder.individualProviders.add(this.purchaseListenerProvider);
        this.purchaseListenersProvider = setBuilder.build();
        this.purchaseResultProvider = new CachedProvider(new PurchaseResultEmitterFactory(
                this.purchaseProvider,
                this.purchaseListenersProvider,
                BackgroundExecutors.PROVIDER));

        this.purchaseEventsProvider = new MediaPurchaseHandlerSetFactory(eventBus, this.mediaProvider);
        this.purchaseHandlerProvider = new CachedProvider(new ResultPurchaseHandlerSetFactory(
                this.adResultProvider,
                BackgroundExecutors.PROVIDER,
                this.jsonProvider));

        // Three collections only: parent handlers, handlers from the media session and handlers
        // derived from the ad result.
        setBuilder = ProviderSet.builder(0, 3);
        setBuilder.collectionProviders.add(parent.purchaseHandlers);
        setBuilder.collectionProviders.add(this.purchaseEventsProvider);
        setBuilder.collectionProviders.add(this.purchaseHandlerProvider);
        this.purchaseHandlersProvider = setBuilder.build();

        this.gmsProvider = new CachedProvider(new HandlerRegistryFactory(
                parent.appContextProvider,
                this.purchaseHandlersProvider,
                this.adRequestInfoProvider));
        this.gmsProvider2 = new CachedProvider(AdClientFactory.create(
                this.scheduler,
                parent.appContextProvider,
                parent.appComponent.sdkInfoProvider,
                this.adRequestInfoProvider,
                parent.appComponent.clientConfigProvider));

        // cacheHolder is created in the constructor, so the delegate cache lives exactly as long
        // as this component.
        this.gmsProvider3 = new CachedProvider(new DelegateFactory(
                this.cacheHolder,
                parent.appContextProvider,
                this.gmsProvider2));

        setBuilder = ProviderSet.builder(0, 1);
        setBuilder.collectionProviders.add(parent.adViewerListeners);
        this.adViewerListenersProvider = setBuilder.build();

        this.gmsProvider4 = new CachedProvider(new AdViewerEmitterFactory(this.adViewerListenersProvider));

        // Root object combining the emitters, result and clients; it must be assigned last because
        // every provider it reads is set above.
        this.adsRootProvider = new CachedProvider(AdsRootFactory.create(
                this.adOptionsProvider,
                this.tagProvider,
                parent.renderStateProvider,
                this.overlayProvider,
                parent.adControlProvider,
                parent.appComponent.executorProvider,
                this.gmsProvider,
                this.adResultProvider,
                this.gmsProvider3,
                this.adSignalsProvider,
                this.gmsProvider2,
                parent.appComponent.backgroundTasksProvider,
                this.gmsProvider4,
                parent.appComponent.loaderRegistryProvider,
                parent.appComponent.pingClientProvider,
                parent.appComponent.contextOptionsProvider,
                parent.appComponent.requestConfigProvider));
    }

    @Override
    public AdSignalEmitter adSignalEmitter() {
        return adSignalsProvider.get();
    }

    @Override
    public VideoEventEmitter videoEventEmitter() {
        return adOptionsProvider.get();
    }

    @Override
    public ImpressionEmitter impressionEmitter() {
        return tagProvider.get();
    }

    @Override
    public AdSessionEmitter adSessionEmitter() {
        return eventListenerProvider.get();
    }

    @Override
    public PingEmitter pingEmitter() {
        return pingCallbackProvider.get();
    }

    /**
     * Bundle and snapshot receive the same cached emitter instances. Only purchaseProvider is
     * uncached, and it is reached here through the cached purchaseResultProvider.
     */
    @Override
    public EventListenerBundle eventListenerBundle() {
        return new EventListenerBundle(
                adOptionsProvider.get(),
                eventListenerProvider.get(),
                tagProvider.get(),
                urlProvider.get(),
                parentComponent.adControlProvider.get(),
                overlayProvider.get(),
                measurementProvider.get(),
                inAppProvider.get(),
                purchaseResultProvider.get());
    }

    /**
     * Same arguments in the same order as eventListenerBundle; keep the two in step when adding an
     * emitter.
     */
    @Override
    public EventListenerSnapshot eventListenerSnapshot() {
        return new EventListenerSnapshot(
                adOptionsProvider.get(),
                eventListenerProvider.get(),
                tagProvider.get(),
                urlProvider.get(),
                parentComponent.adControlProvider.get(),
                overlayProvider.get(),
                measurementProvider.get(),
                inAppProvider.get(),
                purchaseResultProvider.get());
    }

}
