/*
 * Shows a list of USB devices fetched from a remote JSON file, with a YouTube video above it and
 * an interstitial ad on some item taps. onViewReady wires up the player, the list and three
 * view-model observers. retryDownload registers the fetch listener and enqueues the lazily built
 * request. Download events become Started, Loaded or Failed states, and the observer turns those
 * into list and loading-panel changes. A failed download falls back to the device list stored by
 * the last good download. The player is paused in onPause and released in onDestroy, where the
 * fetch service is also closed.
 */
package app.usb.details;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.FullScreenPlayerActivity;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.UsbDetailsActivity;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2core.Reason;

import app.base.BaseBindingFragment;
import app.ui.binding.VideoBindingBase;
import app.ui.main.MainViewModel;
import app.ui.main.MainViewModel.UsbDownloadState;
import app.ui.main.MainViewModel.PermissionState;
import app.usb.adapter.UsbDeviceAdapter;
import app.beltera.config.DeviceUrls;
import app.beltera.model.usb.Media;
import app.beltera.model.usb.UsbData;
import app.beltera.model.usb.UsbDeviceResponse;
import app.AppUtils;
import app.util.GsonConverter;
import app.util.MapListTypeTokenB;
import app.util.MediaPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The fragment is also a fetch observer, attached to the request's download in retryDownload, but
 * its onChanged ignores the updates.
 */
public final class UsbDetailsFragment extends BaseBindingFragment<VideoBindingBase> implements com.tonyodev.fetch2core.FetchObserver {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_usb;
	}

	@Override
	public void onViewDestroyed() {
		// Clearing the cache here stops findCachedView from returning views from a view hierarchy
		// that no longer exists.
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public void onViewReady(View view, Bundle bundle) {
		YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findCachedView(R.id.youTubePlayerView);
		// The custom controls need the player instance, so they are built only once the player is
		// ready.
		youTubePlayerView.getYouTubePlayerWhenReady(readyPlayer -> {
			DefaultPlayerUiController playerUiController = new DefaultPlayerUiController(youTubePlayerView, readyPlayer);
			youTubePlayerView.setCustomPlayerUi(playerUiController.getRootView());
			playerUiController.showYouTubeButton(false);
			playerUiController.enableLiveVideoUi(false);
			playerUiController.showFullscreenButton(true);
			playerUiController.showSeekBar(true);
			playerUiController.setFullScreenButtonClickListener(new FullScreenClickListener(this));
		});
		// The media stored by the last good download starts the video before the new download
		// arrives. With no stored media, null is passed and loadVideo does nothing.
		Media media = getPreferences().getMedia();
		loadVideo(media != null ? media.getYoutubeId() : null);

		RecyclerView usbRecycler = (RecyclerView) findCachedView(R.id.usb_recycler);
		// adapterLazy builds one adapter, and getAdapter returns that same instance to the
		// observers.
		usbRecycler.setAdapter(adapterLazy.getValue());

		// With no item animator, setItems replaces rows without change animations.
		usbRecycler.setItemAnimator(null);

		((MaterialButton) findCachedView(R.id.usb_storage_permission_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// requestPermissions exists only from API 23 on, so on older versions a tap does
				// nothing.
				Activity requireActivity = UsbDetailsFragment.this.requireActivity();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					requireActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
				}
			}
		});

		viewModel.permissionStates.observe(getViewLifecycleOwner(), new Observer<PermissionState>() {
			@Override
			public void onChanged(PermissionState state) {
				// Granted, or Checked with granted set, retries the download and hides the
				// permission panel. Requested, or Checked without it, clears the list and shows the
				// panel.
				if (!(state instanceof PermissionState.Granted)) {
					if (!(state instanceof PermissionState.Requested)) {
						if (!(state instanceof PermissionState.Checked)) {
							// Any other permission state leaves the list and the panel as they
							// are.
							return;
						}
					}
					// A Checked state carrying granted == true is handled like Granted.
					if (!(state instanceof PermissionState.Checked) || !((PermissionState.Checked) state).granted) {
						// The list is emptied so that no rows from an earlier load show beside the
						// permission panel.
						getAdapter(UsbDetailsFragment.this).clearItems();
						LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_permission_layout);
						linearLayout.setVisibility(View.VISIBLE);
						return;
					}
				}
				// The download starts only here, once permission is known to be granted.
				UsbDetailsFragment.retryDownload(UsbDetailsFragment.this);
				LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_permission_layout);
				linearLayout.setVisibility(View.GONE);
			}
		});

		viewModel.usbDownloadStates.observe(getViewLifecycleOwner(), new Observer<UsbDownloadState>() {
			@Override
			public void onChanged(UsbDownloadState downloadState) {
				// list stays null when the response or its data is null.
				List<UsbData> list = null;
				Media media = null;
				if (downloadState instanceof UsbDownloadState.Loaded) {
					UsbDownloadState.Loaded loaded = (UsbDownloadState.Loaded) downloadState;
					UsbDeviceResponse response = loaded.response;
					// A null response or media passes null, which loadVideo ignores, so the
					// current video keeps playing.
					loadVideo(response != null && (media = response.getMedia()) != null ? media.getYoutubeId() : null);
					LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_loading_layout);
					linearLayout.setVisibility(View.GONE);
					com.adapterkit.recycler.list.base.BaseItemAdapter adapter = getAdapter(UsbDetailsFragment.this);
					if (response != null) {
						List<UsbData> data = response.getData();
						if (data != null) {
							// toMutableList copies the response data, so the adapter gets a list
							// of its own.
							list = kotlin.collections.CollectionsKt.toMutableList(data);
						}
					}
					adapter.setItems(list, true);
				} else if (downloadState instanceof UsbDownloadState.Failed) {
					LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_loading_layout);
					linearLayout.setVisibility(View.GONE);

					com.adapterkit.recycler.list.base.BaseItemAdapter adapter = getAdapter(UsbDetailsFragment.this);
					MediaPreferences prefs = getPreferences();

					// The fallback list is read from USB_DEVICES_KEY, which onCompleted writes
					// after each parsed download.
					String json = prefs.preferences.getString("USB_DEVICES_KEY", "");
					ArrayList<Map<String, ?>> maps = new Gson().fromJson(json, new MapListTypeTokenB().getType());
					if (maps != null) {
						list = new ArrayList<>();
						for (Map<String, ?> map : maps) {
							// Maps that convert to null are skipped. For example, three stored
							// maps with one that fails to convert give two rows.
							UsbData item = GsonConverter.convert(map, UsbData.class);
							if (item != null) {
								list.add(item);
							}
						}
					}

					// When nothing is stored, the adapter gets an empty mutable list in place of
					// null.
					adapter.setItems(kotlin.collections.CollectionsKt.toMutableList(list == null ? Collections.<UsbData>emptyList() : list), true);

				} else if (downloadState instanceof UsbDownloadState.Started) {
					// Started only shows the loading panel. Loaded and Failed hide it.
					LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_loading_layout);
					linearLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		viewModel.messages.observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object value) {
				// A message that is a UsbDetailsFragment resumes playback, and any other value
				// pauses it.
				if (value instanceof UsbDetailsFragment) {
					YouTubePlayer player = youTubePlayer;
					if (player != null) {
						player.play();
					}
				} else {
					YouTubePlayer player = youTubePlayer;
					if (player != null) {
						player.pause();
					}
				}
			}
		});
	}

	public final void loadVideo(final String key) {
		// A null or empty key adds no listener and leaves the player unchanged.
		if (key != null && key.length() != 0) {
			YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findCachedView(R.id.youTubePlayerView);

			AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
				@Override
				public void onReady(YouTubePlayer youTubePlayer) {
					// The player is kept on the fragment so the pause, resume, message and
					// full-screen handlers can reach it. They do nothing while it is null.
					UsbDetailsFragment.this.youTubePlayer = youTubePlayer;
					YouTubePlayer player = UsbDetailsFragment.this.youTubePlayer;
					if (player != null) {
						Lifecycle lifecycle = UsbDetailsFragment.this.getLifecycle();
						// The fragment's lifecycle is passed so the library can choose between
						// loading and cueing the video, starting at second 0.
						YouTubePlayerUtils.loadOrCueVideo(player, lifecycle, key, 0.0f);
						player.play();
					}
				}

				@Override
				public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
					// The requested key is stored, not the reported id, as the video for the
					// full-screen activity.
					FullScreenPlayerActivity.videoId = key;
				}

				@Override
				public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
					// This updates on each reported second, and onResume seeks back to this value.
					FullScreenPlayerActivity.startSeconds = second;
				}
			};
			youTubePlayerView.addYouTubePlayerListener(listener);
		}
	}

	@Override
	public void onChanged(Object data, Reason reason) {
		// Observer updates for the attached download are not used.
	}

	@Override
	public void onPause() {
		super.onPause();
		YouTubePlayer player = youTubePlayer;
		if (player != null) {
			player.pause();
		}
		// The listener is removed while paused, and retryDownload adds it again.
		getService().removeListener(fetchListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		YouTubePlayer player = youTubePlayer;
		if (player != null) {
			// Seeking to the stored second lets playback continue at the position last reported,
			// including after a return from full screen.
			player.seekTo(FullScreenPlayerActivity.startSeconds);
		}
	}

	@Override
	public void onDestroy() {
		getService().close();
		// The view is gone by now, so the player view is found through the binding's root.
		YouTubePlayerView youTubePlayerView = (YouTubePlayerView) binding.getRoot().findViewById(R.id.youTubePlayerView);
		// The lookup can return null, so release is called only when the view is found.
		if (youTubePlayerView != null) {
			youTubePlayerView.release();
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	/**
	 * This static accessor lets the anonymous observers reach the single lazily built adapter.
	 */
	public static final UsbDeviceAdapter getAdapter(UsbDetailsFragment fragment) {
		return fragment.adapterLazy.getValue();
	}

	/**
	 * Each id is looked up once per view and then served from the cache.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View root = getView();
			// Before the view exists, or after it is gone, this returns null and caches nothing.
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}

	/**
	 * Only events whose download id matches this fragment's request are handled. Other downloads
	 * on the same service are ignored, as are all events when getRequest is null.
	 */
	public final FetchListener fetchListener = new FetchListener() {
		@Override
		public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int blockCount) {
			int id = download.getId();
			Request request = getRequest();
			if (request != null && id == request.getId()) {
				viewModel.usbDownloadStates.setValue(new UsbDownloadState.Started(download));
			}
		}

		@Override
		public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
			int id = download.getId();
			Request request = getRequest();
			if (request != null && id == request.getId()) {
				viewModel.usbDownloadStates.setValue(new UsbDownloadState.Failed(download, error));
			}
		}

		@Override
		public void onCompleted(Download download) {
			int id = download.getId();
			Request request = getRequest();
			if (request != null && id == request.getId()) {
				// The finished download's file is read as text and parsed as the device response.
				String json = AppUtils.readText(download.getFile());
				UsbDeviceResponse response;
				try {
					response = new Gson().fromJson(json, new ResponseTypeToken().getType());
				} catch (JsonParseException e) {
					// A body that is not JSON, such as a server's error page, is handled like a
					// failed download, so the stored list shows.
					viewModel.usbDownloadStates.setValue(new UsbDownloadState.Failed(download, null));
					return;
				}
				GsonConverter.gson.toJson(response);
				// A null response stores null media and null device data.
				Media media = response == null ? null : response.getMedia();

				// Media is stored before the Loaded event is posted, so later reads of the stored
				// media see this response; a null media is stored as JSON null.
				getPreferences().saveValue("MEDIA_KEY", new Gson().toJson(media));
				// The device list is stored too, for the Failed fallback.
				getPreferences().saveValue("USB_DEVICES_KEY", new Gson().toJson(response == null ? null : response.getData()));
				// A null response still posts Loaded. The observer then keeps the current video
				// and passes the adapter a null list.
				viewModel.usbDownloadStates.setValue(new UsbDownloadState.Loaded(response));
			}
		}

		// The other download callbacks need no action here.
		@Override
		public void onProgress(Download download, long eta, long speed) {
		}

		@Override
		public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int blockCount) {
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
		public void onQueued(Download download, boolean flag) {
		}
	};

	/**
	 * This is built by RequestFactory on the first call to getRequest.
	 */
	public final Lazy<Request> requestLazy = AppUtils.lazy(new RequestFactory(this));

	public final MainViewModel viewModel;

	/**
	 * The ad is set by AdLoadCallback and cleared when it is shown or fails to load. Null means no
	 * ad is ready, so a tap opens the details directly.
	 */
	public InterstitialAd interstitialAd;

	/**
	 * This is set after the first load request, so later taps in InterstitialShowAction start no
	 * further loads.
	 */
	public boolean adLoading;

	/**
	 * The player stays null until the player listener's onReady runs.
	 */
	public YouTubePlayer youTubePlayer;

	public HashMap viewCache;

	/**
	 * The adapter is built once by AdapterFactory, whose tap action decides between showing an ad
	 * and opening the details.
	 */
	public final Lazy<UsbDeviceAdapter> adapterLazy = AppUtils.lazy(new AdapterFactory(this));

	public static final void retryDownload(UsbDetailsFragment fragment) {
		fragment.getService().addListener(fragment.fetchListener);
		com.tonyodev.fetch2.Fetch service = fragment.getService();

		// downloadId stays -2 when there is no request.
		int downloadId = -2;
		Request request = fragment.getRequest();
		if (request != null) {
			downloadId = request.getId();
		}

		// The fragment is attached as an observer for this download id, and the returned Fetch
		// enqueues the request. RequestConsumer ignores a successful enqueue because progress
		// arrives through fetchListener.
		com.tonyodev.fetch2.Fetch observed = service.attachFetchObserversForDownload(downloadId, fragment);
		// An enqueue failure is handled like a failed download, so the stored list shows.
		observed.enqueue(request, RequestConsumer.INSTANCE, error -> fragment.viewModel.usbDownloadStates.setValue(new UsbDownloadState.Failed(null, error)));
	}


	/**
	 * The shared view model carries the permission, download and message streams that onViewReady
	 * observes.
	 */
	public UsbDetailsFragment(MainViewModel mainViewModel) {
		this.viewModel = mainViewModel;
	}

	public final Request getRequest() {
		return requestLazy.getValue();
	}

	public final void openDetails(UsbData usbData) {
		// The tapped item is passed to the details activity as JSON under USB_DATA.
		Intent intent = new Intent(requireActivity(), UsbDetailsActivity.class);
		intent.putExtra("USB_DATA", new Gson().toJson(usbData));
		startActivity(intent);
	}

	/**
	 * The adapter's tap action reaches the fragment through this factory's field.
	 */
	static final class AdapterFactory extends Lambda<UsbDeviceAdapter> implements Function0<UsbDeviceAdapter> {
		final UsbDetailsFragment fragment;

		AdapterFactory(UsbDetailsFragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public UsbDeviceAdapter invoke() {
			return new UsbDeviceAdapter(new InterstitialShowAction(this));
		}
	}

	/**
	 * One request is built per URL in DeviceUrls.URLS, each saved under the app's external
	 * downloads directory at fetch/usbotgchecker/ followed by the URL's last path segment. For
	 * example, a URL ending in devices.json is saved as fetch/usbotgchecker/devices.json.
	 */
	static final class RequestFactory extends Lambda<Request> implements Function0<Request> {
		final UsbDetailsFragment fragment;

		RequestFactory(UsbDetailsFragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public Request invoke() {
			// Without a context, such as when the fragment is detached, this returns null.
			Context context = fragment.getContext();
			Request request = null;
			if (context != null) {
				ArrayList<Request> requests = new ArrayList<>();
				for (String url : DeviceUrls.URLS) {
					String lastPathSegment = Uri.parse(url).getLastPathSegment();
					String downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/fetch";
					Request item = new Request(url, downloadsDir + "/usbotgchecker/" + lastPathSegment);
					item.setNetworkType(NetworkType.ALL);
					// With zero auto-retries, a failure reaches onError at once, and Failed shows
					// the stored list.
					item.setAutoRetryMaxAttempts(0);
					requests.add(item);
				}
				// Only the second request is used, so DeviceUrls.URLS must hold at least two URLs
				// or get throws.
				request = requests.get(1);
			}
			return request;
		}
	}

}
