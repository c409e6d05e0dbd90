// Stand-in for ad-SDK internals: builds its product from its inputs (each a provider or a value).
package app.ads.internal.loader;

import java.util.function.Function;

class Factory<T> implements ValueProvider<T> {
    private final Function<Object[], T> make;
    private final Object[] inputs;

    Factory(Function<Object[], T> make, Object... inputs) {
        this.make = make;
        this.inputs = inputs;
    }

    @Override
    public T get() {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = inputs[i] instanceof ValueProvider ? ((ValueProvider<?>) inputs[i]).get() : inputs[i];
        }
        return make.apply(values);
    }
}
