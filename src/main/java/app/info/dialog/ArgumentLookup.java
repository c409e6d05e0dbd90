package app.info.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one string argument of the owning InfoDialogFragment: id 0 gives "title", id 1 gives
 * "url", and both default to "". owner must be an InfoDialogFragment or the cast throws.
 */
public final class ArgumentLookup extends Lambda<String> implements Function0<String> {
    public final int id;
    public final Object owner;

    @Override
    public final String invoke() {
        switch (id) {
            case 0:
                return ((InfoDialogFragment) owner).requireArguments().getString("title", "");
            case 1:
                return ((InfoDialogFragment) owner).requireArguments().getString("url", "");
            default:
                throw null;
        }
    }

    public ArgumentLookup(int id, Object owner) {
        super(0);
        this.id = id;
        this.owner = owner;
    }
}
