/*
 * Checks AdSignalLoader with an executor that only queues tasks in a list, so the test decides
 * when queued work runs. hasAdResponse must be true only when the response has a custom config
 * with a non-null payload. An empty JSONObject still counts as a payload. loadAd's result must
 * stay pending until the queued task runs, and then it must carry the very same payload object.
 */
package app.ads.internal.loader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class AdSignalLoaderTest {

    private final List<Runnable> executor = new ArrayList<>();
    private final AdSignalLoader loader = new AdSignalLoader(null, null, executor::add, null, null, null);

    @Test
    public void hasAdResponseOnlyWithACustomPayload() {
        AdRequest request = new AdRequest();
        assertTrue(loader.hasAdResponse(request, new AdResponse(new AdResponse.CustomConfig(new JSONObject()))));
        assertFalse(loader.hasAdResponse(request, new AdResponse(new AdResponse.CustomConfig(null))));
        assertFalse(loader.hasAdResponse(request, new AdResponse(null)));
    }

    @Test
    public void loadAdCompletesOnTheExecutor() throws Exception {
        JSONObject payload = new JSONObject();
        FutureResult<LoadedAd> ad =
                loader.loadAd(new AdRequest(), new AdResponse(new AdResponse.CustomConfig(payload)));

        assertFalse(ad.isDone());
        // Runs the single queued task by hand; before this, nothing has completed the result.
        executor.remove(0).run();
        assertTrue(ad.isDone());
        assertSame(payload, ad.get().payload);
    }
}
