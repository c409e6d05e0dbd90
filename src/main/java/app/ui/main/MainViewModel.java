package app.ui.main;

import androidx.lifecycle.MutableLiveData;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;

import app.base.ScopedViewModel;
import app.beltera.model.moreapp.MoreAppResponse;
import app.beltera.model.usb.UsbDeviceResponse;

/**
 * Shared by MainActivity and its tabs: each kind of event travels on its own LiveData.
 */
public final class MainViewModel extends ScopedViewModel {
    public final MutableLiveData<PermissionState> permissionStates = new MutableLiveData<>();
    public final MutableLiveData<DownloadState> downloadEvents = new MutableLiveData<>();
    public final MutableLiveData<DownloadFailure> downloadFailures = new MutableLiveData<>();
    // Carries the fragment just switched to.
    public final MutableLiveData<Object> messages = new MutableLiveData<>();
    public final MutableLiveData<MainState> mainStates = new MutableLiveData<>();

    public abstract static class PermissionState {
        public static final class Denied extends PermissionState {
            public final boolean granted;

            public Denied(boolean granted) {
                this.granted = granted;
            }
        }

        public static final class Requested extends PermissionState {
        }

        public static final class Granted extends PermissionState {
        }
    }

    // Events of the more-apps feed.
    public abstract static class DownloadState {
        public static final class Queued extends DownloadState {
            public final MoreAppResponse download;

            public Queued(MoreAppResponse download) {
                this.download = download;
            }
        }

        public static final class Failed extends DownloadState {
            public final Download download;
            public final Error error;

            public Failed(Download download, Error error) {
                this.download = download;
                this.error = error;
            }
        }

        public static final class Completed extends DownloadState {
            public final Download download;

            public Completed(Download download) {
                this.download = download;
            }
        }
    }

    // Events of the USB devices feed.
    public abstract static class DownloadFailure {
        public static final class Stored extends DownloadFailure {
            public final UsbDeviceResponse item;

            public Stored(UsbDeviceResponse item) {
                this.item = item;
            }
        }

        public static final class Errored extends DownloadFailure {
            public final Download download;
            public final Error error;

            public Errored(Download download, Error error) {
                this.download = download;
                this.error = error;
            }
        }

        public static final class Fetched extends DownloadFailure {
            public final Download download;

            public Fetched(Download download) {
                this.download = download;
            }
        }
    }

    public abstract static class MainState {
        public static final class Idle extends MainState {
        }
    }
}
