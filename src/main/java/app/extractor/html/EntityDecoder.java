/*
 * Converts DecoderConfig's codepoint map into a char lookup once, at construction.
 */
package app.extractor.html;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the character of a named HTML entity, such as "amp" for '&'.
 */
public final class EntityDecoder {
    public final Map<String, Character> lookup = new HashMap<>();

    public EntityDecoder(Map<String, Integer> entities) {
        for (Map.Entry<String, Integer> entity : entities.entrySet()) {
            // The char cast keeps only the low 16 bits: 38 stays 38, while 0x10041 becomes 0x41.
            lookup.put(entity.getKey(), (char) entity.getValue().intValue());
        }
    }
}
