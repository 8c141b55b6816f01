package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;

public class JsonArray {

    private final List<Object> values;

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonMap#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonMap.NULL;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *                       that value is the {@code null} reference.
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code false} if no such value exists.
     */
    public boolean optBoolean(int index) {
        return optBoolean(index, false);
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such value exists.
     */
    public boolean optBoolean(int index, boolean fallback) {
        Object object = opt(index);
        Boolean result = JsonUtils2.toBoolean(object);
        return result != null ? result : fallback;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, boolean value) throws JSONException {
        return put(index, Boolean.valueOf(value));
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *                       cannot be interpreted as a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonUtils2.toBoolean(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils2.createValueException(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code NaN} if no such value exists.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such value exists.
     */
    public double optDouble(int index, double fallback) {
        Object object = opt(index);
        Double result = JsonUtils2.toDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @param value a finite value. May not be {@link Double#isNaN() NaNs} or
     *              {@link Double#isInfinite() infinities}.
     * @return this array.
     */
    public JsonArray put(int index, double value) throws JSONException {
        return put(index, Double.valueOf(value));
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *                       cannot be interpreted as a double.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonUtils2.toDouble(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils2.createValueException(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns 0 if no such value exists.
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such value exists.
     */
    public long optLong(int index, long fallback) {
        Object object = opt(index);
        Long result = JsonUtils2.toLong(object);
        return result != null ? result : fallback;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, long value) throws JSONException {
        return put(index, Long.valueOf(value));
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *                       cannot be interpreted as a long.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonUtils2.toLong(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils2.createValueException(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns 0 if no such value exists.
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such value exists.
     */
    public int optInt(int index, int fallback) {
        Object object = opt(index);
        Integer result = JsonUtils2.toInteger(object);
        return result != null ? result : fallback;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @return this array.
     */
    public JsonArray put(int index, int value) throws JSONException {
        return put(index, Integer.valueOf(value));
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *                       cannot be interpreted as a int.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonUtils2.toInteger(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils2.createValueException(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns the empty string if no such value exists.
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such value exists.
     */
    public String optString(int index, String fallback) {
        Object object = opt(index);
        String result = JsonUtils2.toStringOrNull(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *                       cannot be interpreted as a string.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonUtils2.toStringOrNull(object);
        if (result != null) {
            return result;
        }
        throw JsonUtils2.createValueException(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists and is a {@code
     * JsonMap}. Returns {@code null} if no such value exists, if the value
     * is not a JsonMap, or if the value is null.
     */
    public JsonMap optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonMap ? (JsonMap) object : null;
    }

    /**
     * Returns the value at {@code index} if it exists and is a {@code
     * JsonArray}. Returns {@code null} if no such value exists, if the value
     * is not a JsonArray, or if the value is null.
     */
    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or is
     *                       not a {@code JsonArray}.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonUtils2.createValueException(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or is
     *                       not a {@code JsonMap}.
     */
    public JsonMap getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonMap) {
            return (JsonMap) object;
        }
        throw JsonUtils2.createValueException(index, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists, or null.
     */
    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    /**
     * Removes and returns the value at {@code index} if it exists. Returns null
     * if no such value exists.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray add(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Sets the value at {@code index} to {@code value}, null padding this array
     * to the required length if necessary. If a value already exists at {@code
     * index}, it will be replaced.
     *
     * @param value a {@link JsonMap}, {@link JsonArray}, String, Boolean,
     *              Integer, Long, Double, {@link JsonMap#NULL}, or null. Numbers
     *              must be finite.
     * @return this array.
     */
    public JsonArray put(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonUtils2.checkFinite(((Number) value).doubleValue());
        }
        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addBoolean(boolean value) {
        return add(value);
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @param value a finite value. May not be {@link Double#isNaN() NaNs} or
     *              {@link Double#isInfinite() infinities}.
     * @return this array.
     */
    public JsonArray addDouble(double value) throws JSONException {
        return add(JsonUtils2.checkFinite(value));
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addInt(int value) {
        return add(value);
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @return this array.
     */
    public JsonArray addLong(long value) {
        return add(value);
    }

    /**
     * Appends {@code value} to the end of this array.
     *
     * @param value a {@link JsonMap}, {@link JsonArray}, String, Boolean,
     *              Integer, Long, Double, {@link JsonMap#NULL}, or null. Numbers
     *              must be finite.
     */
    public void addValue(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonUtils2.checkFinite(((Number) value).doubleValue());
        }
        add(value);
    }

    /**
     * Creates a new {@code JsonArray} with values from the given collection.
     *
     * @param copyFrom a collection whose values are wrapped into this array; may be null.
     */
    @RequiresApi(api = 19)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object o : copyFrom) {
                add(JsonMap.wrap(o));
            }
        }
    }

    /**
     * Creates a new {@code JsonArray} with values from the given primitive array.
     */
    @RequiresApi(api = 19)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }

        int length = Array.getLength(array);
        values = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            add(JsonMap.wrap(Array.get(array, i)));
        }
    }

    /**
     * Returns a new object whose values are the values in this array, and whose
     * names are the values in {@code names}. Duplicate names will clobber values.
     *
     * @return an object whose values come from this array, or null if either
     * this array or {@code names} are empty.
     */
    public JsonMap toJsonObject(JsonArray names) throws JSONException {
        JsonMap result = new JsonMap();
        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonUtils2.toStringOrNull(names.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    /**
     * Returns true if this array and {@code other} have the same length and each
     * of the elements in this array are equal to the corresponding element in
     * {@code other}.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof JsonArray && ((JsonArray) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Encodes this array as a compact JSON string, or returns null if it cannot be encoded.
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this array as an indented JSON string.
     *
     * @param indentSpaces the number of spaces to indent for each level of
     *                     nesting.
     */
    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    /**
     * Encodes this object as a sequence of JSON tokens using {@code stringer}.
     * This can be used to append objects into an existing {@link JSONStringer
     * JSON document}.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.li1llI1ll();
        for (Object value : values) {
            stringer.lIi11llII(value);
        }
        stringer.i1l111II();
    }

    public JsonArray() {
        values = new ArrayList<>();
    }

    public JsonArray(JsonTextParser readFrom) throws JSONException {
        Object object = readFrom.nextValue();
        if (object instanceof JsonArray) {
            this.values = ((JsonArray) object).values;
        } else {
            throw JsonUtils2.createTypeException(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonArray(String json) throws JSONException {
        this(new JsonTextParser(json));
    }

    /**
     * Returns the encoded values joined by {@code separator}, without surrounding brackets.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.II1i(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.li1llI1ll.append(separator);
            }
            stringer.lIi11llII(values.get(i));
        }
        stringer.l1I1(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.li1llI1ll.toString();
    }
}
