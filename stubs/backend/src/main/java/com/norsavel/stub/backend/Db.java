// Stand-in for the app's backend server: its data, collections of JSON objects kept in memory, seeded from resources/seed.
package com.norsavel.stub.backend;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Named collections of JSON objects; ids are assigned on add. */
final class Db {
    /**
     * All data lives only in memory, unlike the app's real server, so whatever the app posted is
     * gone when the process stops and each start begins again from the seed files.
     */
    private final Map<String, List<JsonObject>> c = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    final JsonObject config;
    final JsonArray regions;
    final Map<Integer, String> regionNames = new HashMap<>();

    Db(String base) {
        JsonObject seed = (JsonObject) absolutize(load("/seed/seed.json"), base);
        config = seed.remove("config").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray()) for (JsonElement x : e.getValue().getAsJsonArray()) add(e.getKey(), x.getAsJsonObject());
        regions = load("/seed/regions.json").getAsJsonObject().getAsJsonArray("regions");
        names(regions);
    }

    private static JsonElement load(String res) {
        try (InputStreamReader in = new InputStreamReader(Db.class.getResourceAsStream(res), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        } catch (Exception e) {
            throw new IllegalStateException("seed " + res, e);
        }
    }

    /** Seed paths "/files/.." and "/h5/.." become URLs on this server. */
    private static JsonElement absolutize(JsonElement e, String base) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> x.setValue(absolutize(x.getValue(), base)));
        else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolutize(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/files/") || s.startsWith("/h5/")) return new JsonPrimitive(base + s);
        }
        return e;
    }

    private void names(JsonArray a) {
        if (a == null) return;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            regionNames.put(o.get("id").getAsInt(), o.get("name").getAsString());
            if (o.has("child") && o.get("child").isJsonArray()) names(o.getAsJsonArray("child"));
        }
    }

    String region(int id) {
        return regionNames.getOrDefault(id, "");
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    List<JsonObject> all(String name) {
        return c.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject add(String name, JsonObject o) {
        int id = o.has("id") ? o.get("id").getAsInt() : seq.getOrDefault(name, 0) + 1;
        seq.merge(name, id, Math::max);
        o.addProperty("id", id);
        if (!o.has("create_time")) o.addProperty("create_time", now());
        all(name).add(o);
        return o;
    }

    JsonObject get(String name, int id) {
        for (JsonObject o : all(name)) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    boolean del(String name, int id) {
        return all(name).removeIf(o -> o.get("id").getAsInt() == id);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject first(String name, Predicate<JsonObject> p) {
        for (JsonObject o : all(name)) if (p.test(o)) return o;
        return null;
    }

    static int i(JsonObject o, String k) {
        if (o == null) return 0;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean eq(JsonObject o, String k, int v) {
        return i(o, k) == v;
    }
}
