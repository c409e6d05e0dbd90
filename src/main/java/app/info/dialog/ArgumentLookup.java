package app.info.dialog;

import o.o.b.f;

/**
 * Reads one string argument of the owning InfoDialogFragment: id 0 gives "title", id 1 gives
 * "url", and both default to "". owner must be an InfoDialogFragment or the cast throws.
 */
public final class ArgumentLookup extends f implements o.o.a.a<String> {
    public final int id;
    public final Object owner;

    @Override
    public final String a() {
        switch (id) {
            case 0:
                return ((InfoDialogFragment) owner).p0().getString("title", "");
            case 1:
                return ((InfoDialogFragment) owner).p0().getString("url", "");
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
