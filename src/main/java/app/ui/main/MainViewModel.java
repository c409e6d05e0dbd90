/*
 * Holds the LiveData streams that MainActivity and its tabs share, one stream per kind of event.
 * Each event kind is an abstract class, and its nested final subclasses are the cases it posts.
 * Permission events are checks, requests and grants. The two feed streams each report a start, a
 * failure or a parsed response. screen carries navigation requests. The streams share no other
 * state, and they can be posted in any order.
 */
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
    /**
     * Permission events. Checked carries the outcome of a check, while Requested and Granted carry
     * no data.
     */
    public final MutableLiveData<PermissionState> permissionStates = new MutableLiveData<>();
    /**
     * More-apps feed events. Started and Failed keep the Fetch Download they concern, and Failed
     * also keeps the Fetch Error.
     */
    public final MutableLiveData<DownloadState> downloadEvents = new MutableLiveData<>();
    /**
     * USB devices feed events, with the same three cases as downloadEvents but a UsbDeviceResponse
     * when loaded.
     */
    public final MutableLiveData<UsbDownloadState> usbDownloadStates = new MutableLiveData<>();
    // Carries the fragment just switched to.
    public final MutableLiveData<Object> messages = new MutableLiveData<>();
    /**
     * Navigation requests; Tutorial is the only case declared here.
     */
    public final MutableLiveData<Screen> screen = new MutableLiveData<>();

    public abstract static class PermissionState {
        public static final class Checked extends PermissionState {
            /**
             * The result of the check, fixed at construction.
             */
            public final boolean granted;

            public Checked(boolean granted) {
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
        public static final class Loaded extends DownloadState {
            /**
             * The parsed more-apps feed, kept as the response object itself.
             */
            public final MoreAppResponse response;

            public Loaded(MoreAppResponse response) {
                this.response = response;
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

        public static final class Started extends DownloadState {
            public final Download download;

            public Started(Download download) {
                this.download = download;
            }
        }
    }

    // Events of the USB devices feed.
    public abstract static class UsbDownloadState {
        public static final class Loaded extends UsbDownloadState {
            /**
             * The parsed USB devices feed, kept as the response object itself.
             */
            public final UsbDeviceResponse response;

            public Loaded(UsbDeviceResponse response) {
                this.response = response;
            }
        }

        public static final class Failed extends UsbDownloadState {
            public final Download download;
            public final Error error;

            public Failed(Download download, Error error) {
                this.download = download;
                this.error = error;
            }
        }

        public static final class Started extends UsbDownloadState {
            public final Download download;

            public Started(Download download) {
                this.download = download;
            }
        }
    }

    public abstract static class Screen {
        public static final class Tutorial extends Screen {
        }
    }
}
