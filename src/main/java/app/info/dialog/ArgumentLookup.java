package app.info.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one string argument of the owning InfoDialogFragment: id 0 gives "title", id 1 gives
 * "url", and both default to "".
 */
public final class ArgumentLookup extends Lambda<String> implements Function0<String> {
    public final int id;
    public final InfoDialogFragment owner;

    @Override
    public final String invoke() {
        switch (id) {
            case 0:
                return owner.requireArguments().getString("title", "");
            case 1:
                return owner.requireArguments().getString("url", "");
            default:
                throw null;
        }
    }

    public ArgumentLookup(int id, InfoDialogFragment owner) {
        super(0);
        this.id = id;
        this.owner = owner;
    }
}
