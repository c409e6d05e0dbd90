/*
 * Wraps a JSON reply that carries a code, a status string, a Dev block and a list of MoreAppData
 * entries. The no-arg constructor sets each field to a non-null default, so keys absent from the
 * JSON leave usable values. Only the list is exposed through a getter.
 */
package app.beltera.model.moreapp;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class MoreAppResponse {
    @SerializedName("code")
    private Integer code;
    @SerializedName("data")
    private List<MoreAppData> data;
    @SerializedName("dev")
    private Dev dev;
    @SerializedName("status")
    private String status;

    public MoreAppResponse() {
        Integer defaultCode = 0;
        // Kotlin's shared, read-only EmptyList is the default data; adding to it throws
        // UnsupportedOperationException, and under List.equals it equals any other empty list.
        EmptyList emptyList = EmptyList.INSTANCE;
        Dev defaultDev = new Dev(null, null, null, null, 15);
        code = defaultCode;
        data = emptyList;
        dev = defaultDev;
        status = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MoreAppResponse)) {
                return false;
            }
            MoreAppResponse moreAppResponse = (MoreAppResponse) obj;
            if (!Intrinsics.areEqual(code, moreAppResponse.code) || !Intrinsics.areEqual(data, moreAppResponse.data) || !Intrinsics.areEqual(dev, moreAppResponse.dev) || !Intrinsics.areEqual(status, moreAppResponse.status)) {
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
        List<MoreAppData> list = data;
        int dataHash = list != null ? list.hashCode() : 0;
        Dev devValue = dev;
        int devHash = devValue != null ? devValue.hashCode() : 0;
        int statusHash = 0;
        // For the defaults this gives ((0*31+1)*31+0)*31+0 = 961, since an empty List hashes to 1
        // and both the all-empty Dev and the empty status hash to 0.
        result = ((result + dataHash) * 31) + devHash;
        if (status != null) {
            statusHash = status.hashCode();
        }
        return (result * 31) + statusHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MoreAppResponse(code=");
        builder.append(code);
        builder.append(", data=");
        builder.append(data);
        builder.append(", dev=");
        builder.append(dev);
        builder.append(", status=");
        builder.append(status);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Returns the list reference itself, either the parsed entries or the read-only empty default,
     * which callers must not add to.
     */
    public final List<MoreAppData> getData() {
        return data;
    }
}
