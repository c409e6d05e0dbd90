// Stand-in for ad-SDK internals: builds the loaded ad from the response's custom payload.
package app.ads.internal.loader;

import java.util.function.Function;

class AdSignalLoadTask implements Function<Object, FutureResult<LoadedAd>> {
    private final AdResponse adResponse;

    AdSignalLoadTask(AdSignalLoader loader, AdRequest adRequest, AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    @Override
    public FutureResult<LoadedAd> apply(Object ignored) {
        return FutureUtils.immediate(new LoadedAd(adResponse.customConfig.payload));
    }
}
