package unnamed;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads a JSON object into a class that has a constructor taking a JSONObject.
 */
public final class JsonParser {
    public final Object fromJson(Reader reader, Params params) throws Exception {
        StringBuilder text = new StringBuilder();
        // Also closes the reader passed in.
        try (BufferedReader lines = new BufferedReader(reader)) {
            // Line breaks are dropped. JSON needs none outside strings, so the text stays valid.
            for (String line = lines.readLine(); line != null; line = lines.readLine()) {
                text.append(line);
            }
        }
        // params.type must be a Class with a public constructor taking a JSONObject.
        return ((Class<?>) params.type).getConstructor(JSONObject.class).newInstance(new JSONObject(text.toString()));
    }
}
