/*
 * Shows a list of other apps taken from a JSON file downloaded with the Fetch library, and falls
 * back to a copy cached in preferences when the download fails. Permission states from the shared
 * MainViewModel drive it: a granted state enqueues the download and hides the permission prompt,
 * while other states clear the list and show the prompt. The FetchListener keeps only callbacks
 * whose id matches the lazily built request, and it posts Started, Failed or Loaded to
 * mainViewModel.downloadEvents. The downloadEvents observer toggles the loading layout and fills
 * the adapter. onCompleted writes the list under MORE_APPS_KEY, and the Failed branch reads that
 * key back.
 */
package app.moreapps.list;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Reason;

import app.AppUtils;
import app.base.BaseBindingFragment;
import app.ui.binding.MoreAppBindingBase;
import app.ui.main.MainViewModel;
import app.ui.moreapps.MoreAppsAdapter;
import app.beltera.config.DeviceUrls;
import app.beltera.model.moreapp.MoreAppData;
import app.beltera.model.moreapp.MoreAppResponse;
import app.util.GsonConverter;
import app.util.MapListTypeTokenA;
import app.util.MediaPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class MoreAppsFragment extends BaseBindingFragment<MoreAppBindingBase> implements FetchObserver<Download> {
    /**
     * Maps resource ids to views found under getView(); it is created on first use and emptied in
     * onDestroyView, so lookups after the view is recreated search the new hierarchy.
     */
    public HashMap<Integer, View> viewCache;
    public final MainViewModel mainViewModel;
    /**
     * Built on first getRequest() call; its id is what every listener callback compares download
     * ids against.
     */
    public final Lazy<Request> requestLazy;
    /**
     * Registered in enqueueDownload and removed in onPause, so callbacks reach it only between
     * those calls.
     */
    public final FetchListener downloadListener;
    /**
     * Created on first getAdapter() or onViewReady, with an AppClickAction bound to this fragment.
     */
    public final Lazy<MoreAppsAdapter> adapterLazy;

    /**
     * Runs each time the permission observer sees a granted state, so a new view can enqueue the
     * same request again.
     */
    public static final void enqueueDownload(MoreAppsFragment fragment) {
        // The listener is added before the enqueue, and onPause removes it again.
        fragment.getService().addListener(fragment.downloadListener);
        Fetch fetch = fragment.getService();
        Request request = fragment.getRequest();
        // A null request is passed to the observer attach as id -1.
        Fetch observed = fetch.attachFetchObserversForDownload(request != null ? request.getId() : -1, fragment);
        // Success is reported through downloadListener; an enqueue failure is handled like a failed
        // download, so the cached list shows.
        observed.enqueue(request, RequestConsumer.INSTANCE, error -> fragment.mainViewModel.downloadEvents.setValue(new MainViewModel.DownloadState.Failed(null, error)));
    }

    /**
     * The first call creates the adapter through adapterLazy; later calls return that same
     * instance.
     */
    public static final MoreAppsAdapter getAdapter(MoreAppsFragment fragment) {
        return fragment.adapterLazy.getValue();
    }

    /**
     * Both observers use getViewLifecycleOwner(), so they are dropped when the view is destroyed
     * and added again for each new view.
     */
    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        // The item animator is cleared so that replacing the whole list with setItems(list, true)
        // does not animate each row.
        RecyclerView recycler = (RecyclerView) getViewById(R.id.more_app_recycler);
        recycler.setAdapter(adapterLazy.getValue());
        recycler.setItemAnimator(null);
        ((MaterialButton) getViewById(R.id.more_app_storage_permission_btn))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = MoreAppsFragment.this.requireActivity();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The grant result comes back to the activity under request code 1001; below
                    // API 23 nothing is requested, because permissions there are granted at
                    // install.
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }
            }
        });
        // LiveData hands its current value to a newly active observer, so a state that is already
        // granted triggers the download as soon as the view is observed.
        mainViewModel.permissionStates.observe(getViewLifecycleOwner(), new Observer<MainViewModel.PermissionState>() {
            @Override
            public void onChanged(MainViewModel.PermissionState state) {
                // A Checked state whose granted flag is true is treated like Granted.
                boolean granted = state instanceof MainViewModel.PermissionState.Granted
                        || (state instanceof MainViewModel.PermissionState.Checked
                        && ((MainViewModel.PermissionState.Checked) state).granted);
                // Example: Checked with granted false is not granted here and falls into the next
                // branch because it is a Checked.
                if (granted) {
                    MoreAppsFragment.enqueueDownload(MoreAppsFragment.this);
                    LinearLayout layout = (LinearLayout) MoreAppsFragment.this.getViewById(R.id.more_app_permission_layout);
                    layout.setVisibility(View.GONE);
                } else if (state instanceof MainViewModel.PermissionState.Requested
                        || state instanceof MainViewModel.PermissionState.Checked) {
                    // Requested or a denial clears the list with clearItems() and shows the
                    // permission prompt.
                    MoreAppsFragment.getAdapter(MoreAppsFragment.this).clearItems();
                    LinearLayout layout = (LinearLayout) MoreAppsFragment.this.getViewById(R.id.more_app_permission_layout);
                    layout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each branch touches more_app_loading_layout: Started shows it, and Loaded and Failed
        // hide it before filling the adapter.
        mainViewModel.downloadEvents.observe(getViewLifecycleOwner(), new Observer<MainViewModel.DownloadState>() {
            @Override
            public void onChanged(MainViewModel.DownloadState state) {
                List<MoreAppData> list = null;
                // When the response or its data is null, list stays null and is passed to setItems
                // as null.
                if (state instanceof MainViewModel.DownloadState.Loaded) {
                    LinearLayout layout = (LinearLayout) MoreAppsFragment.this.getViewById(R.id.more_app_loading_layout);
                    layout.setVisibility(View.GONE);
                    MoreAppsAdapter adapter = MoreAppsFragment.getAdapter(MoreAppsFragment.this);
                    MoreAppResponse response = ((MainViewModel.DownloadState.Loaded) state).response;
                    if (response != null) {
                        List<MoreAppData> data = response.getData();
                        if (data != null) {
                            // Copied so the adapter does not share the response's own list.
                            list = new ArrayList<>(data);
                        }
                    }
                    adapter.setItems(list, true);
                } else if (state instanceof MainViewModel.DownloadState.Failed) {
                    LinearLayout layout = (LinearLayout) MoreAppsFragment.this.getViewById(R.id.more_app_loading_layout);
                    layout.setVisibility(View.GONE);
                    MoreAppsAdapter adapter = MoreAppsFragment.getAdapter(MoreAppsFragment.this);
                    // Fall back to the list cached from the last successful download
                    MediaPreferences preferences = MoreAppsFragment.this.getPreferences();
                    // Reads the JSON that onCompleted saved; the default "" is used when nothing
                    // has been saved yet.
                    String json = preferences.preferences.getString("MORE_APPS_KEY", "");
                    // Entries are first read as generic maps and then converted one by one; any
                    // entry that GsonConverter returns as null is skipped.
                    ArrayList<Map> maps = (ArrayList<Map>) new Gson().fromJson(json, new MapListTypeTokenA().getType());
                    if (maps != null) {
                        ArrayList<MoreAppData> items = new ArrayList<>();
                        list = items;
                        for (Map map : maps) {
                            MoreAppData item = GsonConverter.convert(map, MoreAppData.class);
                            if (item != null) {
                                items.add(item);
                            }
                        }
                    }
                    // A null list is replaced by an empty one. Example: when maps is null, list is
                    // never assigned and the adapter receives an empty list.
                    adapter.setItems(new ArrayList<>(list == null ? Collections.<MoreAppData>emptyList() : list), true);
                } else if (state instanceof MainViewModel.DownloadState.Started) {
                    LinearLayout layout = (LinearLayout) MoreAppsFragment.this.getViewById(R.id.more_app_loading_layout);
                    // Started is posted from onStarted, so the spinner shows while the download
                    // runs.
                    layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns null when the fragment has no view. A missing id stores null, so the next call for
     * that id searches the hierarchy again.
     */
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Closing in onDestroy rather than onDestroyView keeps the service across view
        // recreations.
        getService().close();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Read into a local so the null check and clear() act on the same map.
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener that enqueueDownload added.
        getService().removeListener(downloadListener);
    }

    /**
     * This observer is attached in enqueueDownload, but its callback does nothing; all state
     * changes arrive through downloadListener.
     */
    @Override
    public void onChanged(Download data, Reason reason) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public MoreAppsFragment(MainViewModel mainViewModel) {
        super();
        this.mainViewModel = mainViewModel;
        // Request for the first configured URL, saved under the app's download folder
        requestLazy = AppUtils.lazy(new Function0<Request>() {
            @Override
            public Request invoke() {
                // Before the fragment is attached, getContext() is null, so the request is null
                // and every listener callback is ignored.
                Context context = MoreAppsFragment.this.getContext();
                Request request;
                if (context != null) {
                    ArrayList<Request> list = new ArrayList<>();
                    // A Request is built for every URL, but only the first is kept. An empty
                    // DeviceUrls.URLS throws on get(0).
                    for (String url : DeviceUrls.URLS) {
                        Uri uri = Uri.parse(url);
                        String lastPathSegment = uri.getLastPathSegment();
                        // Example: a URL whose last segment is apps.json is saved to the app's
                        // external Download folder under fetch/usbotgchecker/apps.json.
                        String file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/fetch"
                                + "/usbotgchecker/" + lastPathSegment;
                        Request item = new Request(url, file);
                        // NetworkType.ALL allows any connection, and zero auto-retries send the
                        // first failure straight to onError.
                        item.setNetworkType(NetworkType.ALL);
                        item.setAutoRetryMaxAttempts(0);
                        list.add(item);
                    }
                    request = list.get(0);
                } else {
                    request = null;
                }
                return request;
            }
        });
        downloadListener = new FetchListener() {
            @Override
            public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
                // The id check keeps callbacks for other downloads on the same Fetch service from
                // changing this screen.
                int id = download.getId();
                Request request = MoreAppsFragment.this.getRequest();
                if (request != null && id == request.getId()) {
                    MoreAppsFragment.this.mainViewModel.downloadEvents.setValue(new MainViewModel.DownloadState.Started(download));
                }
            }

            @Override
            public void onError(Download download, Error error, Throwable throwable) {
                int id = download.getId();
                Request request = MoreAppsFragment.this.getRequest();
                if (request != null && id == request.getId()) {
                    MoreAppsFragment.this.mainViewModel.downloadEvents.setValue(new MainViewModel.DownloadState.Failed(download, error));
                }
            }

            // Parses the downloaded file, caches the app list and publishes the response
            @Override
            public void onCompleted(Download download) {
                int id = download.getId();
                Request request = MoreAppsFragment.this.getRequest();
                if (request != null && id == request.getId()) {
                    // The file at download.getFile() is read as JSON.
                    String json = AppUtils.readText(download.getFile());
                    MoreAppResponse response;
                    try {
                        // MoreAppsResponseType supplies the target type for Gson.
                        response = new Gson().fromJson(json, new MoreAppsResponseType().getType());
                    } catch (JsonParseException e) {
                        // A body that is not JSON, such as a server's error page, is handled like
                        // a failed download, so the cached list shows.
                        MoreAppsFragment.this.mainViewModel.downloadEvents.setValue(new MainViewModel.DownloadState.Failed(download, null));
                        return;
                    }
                    GsonConverter.gson.toJson(response);
                    MediaPreferences preferences = MoreAppsFragment.this.getPreferences();
                    List<MoreAppData> list;
                    // A null response saves Gson's "null" text; a later failure then parses it to
                    // null and shows an empty list.
                    if (response != null) {
                        list = response.getData();
                    } else {
                        list = null;
                    }
                    preferences.saveValue("MORE_APPS_KEY", new Gson().toJson(list));
                    // Loaded carries the parsed response to the downloadEvents observer, which
                    // fills the list.
                    MoreAppsFragment.this.mainViewModel.downloadEvents.setValue(new MainViewModel.DownloadState.Loaded(response));
                }
            }

            @Override
            public void onProgress(Download download, long etaInMilliseconds, long downloadedBytesPerSecond) {
            }

            @Override
            public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {
            }

            @Override
            public void onAdded(Download download) {
            }

            @Override
            public void onPaused(Download download) {
            }

            @Override
            public void onResumed(Download download) {
            }

            @Override
            public void onCancelled(Download download) {
            }

            @Override
            public void onRemoved(Download download) {
            }

            @Override
            public void onDeleted(Download download) {
            }

            @Override
            public void onQueued(Download download, boolean waitingOnNetwork) {
            }
        };
        // The click action gets this fragment so it can open the store from the fragment's
        // activity.
        adapterLazy = AppUtils.lazy(new Function0<MoreAppsAdapter>() {
            @Override
            public MoreAppsAdapter invoke() {
                return new MoreAppsAdapter(new AppClickAction(MoreAppsFragment.this));
            }
        });
    }

    /**
     * Does the same clearing as onDestroyView, so later lookups search the view hierarchy again.
     */
    public void clearViewCache() {
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_apps;
    }

    /**
     * Returns null when first called before the fragment had a Context.
     */
    public final Request getRequest() {
        return requestLazy.getValue();
    }
}
