/*
 * Holds one USB device entry parsed from JSON, with each field bound by @SerializedName to a key
 * such as image_url or price. The no-arg constructor gives every field a non-null default: empty
 * strings, 0 and 0.0. equals, hashCode and toString cover all seven fields in declaration order.
 * Getters expose details, imageUrl, model, price and rating. price and year stay strings, so no
 * number parsing happens here.
 */
package app.beltera.model.usb;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UsbData {

    @SerializedName("details")
    private String details;
    @SerializedName("id")
    private Integer id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("model")
    private String model;
    @SerializedName("price")
    private String price;
    @SerializedName("rating")
    private Double rating;
    @SerializedName("year")
    private String year;

    public UsbData() {
        Integer defaultId = 0;
        // Boxed once so that the wrapper-typed id and rating start as 0 and 0.0 rather than null.
        Double defaultRating = 0.0;
        this.details = "";
        this.id = defaultId;
        this.imageUrl = "";
        this.model = "";
        this.price = "";
        this.rating = defaultRating;
        this.year = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UsbData)) {
                return false;
            }
            UsbData usbData = (UsbData) obj;
            // Each pair is checked null-safely; rating uses Double.equals, so 0.0 and -0.0 differ
            // while two NaN ratings match.
            if (!Intrinsics.areEqual(details, usbData.details) || !Intrinsics.areEqual(id, usbData.id) || !Intrinsics.areEqual(imageUrl, usbData.imageUrl) || !Intrinsics.areEqual(model, usbData.model) || !Intrinsics.areEqual(price, usbData.price) || !Intrinsics.areEqual(rating, usbData.rating) || !Intrinsics.areEqual(year, usbData.year)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int yearHash = 0;
        // Seven-step fold by 31 with nulls counted as 0; with only model set to "A" (hash 65) and
        // every other field empty or zero, the result is 65*31^3 = 1936415.
        int result = ((details != null ? details.hashCode() : 0) * 31) + (id != null ? id.hashCode() : 0);
        result = (result * 31) + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = (result * 31) + (model != null ? model.hashCode() : 0);
        result = (result * 31) + (price != null ? price.hashCode() : 0);
        result = (result * 31) + (rating != null ? rating.hashCode() : 0);
        if (year != null) {
            yearHash = year.hashCode();
        }
        return (result * 31) + yearHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UsbData(details=");
        builder.append(details);
        builder.append(", id=");
        builder.append(id);
        builder.append(", imageUrl=");
        builder.append(imageUrl);
        builder.append(", model=");
        builder.append(model);
        builder.append(", price=");
        builder.append(price);
        builder.append(", rating=");
        builder.append(rating);
        builder.append(", year=");
        builder.append(year);
        builder.append(")");
        return builder.toString();
    }

    public final String getDetails() {
        return details;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getModel() {
        return model;
    }

    public final String getPrice() {
        return price;
    }

    public final Double getRating() {
        return rating;
    }
}
