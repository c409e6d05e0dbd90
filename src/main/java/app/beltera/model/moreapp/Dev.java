/*
 * Holds the developer block of a JSON reply, with each field bound by @SerializedName to the JSON
 * key of the same name. The no-arg constructor passes mask 15, so all four fields start as empty
 * strings. equals, hashCode and toString compare, hash and print the four fields in one fixed
 * order.
 */
package app.beltera.model.moreapp;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Dev {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("banner")
    private String banner;
    @SerializedName("id")
    private String id;
    @SerializedName("slogan")
    private String slogan;

    public Dev() {
        this(null, null, null, null, 15);
    }

    // Each bit of defaultMask makes the matching field start as an empty string; the others stay null.
    public Dev(String avatar, String banner, String id, String slogan, int defaultMask) {
        this.avatar = (defaultMask & 1) != 0 ? "" : null;
        this.banner = (defaultMask & 2) != 0 ? "" : null;
        this.id = (defaultMask & 4) != 0 ? "" : null;
        this.slogan = (defaultMask & 8) != 0 ? "" : null;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the other object must be a Dev whose
        // four fields each match by null-safe equality, so two nulls match but null and an empty
        // string do not.
        if (this != obj) {
            if (!(obj instanceof Dev)) {
                return false;
            }
            Dev dev = (Dev) obj;
            if (!Intrinsics.areEqual(avatar, dev.avatar) || !Intrinsics.areEqual(banner, dev.banner) || !Intrinsics.areEqual(id, dev.id) || !Intrinsics.areEqual(slogan, dev.slogan)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int sloganHash = 0;
        // Folds the field hashes as ((a*31+b)*31+c)*31+d with int wrap-around, null counting as 0;
        // with avatar "a" (hash 97) and the rest null this gives 97*29791 = 2889727. An empty
        // string also hashes to 0, so a default instance and an all-null one share hash 0 while
        // equals still tells them apart.
        int result = ((avatar != null ? avatar.hashCode() : 0) * 31) + (banner != null ? banner.hashCode() : 0);
        result = (result * 31) + (id != null ? id.hashCode() : 0);
        if (slogan != null) {
            sloganHash = slogan.hashCode();
        }
        return (result * 31) + sloganHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Dev(avatar=");
        builder.append(avatar);
        builder.append(", banner=");
        builder.append(banner);
        builder.append(", id=");
        builder.append(id);
        builder.append(", slogan=");
        builder.append(slogan);
        builder.append(")");
        return builder.toString();
    }
}
