/*
 * Holds the media block of a device reply: a thumbnail, a video URL and a YouTube id, each bound
 * by @SerializedName to its JSON key. The no-arg constructor passes mask 7, which sets all three
 * fields. Only youtubeId has a getter.
 */
package app.beltera.model.usb;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Media {

    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("youtube_id")
    private String youtubeId;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Media)) {
                return false;
            }
            Media media = (Media) obj;
            if (!Intrinsics.areEqual(thumbnail, media.thumbnail) || !Intrinsics.areEqual(videoUrl, media.videoUrl) || !Intrinsics.areEqual(youtubeId, media.youtubeId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int youtubeIdHash = 0;
        String thumbnailValue = thumbnail;
        // Folds thumbnail and videoUrl as a*31+b, then multiplies by 31 before adding the
        // youtubeId hash, giving the same (a*31+b)*31+c shape the other models use; nulls add 0.
        int result = ((thumbnailValue != null ? thumbnailValue.hashCode() : 0) * 31) + (videoUrl != null ? videoUrl.hashCode() : 0);
        result = result * 31;
        String youtubeIdValue = youtubeId;
        if (youtubeIdValue != null) {
            youtubeIdHash = youtubeIdValue.hashCode();
        }
        return result + youtubeIdHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Media(thumbnail=");
        builder.append(thumbnail);
        builder.append(", videoUrl=");
        builder.append(videoUrl);
        builder.append(", youtubeId=");
        builder.append(youtubeId);
        builder.append(")");
        return builder.toString();
    }

    public final String getYoutubeId() {
        return youtubeId;
    }

    public Media() {
        this(null, null, null, 7);
    }

    // Each bit of defaultMask gives the matching field its default value; the others stay null.
    public Media(String thumbnail, String videoUrl, String youtubeId, int defaultMask) {
        this.thumbnail = (defaultMask & 1) != 0 ? "" : null;
        this.videoUrl = (defaultMask & 2) == 0 ? null : "";
        // Unlike the two string fields, bit 4 gives youtubeId a fixed non-empty value rather than
        // an empty string, so a Media built through the no-arg constructor returns that value from
        // getYoutubeId.
        this.youtubeId = (defaultMask & 4) != 0 ? "TICUAaoDTO4" : null;
    }
}
