// Stand-in for ad-SDK internals: the set of what its single and collection providers give.
package app.ads.internal.loader;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

class ProviderSet<T> implements ValueProvider<Set<T>> {
    private final ProviderSetBuilder builder;

    ProviderSet(ProviderSetBuilder builder) {
        this.builder = builder;
    }

    static ProviderSetBuilder builder(int individualSize, int collectionSize) {
        return new ProviderSetBuilder(individualSize, collectionSize);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (ValueProvider<?> provider : builder.individualProviders) {
            set.add((T) provider.get());
        }
        for (ValueProvider<?> provider : builder.collectionProviders) {
            set.addAll((Collection<T>) provider.get());
        }
        return set;
    }
}
