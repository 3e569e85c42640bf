/*
 * Pulls a JsonArray from a Gson JsonObject on each invoke() call, with the kind fixed at
 * construction choosing the path. Kind 0 reads attachments, 1 reads all_subattachments.nodes, 2
 * reads creation_story.attachments, 3 reads attachment_story.attachments, 4 reads
 * story.attachments and 5 reads mediaset.currMedia.edges. Other kinds throw NullPointerException.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

// Reads attachment arrays out of a story JSON object on demand.
public final class AttachmentsProvider extends kotlin.jvm.internal.Lambda<JsonArray> implements kotlin.jvm.functions.Function0<JsonArray> {
    public final int kind;
    public final Object node;


    public AttachmentsProvider(int kind, Object node) {
        // An arity of 0 matches Function0, since invoke() takes no arguments.
        super(0);
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final JsonArray invoke() {
        if (this.kind != 0) {
            JsonObject child;
            // Kinds 1 and 3 return null when either the node or its intermediate object is absent,
            // rather than throwing.
            if (this.kind == 1) {
                JsonObject json = (JsonObject) this.node;
                if (json != null && (child = json.getAsJsonObject("all_subattachments")) != null) {
                    return child.getAsJsonArray("nodes");
                }
                return null;
            }
            if (this.kind == 2) {
                // Kinds 2, 4 and 5 have no null checks, so a null node or a null from getAsJsonObject() throws
                // NullPointerException.
                return ((JsonObject) this.node).getAsJsonObject("creation_story").getAsJsonArray("attachments");
            }
            if (this.kind == 3) {
                JsonObject json = (JsonObject) this.node;
                if (json != null && (child = json.getAsJsonObject("attachment_story")) != null) {
                    return child.getAsJsonArray("attachments");
                }
                return null;
            }
            if (this.kind == 4) {
                return ((JsonObject) this.node).getAsJsonObject("story").getAsJsonArray("attachments");
            }
            if (this.kind == 5) {
                return ((JsonObject) this.node).getAsJsonObject("mediaset").getAsJsonObject("currMedia").getAsJsonArray("edges");
            }
            throw null;
        }
        // Kind 0 reads attachments straight off the node and returns null for a null node.
        JsonObject json = (JsonObject) this.node;
        if (json != null) {
            return json.getAsJsonArray("attachments");
        }
        return null;

    }
}
