/*
 * Prints what ListenerComponentImpl puts into each emitter when the parent RequestComponent holds
 * one listener that implements both the impression and the video interfaces. It also prints
 * whether the bundle and the snapshot refer to the same emitter objects. It then gives
 * AdSignalLoader an executor that hands each task to one named thread and prints that thread's
 * name. Finally it shows hasAdResponse for a response with and without a custom JSON payload, and
 * prints the payload that loadAd yields.
 */
package app.ads.internal.loader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONObject;

/** README example: the listener graph's emitters, and AdSignalLoader with and without a custom payload. */
public class AdLoaderExample {

    /**
     * Implements two listener interfaces, so one registration can appear in more than one emitter.
     */
    static class ImpressionAndVideoListener implements ImpressionListener, VideoEventListener {
    }

    /**
     * Lists the simple class names of the emitter's listeners in their stored order.
     */
    static List<String> kinds(Emitter<?> emitter) {
        return emitter.listeners.stream().map(entry -> entry.listener.getClass().getSimpleName())
                .collect(Collectors.toList());
    }

    public static void main(String[] args) throws Exception {
        // Runnable::run as the executor runs each dispatch inline on the calling thread.
        RequestComponent parent = new RequestComponent(null, Runnable::run);
        parent.listeners.add(new ListenerEntry<>(new ImpressionAndVideoListener(), Runnable::run));
        ListenerComponentImpl component = new ListenerComponentImpl(parent,
                new AdRequestInfo(new AdRequest(), new AdResponse(null)), new AdEventBus(null), new ComponentConfig());
        System.out.println("impression emitter: " + kinds(component.impressionEmitter()));
        System.out.println("video emitter:      " + kinds(component.videoEventEmitter()));
        System.out.println("ad signal emitter:  " + kinds(component.adSignalEmitter()));
        List<Object> bundle = component.eventListenerBundle().emitters;
        List<Object> snapshot = component.eventListenerSnapshot().emitters;
        boolean shared = true;
        // Compares element by element by identity, walking both lists by the bundle's size.
        for (int i = 0; i < bundle.size(); i++) {
            shared &= bundle.get(i) == snapshot.get(i);
        }
        System.out.println("bundle and snapshot share their " + bundle.size() + " emitters: " + shared);

        // The thread factory names the thread "ad-loader", so the printed name shows which thread
        // ran each loader task.
        ExecutorService thread = Executors.newSingleThreadExecutor(task -> new Thread(task, "ad-loader"));
        AdSignalLoader loader = new AdSignalLoader(null, null, task -> thread.execute(() -> {
            System.out.println("task runs on " + Thread.currentThread().getName());
            task.run();
        }), null, null, null);
        AdResponse withPayload = new AdResponse(new AdResponse.CustomConfig(new JSONObject(Map.of("ad", "demo"))));
        // A custom config with a null payload, which hasAdResponse reports as false.
        AdResponse withoutPayload = new AdResponse(new AdResponse.CustomConfig(null));
        System.out.println("hasAdResponse with payload: " + loader.hasAdResponse(new AdRequest(), withPayload));
        System.out.println("hasAdResponse without payload: " + loader.hasAdResponse(new AdRequest(), withoutPayload));
        System.out.println("loadAd gives " + loader.loadAd(new AdRequest(), withPayload).get().payload);
        // Shutting the executor down lets its non-daemon thread end, so the JVM can exit.
        thread.shutdown();
    }
}
