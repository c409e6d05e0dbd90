/*
 * Wraps a JSON reply about USB devices: a code, a status, a list of UsbData entries and one Media
 * block. The no-arg constructor gives each field a non-null default, using the shared EmptyList
 * and a Media built with mask 7. A fresh instance therefore returns non-null values from both
 * getData and getMedia.
 */
package app.beltera.model.usb;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class UsbDeviceResponse {

    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private List<UsbData> data;
    @SerializedName("media")
    private Media media;
    @SerializedName("status")
    private String status;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UsbDeviceResponse)) {
                return false;
            }
            UsbDeviceResponse usbDeviceResponse = (UsbDeviceResponse) obj;
            // Compares the four fields null-safely; data uses List.equals, so an empty parsed list
            // equals the EmptyList default.
            if (!Intrinsics.areEqual(code, usbDeviceResponse.code) || !Intrinsics.areEqual(data, usbDeviceResponse.data) || !Intrinsics.areEqual(media, usbDeviceResponse.media) || !Intrinsics.areEqual(status, usbDeviceResponse.status)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer codeValue = code;
        int codeHash = codeValue != null ? codeValue.hashCode() : 0;
        int result = codeHash * 31;
        List<UsbData> list = data;
        int dataHash = list != null ? list.hashCode() : 0;
        Media mediaValue = media;
        int mediaHash = mediaValue != null ? mediaValue.hashCode() : 0;
        int statusHash = 0;
        // Builds ((code*31+data)*31+media)*31+status; for a fresh instance the first terms give
        // (0*31+1)*31 = 31, because an empty List hashes to 1, before the Media hash is added.
        result = ((result + dataHash) * 31) + mediaHash;
        String statusValue = status;
        if (statusValue != null) {
            statusHash = statusValue.hashCode();
        }
        return (result * 31) + statusHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UsbDeviceResponse(code=");
        builder.append(code);
        builder.append(", data=");
        builder.append(data);
        builder.append(", media=");
        builder.append(media);
        builder.append(", status=");
        builder.append(status);
        builder.append(")");
        return builder.toString();
    }

    public final List<UsbData> getData() {
        return data;
    }

    public final Media getMedia() {
        return media;
    }

    public UsbDeviceResponse() {
        Integer defaultCode = 0;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Mask 7 sets all three Media fields, including the fixed youtubeId.
        Media defaultMedia = new Media(null, null, null, 7);
        code = defaultCode;
        data = emptyList;
        media = defaultMedia;
        status = "";
    }
}
