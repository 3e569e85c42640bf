package app.extractor;

import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

public final class JsonRequireSupplier extends p.n.b.h implements p.n.a.a<m.c.d.a> {

    public final String json;

    public JsonRequireSupplier(String json) {
        super(0);
        this.json = json;
    }

    @Override
    public Object b() {
        StringReader reader = new StringReader(this.json);
        m.c.d.b jObject;

        try {
            m.c.d.l.a jReader = new m.c.d.l.a(reader);
            jObject = m.c.a.c.a.i0(jReader);
            Objects.requireNonNull(jObject);
            // Except for an m.c.d.d result, any content after the first value makes parsing fail.
            if (!(jObject instanceof m.c.d.d) && jReader.Y() != m.c.d.l.b.END_DOCUMENT) {
                throw new m.c.d.h("Did not consume the entire document.");
            }
        } catch (m.c.d.l.d e) {
            // Parse and number errors become m.c.d.h and I/O errors become m.c.d.c, so callers see
            // only these two types.
            throw new m.c.d.h(e);
        } catch (IOException e) {
            throw new m.c.d.c(e);
        } catch (NumberFormatException e) {
            throw new m.c.d.h(e);
        }
        p.n.b.g.d(jObject, "JsonParser.parseString(json)");
        // Returns the value stored under the top-level "require" key.
        return jObject.e().i("require");
    }
}
