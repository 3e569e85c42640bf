package unnamed;

// Reads attachment arrays out of a story JSON object on demand.
public final class AttachmentsProvider extends p.n.b.h implements p.n.a.a<m.c.d.a> {
    public final int kind;
    public final Object node;


    public AttachmentsProvider(int i, Object obj) {
        super(0);
        this.kind = i;
        this.node = obj;
    }

    @Override
    public final m.c.d.a b() {
        // Kinds 0, 1 and 3 return null when the node or the intermediate object is null.
        if (this.kind != 0) {
            m.c.d.e child;
            if (this.kind == 1) {
                m.c.d.e json = (m.c.d.e) this.node;
                if (json != null && (child = json.j("all_subattachments")) != null) {
                    return child.i("nodes");
                }
                return null;
            }
            if (this.kind == 2) {
                // Kinds 2, 4 and 5 have no null checks, so a null node or a null from j() throws
                // NullPointerException.
                return ((m.c.d.e) this.node).j("creation_story").i("attachments");
            }
            if (this.kind == 3) {
                m.c.d.e json = (m.c.d.e) this.node;
                if (json != null && (child = json.j("attachment_story")) != null) {
                    return child.i("attachments");
                }
                return null;
            }
            if (this.kind == 4) {
                return ((m.c.d.e) this.node).j("story").i("attachments");
            }
            if (this.kind == 5) {
                // This path reads mediaset, then currMedia, then its edges array.
                return ((m.c.d.e) this.node).j("mediaset").j("currMedia").i("edges");
            }
            throw null;
        }
        m.c.d.e json = (m.c.d.e) this.node;
        if (json != null) {
            return json.i("attachments");
        }
        return null;

    }
}
