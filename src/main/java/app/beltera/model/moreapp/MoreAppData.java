/*
 * Holds one app entry from a JSON list, with each field bound by @SerializedName to a snake_case
 * key such as bundle_id or img_url. The no-arg constructor fills every field with a non-null
 * default: empty strings, 0 and 0.0. JSON keys that are missing keep those values when Gson builds
 * the object through that constructor. equals, hashCode and toString cover all eight fields in
 * declaration order. Getters expose six of the fields; id and fullDetails have none.
 */
package app.beltera.model.moreapp;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MoreAppData {

    @SerializedName("bundle_id")
    private String bundleId;
    @SerializedName("downloads")
    private String downloads;
    @SerializedName("full_details")
    private String fullDetails;
    @SerializedName("id")
    private Integer id;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("rating")
    private Double rating;
    @SerializedName("short_details")
    private String shortDetails;

    public MoreAppData() {
        // Integer 0 and Double 0.0 are boxed here so that id and rating, which are typed as
        // wrapper classes, start non-null.
        Integer defaultId = 0;
        Double defaultRating = 0.0;
        this.bundleId = "";
        this.downloads = "";
        this.fullDetails = "";
        this.id = defaultId;
        this.imgUrl = "";
        this.name = "";
        this.rating = defaultRating;
        this.shortDetails = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MoreAppData)) {
                return false;
            }
            MoreAppData moreAppData = (MoreAppData) obj;
            // rating goes through Double.equals, which tells 0.0 from -0.0 and treats two NaN
            // values as equal, unlike the == operator on doubles.
            if (!Intrinsics.areEqual(bundleId, moreAppData.bundleId) || !Intrinsics.areEqual(downloads, moreAppData.downloads) || !Intrinsics.areEqual(fullDetails, moreAppData.fullDetails) || !Intrinsics.areEqual(id, moreAppData.id) || !Intrinsics.areEqual(imgUrl, moreAppData.imgUrl) || !Intrinsics.areEqual(name, moreAppData.name) || !Intrinsics.areEqual(rating, moreAppData.rating) || !Intrinsics.areEqual(shortDetails, moreAppData.shortDetails)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int shortDetailsHash = 0;
        // Uses the same 31-based fold in field order, with each null adding 0; a default instance
        // hashes to 0 because an empty string, Integer 0 and Double 0.0 all hash to 0.
        int result = ((bundleId != null ? bundleId.hashCode() : 0) * 31) + (downloads != null ? downloads.hashCode() : 0);
        result = (result * 31) + (fullDetails != null ? fullDetails.hashCode() : 0);
        result = (result * 31) + (id != null ? id.hashCode() : 0);
        result = (result * 31) + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = (result * 31) + (name != null ? name.hashCode() : 0);
        result = (result * 31) + (rating != null ? rating.hashCode() : 0);
        if (shortDetails != null) {
            shortDetailsHash = shortDetails.hashCode();
        }
        return (result * 31) + shortDetailsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MoreAppData(bundleId=");
        builder.append(bundleId);
        builder.append(", downloads=");
        builder.append(downloads);
        builder.append(", fullDetails=");
        builder.append(fullDetails);
        builder.append(", id=");
        builder.append(id);
        builder.append(", imgUrl=");
        builder.append(imgUrl);
        builder.append(", name=");
        builder.append(name);
        builder.append(", rating=");
        builder.append(rating);
        builder.append(", shortDetails=");
        builder.append(shortDetails);
        builder.append(")");
        return builder.toString();
    }

    public final String getBundleId() {
        return bundleId;
    }

    public final String getDownloads() {
        return downloads;
    }

    public final String getName() {
        return name;
    }

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getShortDetails() {
        return shortDetails;
    }

    /**
     * Returns the boxed rating, which is 0.0 on a fresh instance; unboxing it to double throws
     * NullPointerException if the field holds null.
     */
    public final Double getRating() {
        return rating;
    }
}
