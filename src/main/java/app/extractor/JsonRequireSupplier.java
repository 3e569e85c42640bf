/*
 * Deferred parse step that reads one JSON document from the stored string and returns its
 * top-level "require" array. Being a Function0 of JsonArray, it fits invokeOrEmpty, which turns a
 * thrown exception or a null result into an empty array.
 */
package app.extractor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

public final class JsonRequireSupplier extends kotlin.jvm.internal.Lambda<JsonArray> implements kotlin.jvm.functions.Function0<JsonArray> {

    public final String json;

    public JsonRequireSupplier(String json) {
        // Arity 0: the block takes no arguments and reads only the stored json.
        super(0);
        this.json = json;
    }

    @Override
    public JsonArray invoke() {
        StringReader reader = new StringReader(this.json);
        JsonElement jObject;

        try {
            JsonReader jReader = new JsonReader(reader);
            // An empty string parses to JsonNull, which passes the trailing-content check but then
            // fails at getAsJsonObject with IllegalStateException.
            jObject = Streams.parse(jReader);
            Objects.requireNonNull(jObject);
            // Except for a JsonNull result, any content after the first value makes parsing fail.
            if (!(jObject instanceof JsonNull) && jReader.peek() != JsonToken.END_DOCUMENT) {
                // For example, {"require":[]} on its own parses, while the same text followed by
                // more content ends in JsonSyntaxException.
                throw new JsonSyntaxException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException e) {
            // Parse and number errors become JsonSyntaxException and I/O errors become
            // JsonIOException, so callers see only these two types.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            // I/O errors from the reader are wrapped as JsonIOException.
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jObject, "JsonParser.parseString(json)");
        // A top-level object without a "require" key returns null; a "require" value that is not
        // an array throws ClassCastException.
        return jObject.getAsJsonObject().getAsJsonArray("require");
    }
}
