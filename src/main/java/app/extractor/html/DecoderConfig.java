/*
 * Reads the entity table once, at construction, into an unmodifiable map that EntityDecoder's
 * constructor turns into its lookup. A read failure surfaces as UncheckedIOException from the
 * constructor.
 */
package app.extractor.html;

import android.content.res.Resources;

import com.telrania.videodownloader.forfacebook.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The named HTML entities, read once from the raw resource html_entities (lines of name=codepoint).
 */
public final class DecoderConfig {
    public final Map<String, Integer> entities;

    public DecoderConfig(Resources resources) {
        Map<String, Integer> map = new HashMap<>();
        // Try-with-resources closes the reader and the raw resource stream even when parsing
        // throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(R.raw.html_entities), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int eq = line.indexOf('=');
                // Lines without '=', or starting with it, are skipped. The value is trimmed, so
                // "x=12 " stores x as 12. A non-numeric value throws NumberFormatException out of
                // the constructor, and a repeated name keeps its last value.
                if (eq > 0) map.put(line.substring(0, eq), Integer.parseInt(line.substring(eq + 1).trim()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        entities = Collections.unmodifiableMap(map);
    }
}
