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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.FullScreenPlayerActivity;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.UsbDetailsActivity;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import fetch.core.j_2;
import fetch.core.m_2;
import d.a.b.p_2;

import app.base.BaseBindingFragment;
import app.ui.binding.VideoBindingBase;
import app.ui.main.MainViewModel;
import app.ui.main.MainViewModel.DownloadFailure;
import app.ui.main.MainViewModel.PermissionState;
import app.usb.adapter.UsbDeviceAdapter;
import app.beltera.config.DeviceUrls;
import app.beltera.model.usb.Media;
import app.beltera.model.usb.UsbData;
import app.beltera.model.usb.UsbDeviceResponse;
import app.util.AppUtils;
import app.util.GsonConverter;
import app.util.MapListTypeTokenB;
import app.util.MediaPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the USB device list and a YouTube video, downloading device data through the fetch service
 * and falling back to the stored list when the download errors.
 */
public final class UsbDetailsFragment extends BaseBindingFragment<VideoBindingBase> implements d.a.b.f {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_usb;
	}

	@Override
	public void onViewDestroyed() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public void onViewReady(View view, Bundle bundle) {
		YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findCachedView(R.id.youTubePlayerView);
		d.c.a.a.a.b playerUiController = youTubePlayerView.getPlayerUiController();
		playerUiController.u(false);
		playerUiController.e(false);
		playerUiController.f(true);
		playerUiController.l(true);
		// The full-screen button pauses the inline player before opening the full-screen activity.
		playerUiController.d(new FullScreenClickListener(this));
		Media media = getContextHelper().getMedia();
		loadVideo(media != null ? media.getYoutubeId() : null);

		RecyclerView usbRecycler = (RecyclerView) findCachedView(R.id.usb_recycler);
		// The adapter is created lazily once, so its click action is bound to this fragment for
		// the fragment's lifetime.
		usbRecycler.setAdapter(adapterLazy.getValue());

		RecyclerView usbRecycler2 = (RecyclerView) findCachedView(R.id.usb_recycler);
		usbRecycler2.setItemAnimator(null);

		((MaterialButton) findCachedView(R.id.usb_storage_permission_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				Activity requireActivity = UsbDetailsFragment.this.requireActivity();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// Runtime permission requests exist only from API 23; on older versions the
					// button does nothing.
					requireActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
				}
			}
		});

		viewModel.permissionStates.observe(this, new Observer() {
			@Override
			public void onChanged(Object value) {
				PermissionState state = (PermissionState) value;
				// Granted, or Denied with granted set, retries the download and hides the
				// permission panel. Requested, or Denied without it, clears the list and shows the
				// panel.
				if (!(state instanceof PermissionState.Granted)) {
					if (!(state instanceof PermissionState.Requested)) {
						if (!(state instanceof PermissionState.Denied)) {
							// Any other state is ignored.
							return;
						}
					}
					// A Denied state carrying granted == true is handled like Granted.
					if (!(state instanceof PermissionState.Denied) || !((PermissionState.Denied) state).granted) {
						getAdapter(UsbDetailsFragment.this).e();
						LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_permission_layout);
						linearLayout.setVisibility(View.VISIBLE);
						return;
					}
				}
				UsbDetailsFragment.retryDownload(UsbDetailsFragment.this);
				LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_permission_layout);
				linearLayout.setVisibility(View.GONE);
			}
		});

		viewModel.downloadFailures.observe(this, new Observer() {
			@Override
			public void onChanged(Object value) {
				DownloadFailure downloadFailure = (DownloadFailure) value;
				List list = null;
				Media media = null;
				if (downloadFailure instanceof DownloadFailure.Stored) {
					UsbDetailsFragment fragment = UsbDetailsFragment.this;
					DownloadFailure.Stored stored = (DownloadFailure.Stored) downloadFailure;
					UsbDeviceResponse item = stored.item;
					// A null response or media passes null, which loadVideo treats as no video.
					fragment.loadVideo(item != null && (media = item.getMedia()) != null ? media.getYoutubeId() : null);
					LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_loading_layout);
					linearLayout.setVisibility(View.GONE);
					d.g.a.a.a.a adapter = getAdapter(UsbDetailsFragment.this);
					UsbDeviceResponse response = stored.item;
					if (response != null) {
						List<UsbData> data = response.getData();
						if (data != null) {
							list = o.l.d_2.l(data);
						}
					}
					// A null response or null data passes a null list to the adapter.
					adapter.g(list, true);
				} else if (downloadFailure instanceof DownloadFailure.Errored) {
					LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_loading_layout);
					linearLayout.setVisibility(View.GONE);

					d.g.a.a.a.a adapter = getAdapter(UsbDetailsFragment.this);
					MediaPreferences prefs = getContextHelper();

					// Fallback reads the last stored device list from preferences; an empty or
					// missing value gives a null parse and an empty list.
					String prefKey = "USB_DEVICES_KEY";

					String json = prefs.preferences.getString(prefKey, "");
					Iterable fromJson = (ArrayList) new Gson().fromJson(json, new MapListTypeTokenB().getType());
					ArrayList arrayList = null;
					if (fromJson != null) {
						ArrayList temp = new ArrayList();
						arrayList = temp;
						for (Map it : (Iterable<Map>) fromJson) {
							Object v = GsonConverter.fromMap(it, UsbData.class);
							// Entries that fail to convert are skipped instead of failing the
							// whole list.
							if (v != null) {
								temp.add(v);
							}
						}
					}

					adapter.g(o.l.d_2.l(arrayList == null ? o.l.f.e_3 : arrayList), true);

				} else if (downloadFailure instanceof DownloadFailure.Fetched) {
					LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.usb_loading_layout);
					linearLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		viewModel.messages.observe(this, new Observer() {
			@Override
			public void onChanged(Object value) {
				// Only a message that is this fragment resumes playback; every other message
				// pauses it.
				if (value instanceof UsbDetailsFragment) {
					d.c.a.a.b.f player = youTubePlayer;
					if (player != null) {
						player.P();
					}
				} else {
					d.c.a.a.b.f player2 = youTubePlayer;
					if (player2 != null) {
						player2.pause();
					}
				}
			}
		});
	}

	/**
	 * Null or empty keys load nothing; otherwise the video is cued once the player is ready.
	 */
	public final void loadVideo(final String key) {
		boolean z = false;
		if (key == null || key.length() == 0) {
			z = true;
		}
		if (!z) {
			YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findCachedView(R.id.youTubePlayerView);

			d.c.a.a.b.h.a listener = new d.c.a.a.b.h.a() {
				@Override
				public void m(d.c.a.a.b.f youTubePlayer) {
					UsbDetailsFragment.this.youTubePlayer = youTubePlayer;
					d.c.a.a.b.f player = UsbDetailsFragment.this.youTubePlayer;
					if (player != null) {
						Lifecycle lifecycle = UsbDetailsFragment.this.getLifecycle();
						d.c.a.b.a(player, lifecycle, key, 0.0f);
					}
					d.c.a.a.b.f player3 = UsbDetailsFragment.this.youTubePlayer;
					if (player3 != null) {
						player3.P();
					}
				}

				@Override
				public void i(d.c.a.a.b.f youTubePlayer, String videoId) {
					// Records the video id and position in static fields so the full-screen player
					// can continue from the same point.
					FullScreenPlayerActivity.videoId = key;
				}

				@Override
				public void b(d.c.a.a.b.f youTubePlayer, float second) {
					FullScreenPlayerActivity.startSeconds = second;
				}
			};
			youTubePlayerView.e_3.getYouTubePlayer$core_release().e(listener);
		}
	}

	@Override
	public void d(Object data, p_2 reason) {
		// Observer updates for the attached download are not used.
	}

	@Override
	public void onPause() {
		super.onPause();
		d.c.a.a.b.f player = youTubePlayer;
		if (player != null) {
			player.pause();
		}
		// Detaches the download listener while paused; retryDownload attaches it again.
		getService().c(fetchListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		d.c.a.a.b.f player = youTubePlayer;
		if (player != null) {
			// Resumes from the position last reported, including one updated by the full-screen
			// player.
			player.a(FullScreenPlayerActivity.startSeconds);
		}
	}

	@Override
	public void onDestroy() {
		// The download service is closed before the player view is released.
		getService().close();
		YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findCachedView(R.id.youTubePlayerView);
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

	public static final UsbDeviceAdapter getAdapter(UsbDetailsFragment fragment) {
		return fragment.adapterLazy.getValue();
	}

	/**
	 * Caches views by id; returns null when there is no view yet, and the cache is cleared when
	 * the view is destroyed so stale views are not reused.
	 */
	public View findCachedView(int i2) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(i2);
		if (view == null) {
			View view2 = getView();
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i2);
			this.viewCache.put(i2, view);
		}
		return view;
	}

	public final j_2 fetchListener = new j_2() {
		@Override
		public void a(Download download, List<? extends DownloadBlock> downloadBlocks, int blockCount) {
			int w = download.w();
			Request retryRequest = getRequest();
			// Only events for this fragment's request are handled; other downloads on the shared
			// service are ignored.
			if (retryRequest != null && w == retryRequest.o_3) {
				viewModel.downloadFailures.h(new DownloadFailure.Fetched(download));
			}
		}

		@Override
		public void c(Download download, d.a.a.c error, Throwable throwable) {
			int w = download.w();
			Request retryRequest = getRequest();
			if (retryRequest != null && w == retryRequest.o_3) {
				viewModel.downloadFailures.h(new DownloadFailure.Errored(download, error));
			}
		}

		@Override
		public void v(Download download) {
			int w = download.w();
			Request retryRequest = getRequest();
			if (retryRequest != null && w == retryRequest.o_3) {
				String extract = AppUtils.extract(download.j());
				UsbDeviceResponse fromJson = (UsbDeviceResponse) new Gson().fromJson(extract, new ResponseTypeToken().getType());
				// The serialized result is discarded.
				GsonConverter.gson.toJson(fromJson);
				Media media = fromJson == null ? null : fromJson.getMedia();

				// Media is stored before the Stored event is posted, so later reads of the stored
				// media see this response; a null media is stored as JSON null.
				getContextHelper().saveValue("MEDIA_KEY", new Gson().toJson(media));
				viewModel.downloadFailures.h(new DownloadFailure.Stored(fromJson));
			}
		}

		@Override
		public void b(Download download, long eta, long speed) {
		}

		@Override
		public void d(Download download, DownloadBlock downloadBlock, int blockCount) {
		}

		@Override
		public void g(Download download) {
		}

		@Override
		public void j(Download download) {
		}

		@Override
		public void k(Download download) {
		}

		@Override
		public void m(Download download) {
		}

		@Override
		public void o(Download download) {
		}

		@Override
		public void s(Download download) {
		}

		@Override
		public void w(Download download, boolean flag) {
		}
	};

	public final Lazy<Request> requestLazy = AppUtils.lazy(new RequestFactory(this));

	public final MainViewModel viewModel;

	public InterstitialAd interstitialAd;

	public boolean adLoading;

	public d.c.a.a.b.f youTubePlayer;

	public HashMap viewCache;

	public final Lazy<UsbDeviceAdapter> adapterLazy = AppUtils.lazy(new AdapterFactory(this));

	/**
	 * Attaches the listener and enqueues the request; with no request (no context) the id is -2
	 * and a null request is passed.
	 */
	public static final void retryDownload(UsbDetailsFragment fragment) {
		fragment.getService().j(fragment.fetchListener);
		d.a.a.d_2 service = fragment.getService();

		int downloadId = -2;
		Request retryRequest = fragment.getRequest();
		if (retryRequest != null) {
			downloadId = retryRequest.o_3;
		}

		d.a.a.d_2 attachListeners = service.i(downloadId, fragment);
		Request retryRequest2 = fragment.getRequest();
		attachListeners.k(retryRequest2, RequestConsumer.INSTANCE, ErrorConsumer.INSTANCE);
	}


	public UsbDetailsFragment(MainViewModel mainViewModel) {
		this.viewModel = mainViewModel;
	}

	public final Request getRequest() {
		return requestLazy.getValue();
	}

	public final void openDetails(UsbData usbData) {
		Intent intent = new Intent(requireActivity(), UsbDetailsActivity.class);
		intent.putExtra("USB_DATA", new Gson().toJson(usbData));
		startActivity(intent);
	}

	/**
	 * Builds the list adapter with the ad-or-details click action.
	 */
	static final class AdapterFactory extends Lambda implements Function0<UsbDeviceAdapter> {
		final UsbDetailsFragment fragment;

		AdapterFactory(UsbDetailsFragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public UsbDeviceAdapter invoke() {
			InterstitialShowAction InterstitialShowAction = new InterstitialShowAction(this);
			return new UsbDeviceAdapter(InterstitialShowAction);
		}
	}

	/**
	 * Builds a request per URL into the app's external downloads folder, then uses only the second
	 * one.
	 */
	static final class RequestFactory extends Lambda implements Function0<Request> {
		final UsbDetailsFragment fragment;

		RequestFactory(UsbDetailsFragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public Request invoke() {
			Context context = fragment.getContext();
			Request request = null;
			if (context != null) {
				ArrayList arrayList = new ArrayList();
				for (String url : DeviceUrls.urls) {
					String lastPathSegment = Uri.parse(url).getLastPathSegment();
					// Target path is <external downloads>/fetch/usbotgchecker/<last URL segment>.
					String downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/fetch";
					d.a.a.p_2 request2 = new Request(url, downloadsDir + "/usbotgchecker/" + lastPathSegment);
					request2.b(m_2.ALL);
					request2.a(0);
					arrayList.add(request2);
				}
				// Needs at least two URLs; fewer throws IndexOutOfBoundsException.
				request = (Request) arrayList.get(1);
			}
			return request;
		}
	}

}
