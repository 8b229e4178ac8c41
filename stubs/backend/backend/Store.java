// Stand-in for the app's backend: its database. Static, in-memory state that every module of
// services shares. Records are plain maps keyed by the JSON field names of the app's beans
// (u_id, u_phone, ri_id, ri_status, o_id, o_code...), so a module adds fields without changing
// this class. Reference data (cities, prices, labels, FAQ, study and test material...) are JSON
// files beside these classes, read with data(). Service calls run synchronized on Store.class.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** Customers by u_id. */
    public static final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Riders by ri_id. */
    public static final Map<String, Map<String, Object>> riders = new LinkedHashMap<>();
    /** Orders by o_code (see Orders for the fields of an order record). */
    public static final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** Phone number to the last SMS code sent to it. */
    public static final Map<String, String> smsCodes = new HashMap<>();
    /** Named lists: coupons, messages, feedback... */
    public static final Map<String, List<Map<String, Object>>> lists = new HashMap<>();
    private static int lastId;
    private static final Map<String, JsonElement> dataFiles = new HashMap<>();

    /** A new id, unique among all records. */
    public static synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** The named list, made empty on first use. */
    public static synchronized List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The JSON file backend/FILENAME from the test class path, read once; do not change it. */
    public static synchronized JsonElement data(String fileName) {
        JsonElement data = dataFiles.get(fileName);
        if (data == null) {
            InputStream in = Store.class.getResourceAsStream(fileName);
            if (in == null) {
                throw new IllegalArgumentException("no data file backend/" + fileName);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(reader);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            dataFiles.put(fileName, data);
        }
        return data;
    }

    /** Forgets every record, code and list (for tests). */
    public static synchronized void reset() {
        users.clear();
        riders.clear();
        orders.clear();
        smsCodes.clear();
        lists.clear();
        lastId = 0;
    }
}
