// Stand-in for ad-SDK internals.
package app.ads.internal.loader;

import java.util.ArrayList;
import java.util.List;

class ProviderSetBuilder {
    final List<ValueProvider<?>> individualProviders;
    final List<ValueProvider<?>> collectionProviders;

    ProviderSetBuilder(int individualSize, int collectionSize) {
        individualProviders = new ArrayList<>(individualSize);
        collectionProviders = new ArrayList<>(collectionSize);
    }

    <T> ProviderSet<T> build() {
        return new ProviderSet<>(this);
    }
}
