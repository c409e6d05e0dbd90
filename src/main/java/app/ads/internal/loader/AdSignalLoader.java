/*
 * Accepts an ad response only when its custom config carries a payload, and loads it by handing an
 * AdSignalLoadTask to the injected executor. The task receives this loader, so it reaches its
 * collaborators through the public final fields. loadAd does not repeat the payload test; that
 * test lives only in hasAdResponse.
 */
package app.ads.internal.loader;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzad;

import java.util.concurrent.Executor;

public final class AdSignalLoader implements AdSourceLoader<LoadedAd> {

    public final Context context;
    public final AdSignalSource adSignalSource;
    public final SignalHolder signalHolder;
    public final ResponseCache responseCache;
    public final Executor executor;
    public final ValueMapper<AdResponse, zzad> requestMapper;

    public AdSignalLoader(AdSignalSource adSignalSource,
                          Context context,
                          Executor executor,
                          SignalHolder signalHolder,
                          ResponseCache responseCache,
                          ValueMapper<AdResponse, zzad> requestMapper) {
        this.context = context;
        this.adSignalSource = adSignalSource;
        this.executor = executor;
        this.signalHolder = signalHolder;
        this.responseCache = responseCache;
        this.requestMapper = requestMapper;
    }

    @Override
    public boolean hasAdResponse(AdRequest adRequest,
                                 AdResponse adResponse) {
        // Both levels are null-checked, so a response with no custom config returns false instead
        // of throwing; adRequest is not consulted.
        return adResponse.customConfig != null && adResponse.customConfig.payload != null;
    }

    @Override
    public FutureResult<LoadedAd> loadAd(AdRequest adRequest,
                          AdResponse adResponse) {
        // The chain starts from an already completed null future, and the task is the only step
        // that does work; it runs on executor.
        return FutureUtils.transformAsync(FutureUtils.immediate(null),
                new AdSignalLoadTask(this, adRequest, adResponse), executor);
    }
}
