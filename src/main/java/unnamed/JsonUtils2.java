/*
 * Converts loosely typed values, such as those read from JSON, into Long, Boolean, String, Integer
 * or Double, and returns null instead of throwing when a value doesn't fit. It also builds
 * JSONExceptions for type errors, value errors and non-finite numbers. Its last methods share one
 * private SharedPreferences store named after the class: one checks that every value of a JSON
 * object is a path to an existing file, one writes string values in, and one reads them back,
 * falling back to the object's own values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;

public class JsonUtils2 {

	 /**
	  * Strings are parsed as doubles and then cast, which truncates toward zero, so "12.9" gives
	  * 12 and "1e3" gives 1000. Unparseable strings and other types give null.
	  */
	 public static Long toLong(Object obj) {
		if (obj instanceof Long) {
			return (Long)obj;
		}
		if (obj instanceof Number) {
			return ((Number)obj).longValue();
		}
		if (obj instanceof String) {
			try {
				return (long)Double.parseDouble((String)obj);
			} catch (NumberFormatException e) {
			}
		}
		return null;
	}

	 /**
	  * Only a string equal, ignoring case, to one of two decoded literals maps to TRUE or FALSE,
	  * and the first comparison wins. Anything else gives null, including numbers such as 1.
	  */
	 public static Boolean toBoolean(Object obj) {
		if (obj instanceof Boolean) {
			return (Boolean)obj;
		}
		if (obj instanceof String) {
			if (StringDecoder.decode(new byte[]{}, new byte[]{})
					.equalsIgnoreCase((String)obj)) {
				return Boolean.TRUE;
			}
			if (StringDecoder.decode(new byte[]{}, new byte[]{})
					.equalsIgnoreCase((String)obj)) {
				return Boolean.FALSE;
			}
		}
		return null;
	}

	/**
	 * Non-string objects are rendered with String.valueOf, so the Integer 5 gives "5"; only null
	 * gives null.
	 */
	public static String toStringOrNull(Object obj) {
		if (obj instanceof String) {
			return (String)obj;
		} else if (obj != null) {
			return String.valueOf(obj);
		}
		return null;
	}

	 /**
	  * Strings go through Double.parseDouble and a narrowing cast, so "7.8" gives 7. A parsed
	  * value beyond int range clamps to Integer.MAX_VALUE or MIN_VALUE, while a Long beyond it
	  * keeps only its low 32 bits.
	  */
	 public static Integer toInteger(Object obj) {
		if (obj instanceof Integer) {
			return (Integer)obj;
		}
		if (obj instanceof Number) {
			return ((Number)obj).intValue();
		}
		if (obj instanceof String) {
			try {
				return (int)Double.parseDouble((String)obj);
			} catch (NumberFormatException e) {
			}
		}
		return null;
	}

	 /**
	  * Unlike toLong and toInteger, the parsed value is not cast, so "NaN" and "Infinity" come
	  * back as those doubles; checkFinite rejects them where a finite number is required.
	  */
	 public static Double toDouble(Object obj) {
		if (obj instanceof Double) {
			return (Double)obj;
		}
		if (obj instanceof Number) {
			return ((Number)obj).doubleValue();
		}
		if (obj instanceof String) {
			try {
				return Double.valueOf((String)obj);
			} catch (NumberFormatException e) {
			}
		}
		return null;
	}

	 /**
	  * Always throws and never returns a value. A null value gets its own message; otherwise the
	  * message carries the value, its runtime class name and the expected type.
	  */
	 public static JSONException createTypeException(Object value, String type) throws JSONException {
		JSONException te;

		if (value == null) {
			te = new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		else {
			te = new JSONException(StringDecoder.decode(new byte[]{},
					new byte[]{}) + value +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
		}

		throw te;
	}

	 /**
	  * Throws for NaN and both infinities, which JSON numbers cannot hold, with the value appended
	  * to the message; any finite d is returned unchanged.
	  */
	 public static double checkFinite(double d) throws JSONException {
		if (Double.isInfinite(d) || Double.isNaN(d)){
			throw new JSONException(StringDecoder.decode(new byte[]{},
					new byte[]{}) + d);
		}
		return d;
	}

	 /**
	  * Also always throws. For a null value the message is built around the key alone; otherwise
	  * it combines value, key, the value's class name and msgType.
	  */
	 public static  JSONException createValueException(Object key, Object value, String msgType) throws JSONException {
		JSONException ve;

		if (value == null) {
			ve = new JSONException(StringDecoder.decode(new byte[]{},
					new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		else {
			ve = new JSONException(StringDecoder.decode(new byte[]{},
					new byte[]{}) + value +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
					StringDecoder.decode(new byte[]{},
							new byte[]{}) + value.getClass().getName() +
					StringDecoder.decode(new byte[]{}, new byte[]{}) + msgType);
		}

		throw ve;
	}

	/** The values a web page keeps on the device, by the names the page gives them. */
	private static SharedPreferences pageValues() {
		// Each call fetches the store from the application by this class's fully qualified name,
		// so the three methods below all read and write the same entries.
		return AppContext.getApplication().getSharedPreferences(JsonUtils2.class.getName(), Context.MODE_PRIVATE);
	}

	/** Whether each value of the object names a file that exists (a page's isFileExists). */
	public static boolean saveValue(JSONObject files) {
		// A null or empty object gives false rather than a vacuous true.
		if (files == null || files.length() == 0) {
			return false;
		}
		for (Iterator<String> it = files.keys(); it.hasNext(); ) {
			// isFile is false for directories as well as for missing paths, and the first failing
			// value ends the loop.
			if (!new File(files.optString(it.next())).isFile()) {
				return false;
			}
		}
		return true;
	}

	/** The saved values of the object's names (the object's own value where none is saved), as JSON text. */
	public static String loadValue(JSONObject names) {
		JSONObject result = new JSONObject();
		if (names == null) {
			return result.toString();
		}
		SharedPreferences prefs = pageValues();
		for (Iterator<String> it = names.keys(); it.hasNext(); ) {
			String name = it.next();
			try {
				// A saved entry takes priority over the value in names. If put throws, for example
				// on a non-finite number, only that entry is dropped and the rest are still
				// returned.
				result.put(name, prefs.contains(name) ? prefs.getString(name, null) : names.opt(name));
			} catch (JSONException ignored) {
			}
		}
		return result.toString();
	}

	/** Saves each name of the object with its value (a page's saveFileInfo). */
	public static void removeValue(JSONObject values) {
		if (values == null) {
			return;
		}
		SharedPreferences.Editor editor = pageValues().edit();
		for (Iterator<String> it = values.keys(); it.hasNext(); ) {
			String name = it.next();
			// Each value is stored as its string form, so the number 3 is saved as "3" and
			// JSONObject.NULL is saved as "null".
			editor.putString(name, String.valueOf(values.opt(name)));
		}
		// apply updates the in-memory store at once and writes to disk asynchronously, so a
		// following loadValue already sees these values.
		editor.apply();
	}
}
