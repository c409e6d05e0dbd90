/*
 * Wires, for one ad request, the providers behind every event emitter: per-request inputs from
 * adRequestInfo and eventBus, plus shared providers reached through parentComponent and its
 * appComponent, feed factories whose entries are merged into one listener set per event kind, and
 * each set feeds an emitter factory. All wiring happens in the constructor, in dependency order,
 * and the accessor methods only call get on providers finished there. Most providers are wrapped
 * in CachedProvider, while the unwrapped ones hand each call straight to their factory. One
 * SignalCollector, CacheModule and SchedulerModule are created per component and shared by every
 * factory that takes them.
 */
package app.ads.internal.loader;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.internal.zza;

import java.util.Set;

import org.json.JSONObject;

public final class ListenerComponentImpl extends ListenerComponent {

    public final RequestComponent parentComponent;
    public final AdRequestInfo adRequestInfo;
    public final AdEventBus eventBus;

    /**
     * Created here rather than passed in, so each component owns its own pair; cacheHolder reaches
     * only DelegateFactory and scheduler reaches only AdClientFactory.
     */
    public final CacheModule cacheHolder;
    public final SchedulerModule scheduler;
    /**
     * A single collector shared by the ad signal entry, the signal click tracker entry and the
     * tracking overlay entry, so all three see the same instance.
     */
    public final SignalCollector signalCollector = new SignalCollector();

    /**
     * Uncached and built from adRequestInfo; it is the common root input for the network source,
     * JSON, request info, view binder, context, ping source, media session, handler registry and
     * ad client factories.
     */
    public ValueProvider<AdResponse> adResponseProvider;
    public ValueProvider networkSourceProvider;
    public ValueProvider<ListenerEntry<AdSignalListener>> adSignalEntryProvider;
    public ValueProvider<SignalSource> signalSourceProvider;
    public ValueProvider<JSONObject> jsonProvider;
    public ValueProvider<RequestInfo> requestInfoProvider;
    public ValueProvider<AdState> adStateProvider;
    public ValueProvider<AdStorage> adStorageProvider;
    public ValueProvider<AdResult> adResultProvider;
    public ValueProvider<Set<ListenerEntry<AdSignalListener>>> resultSignalEntriesProvider;
    public ValueProvider<Set<ListenerEntry<AdSignalListener>>> adSignalListenersProvider;
    public ValueProvider<AdSignalEmitter> adSignalEmitterProvider;
    public ValueProvider<ListenerScheduler> listenerSchedulerProvider;
    public ValueProvider<ListenerEntry<ImpressionListener>> scheduledImpressionProvider;
    public ValueProvider<AdRequest> adRequestProvider;
    public ValueProvider<ViewState> viewStateProvider;
    public ValueProvider<ViewBinder> viewBinderProvider;
    public ValueProvider<View> adViewProvider;
    public ValueProvider<ViewHolder> viewHolderProvider;
    public ValueProvider<ListenerEntry<ImpressionListener>> viewImpressionProvider;
    public ValueProvider<Set<ListenerEntry<ImpressionListener>>> impressionListenersProvider;
    public ValueProvider<ImpressionEmitter> impressionEmitterProvider;
    public ValueProvider<ContextHolder> contextHolderProvider;
    public ValueProvider<PermissionHolder> permissionProvider;
    public ValueProvider<ListenerEntry<VideoEventListener>> contextVideoProvider;
    public ValueProvider<ListenerEntry<VideoEventListener>> scheduledVideoProvider;
    public ValueProvider<ListenerEntry<VideoEventListener>> viewVideoProvider;
    public ValueProvider<Set<ListenerEntry<VideoEventListener>>> videoListenersProvider;
    public ValueProvider<VideoEventEmitter> videoEventEmitterProvider;
    public ValueProvider<ListenerEntry<AdSessionListener>> contextSessionProvider;
    public ValueProvider<ListenerEntry<AdSessionListener>> scheduledSessionProvider;
    public ValueProvider<ListenerEntry<AdRequestListener>> scheduledRequestProvider;
    public ValueProvider<Set<ListenerEntry<AdRequestListener>>> adRequestListenersProvider;
    public ValueProvider<AdRequestEmitter> adRequestEmitterProvider;
    public ValueProvider<ListenerEntry<AdSessionListener>> requestSessionProvider;
    public ValueProvider<ListenerEntry<AdSessionListener>> viewSessionProvider;
    public ValueProvider<Set<ListenerEntry<AdSessionListener>>> resultSessionsProvider;
    public ValueProvider<Set<ListenerEntry<AdSessionListener>>> adSessionListenersProvider;
    public ValueProvider<AdSessionEmitter> adSessionEmitterProvider;
    public ValueProvider<PingSource> pingSourceProvider;
    public ValueProvider<ListenerEntry<PingListener>> pingEntryProvider;
    public ValueProvider<Set<ListenerEntry<PingListener>>> pingListenersProvider;
    public ValueProvider<PingEmitter> pingEmitterProvider;
    public ValueProvider<ListenerEntry<RenderListener>> scheduledRenderProvider;
    public ValueProvider<ListenerEntry<RenderListener>> requestRenderProvider;
    public ValueProvider<Set<ListenerEntry<RenderListener>>> renderListenersProvider;
    public ValueProvider<RenderEmitter> renderEmitterProvider;
    public ValueProvider<MediaSession> mediaSessionProvider;
    public ValueProvider<Set<ListenerEntry<ClickTrackerListener>>> mediaClickTrackersProvider;
    public ValueProvider<ListenerEntry<ClickTrackerListener>> signalClickTrackerProvider;
    public ValueProvider<ListenerEntry<ClickTrackerListener>> viewClickTrackerProvider;
    public ValueProvider<Set<ListenerEntry<ClickTrackerListener>>> clickTrackerListenersProvider;
    public ValueProvider<ClickTrackerEmitter> clickTrackerEmitterProvider;
    public ValueProvider<TrackingSource> trackingSourceProvider;
    public ValueProvider<ListenerEntry<zzp>> trackingOverlayProvider;
    public ValueProvider<ListenerEntry<zzp>> scheduledOverlayProvider;
    public ValueProvider<Set<ListenerEntry<zzp>>> overlayListenersProvider;
    public ValueProvider<OverlayEmitter> overlayEmitterProvider;
    public ValueProvider<Set<ListenerEntry<VideoController.VideoLifecycleCallbacks>>> videoLifecycleListenersProvider;
    public ValueProvider<MeasurementEmitter> measurementEmitterProvider;
    public ValueProvider<ListenerEntry<InAppListener>> contextInAppProvider;
    public ValueProvider<Set<ListenerEntry<InAppListener>>> inAppListenersProvider;
    public ValueProvider<InAppEmitter> inAppEmitterProvider;
    public ValueProvider<ListenerEntry<PurchaseListener>> scheduledPurchaseProvider;
    public ValueProvider<ListenerEntry<PurchaseListener>> viewPurchaseProvider;
    public ValueProvider<Set<ListenerEntry<PurchaseListener>>> purchaseListenersProvider;
    public ValueProvider<PurchaseEmitter> purchaseEmitterProvider;
    public ValueProvider<ListenerEntry<PurchaseResultListener>> contextPurchaseResultProvider;
    public ValueProvider<Set<ListenerEntry<PurchaseResultListener>>> purchaseResultListenersProvider;
    public ValueProvider<PurchaseResultEmitter> purchaseResultEmitterProvider;
    public ValueProvider<Set<ListenerEntry<PurchaseHandler>>> mediaPurchaseHandlersProvider;
    public ValueProvider<Set<ListenerEntry<PurchaseHandler>>> resultPurchaseHandlersProvider;
    public ValueProvider<Set<ListenerEntry<PurchaseHandler>>> purchaseHandlersProvider;
    public ValueProvider<HandlerRegistry> handlerRegistryProvider;
    public ValueProvider<AdClient> adClientProvider;
    public ValueProvider<zza> delegateProvider;
    public ValueProvider<Set<ListenerEntry<AdViewerListener>>> adViewerListenersProvider;
    public ValueProvider<AdViewerEmitter> adViewerEmitterProvider;
    public ValueProvider<AdsRoot> adsRootProvider;

    /**
     * Every factory captures the field value it is given at the moment it is built, so each
     * provider must be assigned before any later factory takes it; reordering these steps would
     * pass a field that is still null.
     */
    public ListenerComponentImpl(RequestComponent parent,
              AdRequestInfo adRequestInfo,
              AdEventBus eventBus,
              ComponentConfig adRequestInfoModule) {
        this.parentComponent = parent;
        this.adRequestInfo = adRequestInfo;
        this.eventBus = eventBus;
        this.cacheHolder = new CacheModule();
        this.scheduler = new SchedulerModule();

        this.adResponseProvider = new AdResponseFactory(adRequestInfo);
        // Combines the app context, the response and the network config; the ad signal entry and
        // the signal click tracker entry both read this one cached source.
        this.networkSourceProvider = new CachedProvider(new NetworkSourceFactory(
                parent.appContextProvider,
                this.adResponseProvider,
                parent.appComponent.networkConfigProvider));
        this.adSignalEntryProvider = new CachedProvider(new AdSignalEntryFactory(this.signalCollector, this.networkSourceProvider));
        this.signalSourceProvider = new CachedProvider(new SignalSourceFactory(parent.appComponent.signalClientProvider));
        // The JSON form of the response is reused by request info and by the three result-derived
        // sets: signal entries, session entries and purchase handlers.
        this.jsonProvider = new CachedProvider(new JsonFactory(this.adResponseProvider));
        // Start of a chain: request info feeds both ad state and ad storage, and the ad result
        // below needs signal source, ad state and ad storage, so all of them are assigned before
        // it.
        this.requestInfoProvider = new CachedProvider(new RequestInfoFactory(
                this.adResponseProvider,
                parent.appComponent.sdkInfoProvider,
                this.jsonProvider,
                RequestExtras.PROVIDER));
        this.adStateProvider = new CachedProvider(new AdStateFactory(parent.contextProvider, this.requestInfoProvider));
        this.adStorageProvider = new CachedProvider(new AdStorageFactory(
                this.requestInfoProvider, this.signalSourceProvider, StorageDefaults.PROVIDER));
        // The ad result is shared by the result signal entries, result session entries, result
        // purchase handlers and the ads root.
        this.adResultProvider = new CachedProvider(AdResultFactory.create(
                this.signalSourceProvider,
                this.adStateProvider,
                parent.appComponent.executorProvider,
                this.adStorageProvider,
                parent.appComponent.resultSettingsProvider));
        this.resultSignalEntriesProvider = new CachedProvider(new AdSignalEntrySetFactory(
                this.adResultProvider, BackgroundExecutors.PROVIDER, this.jsonProvider));

        // builder sizes: single providers first, then set providers
        ProviderSetBuilder setBuilder = ProviderSet.builder(1, 3);
        // Worked sizes for this set: one individual provider, the component's own signal entry,
        // and three collections, two listener sets from the parent plus the result-derived set,
        // giving (1, 3).
        setBuilder.collectionProviders.add(parent.adSignalListeners);
        setBuilder.collectionProviders.add(parent.extraAdSignalListeners);
        setBuilder.individualProviders.add(this.adSignalEntryProvider);
        setBuilder.collectionProviders.add(this.resultSignalEntriesProvider);
        // The merged set provider is not wrapped itself; the emitter built over it is the cached
        // layer.
        this.adSignalListenersProvider = setBuilder.build();

        this.adSignalEmitterProvider = new CachedProvider(new AdSignalEmitterFactory(this.adSignalListenersProvider));

        // Cached, so the impression, video, session, request, render, overlay and purchase
        // scheduled entries all receive the same scheduler.
        this.listenerSchedulerProvider = new CachedProvider(ListenerSchedulerFactory.INSTANCE);
        this.scheduledImpressionProvider = new CachedProvider(new ScheduledImpressionEntryFactory(
                this.listenerSchedulerProvider,
                parent.appComponent.executorProvider));

        // adRequestProvider and viewStateProvider are uncached and derived directly from
        // adRequestInfo, so repeated gets reflect the same request.
        this.adRequestProvider = new AdRequestFactory(adRequestInfo);
        this.viewStateProvider = new ViewStateFactory(adRequestInfo);
        // Reads viewStateProvider, which is why that provider is assigned just before.
        this.viewBinderProvider = new CachedProvider(new ViewBinderFactory(
                parent.appComponent.loaderRegistryProvider,
                parent.appComponent.pingClientProvider,
                this.adResponseProvider,
                this.viewStateProvider));
        // Uncached and built only from eventBus; the view holder below is its one consumer.
        this.adViewProvider = new AdViewFactory(eventBus);
        // Cached and shared by five uncached entry factories for impression, video, session, click
        // tracker and purchase, so every entry they produce wraps this one holder.
        this.viewHolderProvider = new CachedProvider(ViewHolderFactory.create(
                parent.contextProvider,
                BackgroundExecutors.PROVIDER,
                parent.appComponent.scheduledExecutorProvider,
                this.adRequestProvider,
                this.adResponseProvider,
                parent.viewMonitorProvider,
                this.viewBinderProvider,
                this.adViewProvider,
                parent.appComponent.backgroundTasksProvider,
                parent.inputSignalsProvider,
                parent.appComponent.inputSignalSettingsProvider));
        this.viewImpressionProvider = new ViewImpressionEntryFactory(this.viewHolderProvider, BackgroundExecutors.PROVIDER);

        // Three individual providers (the parent impression listener, the scheduled entry and the
        // view entry) and two parent listener sets give (3, 2).
        setBuilder = ProviderSet.builder(3, 2);
        setBuilder.individualProviders.add(parent.impressionListener);
        setBuilder.collectionProviders.add(parent.impressionListeners);
        setBuilder.collectionProviders.add(parent.extraImpressionListeners);
        setBuilder.individualProviders.add(this.scheduledImpressionProvider);
        setBuilder.individualProviders.add(this.viewImpressionProvider);
        this.impressionListenersProvider = setBuilder.build();

        this.impressionEmitterProvider = new CachedProvider(new ImpressionEmitterFactory(this.impressionListenersProvider));

        // The context holder and permission holder together feed four cached context entries:
        // video, session, in-app and purchase result.
        this.contextHolderProvider = new CachedProvider(ContextHolderFactory.create(
                parent.contextProvider,
                parent.appComponent.contextConfigProvider,
                parent.appComponent.contextOptionsProvider,
                this.adRequestProvider,
                this.adResponseProvider,
                parent.appComponent.loaderRegistryProvider));
        this.permissionProvider = new CachedProvider(PermissionHolderFactory.create(
                parent.contextProvider,
                parent.appComponent.contextConfigProvider,
                this.adRequestProvider,
                this.adResponseProvider,
                parent.appComponent.loaderRegistryProvider,
                parent.appComponent.requestConfigProvider,
                parent.permissionConfigProvider));

        this.contextVideoProvider = new CachedProvider(new ContextVideoEntryFactory(
                this.contextHolderProvider, BackgroundExecutors.PROVIDER, this.permissionProvider));
        this.scheduledVideoProvider = new CachedProvider(new ScheduledVideoEntryFactory(
                this.listenerSchedulerProvider,
                parent.appComponent.executorProvider));
        this.viewVideoProvider = new ViewVideoEntryFactory(this.viewHolderProvider, BackgroundExecutors.PROVIDER);

        // The parent contributes two single video listeners and two sets; with the context,
        // scheduled and view entries that makes five individual providers and two collections.
        setBuilder = ProviderSet.builder(5, 2);
        setBuilder.individualProviders.add(parent.videoEventListener);
        setBuilder.individualProviders.add(parent.extraVideoEventListener);
        setBuilder.collectionProviders.add(parent.videoEventListeners);
        setBuilder.collectionProviders.add(parent.extraVideoEventListeners);
        setBuilder.individualProviders.add(this.contextVideoProvider);
        setBuilder.individualProviders.add(this.scheduledVideoProvider);
        setBuilder.individualProviders.add(this.viewVideoProvider);
        this.videoListenersProvider = setBuilder.build();
        this.videoEventEmitterProvider = new CachedProvider(new VideoEventEmitterFactory(this.videoListenersProvider));

        // The context and scheduled session entries are built here but join the session set only
        // after the request and view session entries exist.
        this.contextSessionProvider = new CachedProvider(new ContextSessionEntryFactory(
                this.contextHolderProvider, BackgroundExecutors.PROVIDER, this.permissionProvider));
        this.scheduledSessionProvider = new CachedProvider(new ScheduledSessionEntryFactory(
                this.listenerSchedulerProvider,
                parent.appComponent.executorProvider));

        this.scheduledRequestProvider = new CachedProvider(new ScheduledRequestEntryFactory(
                this.listenerSchedulerProvider,
                parent.appComponent.executorProvider));
        // One parent listener set plus the scheduled request entry gives (1, 1).
        setBuilder = ProviderSet.builder(1, 1);
        setBuilder.collectionProviders.add(parent.adRequestListeners);
        setBuilder.individualProviders.add(this.scheduledRequestProvider);
        this.adRequestListenersProvider = setBuilder.build();
        // The request emitter is built before the session and render entries that wrap it; they
        // read adRequestEmitterProvider, so its assignment must come first.
        this.adRequestEmitterProvider = new CachedProvider(new AdRequestEmitterFactory(
                this.adRequestListenersProvider,
                this.adResponseProvider));

        // This session entry and the render entry further down both take the request emitter, so
        // the session set and the render set each carry an entry backed by it.
        this.requestSessionProvider = new RequestSessionEntryFactory(this.adRequestEmitterProvider, BackgroundExecutors.PROVIDER);

        this.viewSessionProvider = new ViewSessionEntryFactory(this.viewHolderProvider, BackgroundExecutors.PROVIDER);

        this.resultSessionsProvider = new CachedProvider(new ResultSessionEntrySetFactory(
                this.adResultProvider, BackgroundExecutors.PROVIDER, this.jsonProvider));

        // Six individual providers (two parent single listeners, then the context, scheduled,
        // request and view entries) and three collections (two parent sets and the result session
        // set) give (6, 3).
        setBuilder = ProviderSet.builder(6, 3);
        setBuilder.individualProviders.add(parent.adSessionListener);
        setBuilder.individualProviders.add(parent.extraAdSessionListener);
        setBuilder.collectionProviders.add(parent.adSessionListeners);
        setBuilder.collectionProviders.add(parent.extraAdSessionListeners);
        setBuilder.individualProviders.add(this.contextSessionProvider);
        setBuilder.individualProviders.add(this.scheduledSessionProvider);
        setBuilder.individualProviders.add(this.requestSessionProvider);
        setBuilder.individualProviders.add(this.viewSessionProvider);
        setBuilder.collectionProviders.add(this.resultSessionsProvider);
        this.adSessionListenersProvider = setBuilder.build();

        // The session emitter must exist before the media session, which reads it.
        this.adSessionEmitterProvider = new CachedProvider(new AdSessionEmitterFactory(this.adSessionListenersProvider));

        // Combines the response with the app ping client; the ping entry is uncached but wraps
        // this one cached source.
        this.pingSourceProvider = new CachedProvider(new PingSourceFactory(
                this.adResponseProvider,
                parent.appComponent.pingClientProvider));
        this.pingEntryProvider = new PingEntryFactory(this.pingSourceProvider, BackgroundExecutors.PROVIDER);

        setBuilder = ProviderSet.builder(1, 1);
        setBuilder.collectionProviders.add(parent.pingListeners);
        setBuilder.individualProviders.add(this.pingEntryProvider);
        this.pingListenersProvider = setBuilder.build();

        this.pingEmitterProvider = new CachedProvider(new PingEmitterFactory(this.pingListenersProvider));

        this.scheduledRenderProvider = new CachedProvider(new ScheduledRenderEntryFactory(
                this.listenerSchedulerProvider,
                parent.appComponent.executorProvider));
        this.requestRenderProvider = new RequestRenderEntryFactory(this.adRequestEmitterProvider, BackgroundExecutors.PROVIDER);
        // Two individual entries, scheduled and request-backed, plus the parent render set give
        // (2, 1).
        setBuilder = ProviderSet.builder(2, 1);
        setBuilder.collectionProviders.add(parent.renderListeners);
        setBuilder.individualProviders.add(this.scheduledRenderProvider);
        setBuilder.individualProviders.add(this.requestRenderProvider);
        this.renderListenersProvider = setBuilder.build();

        this.renderEmitterProvider = new CachedProvider(new RenderEmitterFactory(this.renderListenersProvider));

        // Needs both the session and render emitters, which is why it follows them; the media
        // click trackers and media purchase handlers are derived from it together with eventBus.
        this.mediaSessionProvider = new CachedProvider(new MediaSessionFactory(
                this.adResponseProvider,
                this.adSessionEmitterProvider,
                this.renderEmitterProvider));

        this.mediaClickTrackersProvider = new MediaClickTrackerSetFactory(eventBus, this.mediaSessionProvider);
        this.signalClickTrackerProvider = new CachedProvider(new SignalClickTrackerEntryFactory(
                this.signalCollector,
                this.networkSourceProvider));
        this.viewClickTrackerProvider = new ViewClickTrackerEntryFactory(this.viewHolderProvider, BackgroundExecutors.PROVIDER);

        // Six individual providers (four parent single listeners plus the signal and view entries)
        // and four collections (three parent sets plus the media trackers) give (6, 4).
        setBuilder = ProviderSet.builder(6, 4);
        setBuilder.individualProviders.add(parent.clickTrackerListener);
        setBuilder.individualProviders.add(parent.secondClickTrackerListener);
        setBuilder.individualProviders.add(parent.thirdClickTrackerListener);
        setBuilder.collectionProviders.add(parent.clickTrackerListeners);
        setBuilder.collectionProviders.add(parent.secondClickTrackerListeners);
        setBuilder.collectionProviders.add(parent.thirdClickTrackerListeners);
        setBuilder.individualProviders.add(parent.fourthClickTrackerListener);
        setBuilder.collectionProviders.add(this.mediaClickTrackersProvider);
        setBuilder.individualProviders.add(this.signalClickTrackerProvider);
        setBuilder.individualProviders.add(this.viewClickTrackerProvider);
        this.clickTrackerListenersProvider = setBuilder.build();

        this.clickTrackerEmitterProvider = new CachedProvider(new ClickTrackerEmitterFactory(this.clickTrackerListenersProvider));
        // The tracking source wraps the impression emitter, and the tracking overlay entry pairs
        // it with the shared signal collector, so overlay events reach the impression side through
        // this entry.
        this.trackingSourceProvider = new CachedProvider(new TrackingSourceFactory(this.impressionEmitterProvider));

        this.trackingOverlayProvider = new TrackingOverlayEntryFactory(this.signalCollector, this.trackingSourceProvider);
        this.scheduledOverlayProvider = new CachedProvider(new ScheduledOverlayEntryFactory(
                this.listenerSchedulerProvider,
                parent.appComponent.executorProvider));

        setBuilder = ProviderSet.builder(2, 1);
        setBuilder.collectionProviders.add(parent.overlayListeners);
        setBuilder.individualProviders.add(this.trackingOverlayProvider);
        setBuilder.individualProviders.add(this.scheduledOverlayProvider);
        this.overlayListenersProvider = setBuilder.build();

        this.overlayEmitterProvider = new CachedProvider(new OverlayEmitterFactory(this.overlayListenersProvider));

        // Only the parent lifecycle set is merged, with no individual entry, hence (0, 1).
        setBuilder = ProviderSet.builder(0, 1);
        setBuilder.collectionProviders.add(parent.videoLifecycleListeners);
        this.videoLifecycleListenersProvider = setBuilder.build();
        this.measurementEmitterProvider = new CachedProvider(new MeasurementEmitterFactory(
                this.videoLifecycleListenersProvider));

        this.contextInAppProvider = new CachedProvider(new ContextInAppEntryFactory(
                this.contextHolderProvider,
                BackgroundExecutors.PROVIDER,
                this.permissionProvider));
        // Only the context in-app entry, with no collections, hence (1, 0).
        setBuilder = ProviderSet.builder(1, 0);
        setBuilder.individualProviders.add(this.contextInAppProvider);
        this.inAppListenersProvider = setBuilder.build();
        this.inAppEmitterProvider = new CachedProvider(new InAppEmitterFactory(this.inAppListenersProvider));

        this.scheduledPurchaseProvider = new CachedProvider(new ScheduledPurchaseEntryFactory(
                this.listenerSchedulerProvider,
                parent.appComponent.executorProvider));
        this.viewPurchaseProvider = new ViewPurchaseEntryFactory(
                this.viewHolderProvider,
                BackgroundExecutors.PROVIDER);

        // The parent purchase set plus the scheduled and view entries give (2, 1); this set feeds
        // the purchase emitter, which in turn feeds the purchase result emitter.
        setBuilder = ProviderSet.builder(2, 1);
        setBuilder.collectionProviders.add(parent.purchaseListeners);
        setBuilder.individualProviders.add(this.scheduledPurchaseProvider);
        setBuilder.individualProviders.add(this.viewPurchaseProvider);
        this.purchaseListenersProvider = setBuilder.build();

        // Left uncached, so every get builds a new purchase emitter over the current listener set;
        // purchaseResultEmitterProvider holds the single copy it receives.
        this.purchaseEmitterProvider = new PurchaseEmitterFactory(this.purchaseListenersProvider);

        this.contextPurchaseResultProvider = new CachedProvider(new ContextPurchaseResultEntryFactory(
                this.contextHolderProvider,
                BackgroundExecutors.PROVIDER,
                this.permissionProvider));

        // Only the context purchase result entry, hence (1, 0).
        setBuilder = ProviderSet.builder(1, 0);
        setBuilder.individualProviders.add(this.contextPurchaseResultProvider);
        this.purchaseResultListenersProvider = setBuilder.build();
        this.purchaseResultEmitterProvider = new CachedProvider(new PurchaseResultEmitterFactory(
                this.purchaseEmitterProvider,
                this.purchaseResultListenersProvider,
                BackgroundExecutors.PROVIDER));

        // Uncached like the media click trackers; both are derived from eventBus and the cached
        // media session.
        this.mediaPurchaseHandlersProvider = new MediaPurchaseHandlerSetFactory(eventBus, this.mediaSessionProvider);
        this.resultPurchaseHandlersProvider = new CachedProvider(new ResultPurchaseHandlerSetFactory(
                this.adResultProvider,
                BackgroundExecutors.PROVIDER,
                this.jsonProvider));

        // Three collections and no individual entry: the parent handlers, the media handlers and
        // the result handlers.
        setBuilder = ProviderSet.builder(0, 3);
        setBuilder.collectionProviders.add(parent.purchaseHandlers);
        setBuilder.collectionProviders.add(this.mediaPurchaseHandlersProvider);
        setBuilder.collectionProviders.add(this.resultPurchaseHandlersProvider);
        this.purchaseHandlersProvider = setBuilder.build();

        // The handler registry takes the merged purchase handler set along with the app context
        // and response.
        this.handlerRegistryProvider = new CachedProvider(new HandlerRegistryFactory(
                parent.appContextProvider,
                this.purchaseHandlersProvider,
                this.adResponseProvider));
        // The component-owned scheduler module is handed only to this factory.
        this.adClientProvider = new CachedProvider(AdClientFactory.create(
                this.scheduler,
                parent.appContextProvider,
                parent.appComponent.sdkInfoProvider,
                this.adResponseProvider,
                parent.appComponent.clientConfigProvider));

        // Takes the component-owned cache module and the ad client, so the ad client must be
        // assigned first.
        this.delegateProvider = new CachedProvider(new DelegateFactory(
                this.cacheHolder,
                parent.appContextProvider,
                this.adClientProvider));

        setBuilder = ProviderSet.builder(0, 1);
        setBuilder.collectionProviders.add(parent.adViewerListeners);
        this.adViewerListenersProvider = setBuilder.build();

        this.adViewerEmitterProvider = new CachedProvider(new AdViewerEmitterFactory(this.adViewerListenersProvider));

        // Assigned last because it reads the video, impression, overlay, ad signal and ad viewer
        // emitters together with the handler registry, ad result, delegate and ad client, all
        // built above.
        this.adsRootProvider = new CachedProvider(AdsRootFactory.create(
                this.videoEventEmitterProvider,
                this.impressionEmitterProvider,
                parent.renderStateProvider,
                this.overlayEmitterProvider,
                parent.adControlProvider,
                parent.appComponent.executorProvider,
                this.handlerRegistryProvider,
                this.adResultProvider,
                this.delegateProvider,
                this.adSignalEmitterProvider,
                this.adClientProvider,
                parent.appComponent.backgroundTasksProvider,
                this.adViewerEmitterProvider,
                parent.appComponent.loaderRegistryProvider,
                parent.appComponent.pingClientProvider,
                parent.appComponent.contextOptionsProvider,
                parent.appComponent.requestConfigProvider));
    }

    /**
     * Each accessor only calls get on an emitter provider finished in the constructor; none of
     * them triggers further wiring.
     */
    @Override
    public AdSignalEmitter adSignalEmitter() {
        return adSignalEmitterProvider.get();
    }

    @Override
    public VideoEventEmitter videoEventEmitter() {
        return videoEventEmitterProvider.get();
    }

    @Override
    public ImpressionEmitter impressionEmitter() {
        return impressionEmitterProvider.get();
    }

    @Override
    public AdSessionEmitter adSessionEmitter() {
        return adSessionEmitterProvider.get();
    }

    @Override
    public PingEmitter pingEmitter() {
        return pingEmitterProvider.get();
    }

    /**
     * Bundle and snapshot receive the same cached emitter instances. Only purchaseEmitterProvider is
     * uncached, and it is reached here through the cached purchaseResultEmitterProvider.
     */
    @Override
    public EventListenerBundle eventListenerBundle() {
        // The ad control value is the only argument taken from the parent component rather than
        // from this component's own providers.
        return new EventListenerBundle(
                videoEventEmitterProvider.get(),
                adSessionEmitterProvider.get(),
                impressionEmitterProvider.get(),
                clickTrackerEmitterProvider.get(),
                parentComponent.adControlProvider.get(),
                overlayEmitterProvider.get(),
                measurementEmitterProvider.get(),
                inAppEmitterProvider.get(),
                purchaseResultEmitterProvider.get());
    }

    @Override
    public EventListenerSnapshot eventListenerSnapshot() {
        // The nine arguments are identical to those of eventListenerBundle, in the same order, so
        // adding an emitter to one needs the same change in the other to keep the two in step.
        return new EventListenerSnapshot(
                videoEventEmitterProvider.get(),
                adSessionEmitterProvider.get(),
                impressionEmitterProvider.get(),
                clickTrackerEmitterProvider.get(),
                parentComponent.adControlProvider.get(),
                overlayEmitterProvider.get(),
                measurementEmitterProvider.get(),
                inAppEmitterProvider.get(),
                purchaseResultEmitterProvider.get());
    }

}
