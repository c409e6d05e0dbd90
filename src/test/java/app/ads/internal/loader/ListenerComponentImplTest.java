/*
 * Verifies which listeners ListenerComponentImpl places in each emitter when its parent
 * RequestComponent holds one listener implementing both ImpressionListener and VideoEventListener.
 * The expected lists fix both the members and their order: the component's own listeners come
 * first and the parent's registration comes last. The test also requires the bundle and the
 * snapshot to expose the same emitter instances at every index.
 */
package app.ads.internal.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class ListenerComponentImplTest {

    static class ImpressionAndVideoListener implements ImpressionListener, VideoEventListener {
    }

    static List<Class<?>> kinds(Emitter<?> emitter) {
        // Maps each stored entry to its listener's class, keeping the emitter's order.
        return emitter.listeners.stream().map(entry -> entry.listener.getClass()).collect(Collectors.toList());
    }

    @Test
    public void emittersHoldParentAndRequestListenersOfTheirKindAndAreShared() {
        RequestComponent parent = new RequestComponent(null, Runnable::run);
        ListenerEntry<ImpressionAndVideoListener> registered =
                new ListenerEntry<>(new ImpressionAndVideoListener(), Runnable::run);
        parent.listeners.add(registered);
        ListenerComponentImpl component = new ListenerComponentImpl(parent,
                new AdRequestInfo(new AdRequest(), new AdResponse(null)), new AdEventBus(null), new ComponentConfig());

        assertEquals(List.of(AdControl.class, ListenerScheduler.class, ViewHolder.class,
                ImpressionAndVideoListener.class), kinds(component.impressionEmitter()));
        assertEquals(List.of(AdControl.class, ContextHolder.class, ListenerScheduler.class, ViewHolder.class,
                ImpressionAndVideoListener.class), kinds(component.videoEventEmitter()));
        // The parent's listener is absent from the ad signal emitter, which holds only these two
        // classes.
        assertEquals(List.of(NetworkSource.class, AdResult.class), kinds(component.adSignalEmitter()));
        // Identity check: the parent's ListenerEntry itself sits at index 3, not a wrapped or
        // copied entry.
        assertSame(registered, component.impressionEmitter().listeners.toArray()[3]);

        List<Object> bundle = component.eventListenerBundle().emitters;
        List<Object> snapshot = component.eventListenerSnapshot().emitters;
        // Index 0 is the video emitter and index 2 the impression emitter; the other positions are
        // only compared between bundle and snapshot.
        assertSame(component.videoEventEmitter(), bundle.get(0));
        assertSame(component.impressionEmitter(), bundle.get(2));
        for (int i = 0; i < bundle.size(); i++) {
            assertSame(bundle.get(i), snapshot.get(i));
        }
    }
}
