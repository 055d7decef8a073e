// Stand-in for com.tnkfactory.framework.vo.ValueObject of the TnkAd SDK (not on Maven Central):
// a keyed value map that also holds a list of row objects. size() is the number of rows.
package com.tnkfactory.framework.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueObject {
    private final Map<String, Object> values = new HashMap<>();
    private final List<ValueObject> rows = new ArrayList<>();

    public int size() {
        return rows.size();
    }

    public ValueObject getRowAsVo(int index) {
        return rows.get(index);
    }

    public void add(ValueObject row) {
        rows.add(row);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void set(String key, int value) {
        values.put(key, value);
    }

    public void set(String key, long value) {
        values.put(key, value);
    }

    public void set(String key, boolean value) {
        values.put(key, value);
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        Object v = values.get(key);
        return v == null ? def : String.valueOf(v);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int def) {
        Object v = values.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof String) {
            try { return Integer.parseInt(((String) v).trim()); } catch (NumberFormatException e) { return def; }
        }
        return def;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long def) {
        Object v = values.get(key);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof String) {
            try { return Long.parseLong(((String) v).trim()); } catch (NumberFormatException e) { return def; }
        }
        return def;
    }
}
