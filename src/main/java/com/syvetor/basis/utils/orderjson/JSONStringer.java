package com.syvetor.basis.utils.orderjson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;

/**
 * Writes JSON text token by token (the ordered-JSON writer): open and close arrays, write values, with
 * optional indenting. Member names are those the ordered-JSON classes call: {@code li1llI1ll()} opens an
 * array, {@code i1l111II()} closes it, {@code lIi11llII(value)} writes a value, {@code II1i} opens and
 * {@code l1I1} closes a scope, and the field {@code li1llI1ll} is the text written so far.
 */
public class JSONStringer {

    /** Where the writer stands: what the last opened structure is and what was last written in it. */
    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        NULL
    }

    /** The text written so far. */
    public final StringBuilder li1llI1ll = new StringBuilder();

    private final List<Scope> stack = new ArrayList<>();
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        char[] chars = new char[indentSpaces];
        java.util.Arrays.fill(chars, ' ');
        indent = new String(chars);
    }

    /** Opens an array. */
    public JSONStringer li1llI1ll() throws JSONException {
        return II1i(Scope.EMPTY_ARRAY, "[");
    }

    /** Closes the array opened last. */
    public JSONStringer i1l111II() throws JSONException {
        return l1I1(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    /** Opens a scope, writing {@code openBracket}. */
    public JSONStringer II1i(Scope empty, String openBracket) throws JSONException {
        if (stack.isEmpty() && li1llI1ll.length() > 0) {
            throw new JSONException("Nesting problem: multiple top-level roots");
        }
        beforeValue();
        stack.add(empty);
        li1llI1ll.append(openBracket);
        return this;
    }

    /** Closes the current scope, writing {@code closeBracket}. */
    public JSONStringer l1I1(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope context = peek();
        if (context != nonempty && context != empty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        if (context == nonempty) {
            newline();
        }
        li1llI1ll.append(closeBracket);
        return this;
    }

    /** Writes a value: null, a boolean, a number, a string, or a JSON array or object. */
    public JSONStringer lIi11llII(Object value) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value == null || value == JSONObject.NULL) {
            li1llI1ll.append("null");
        } else if (value instanceof Boolean) {
            li1llI1ll.append(value);
        } else if (value instanceof Number) {
            li1llI1ll.append(JSONObject.numberToString((Number) value));
        } else if (value instanceof JSONObject || value instanceof JSONArray) {
            li1llI1ll.append(value);
        } else {
            li1llI1ll.append(JSONObject.quote(value.toString()));
        }
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        li1llI1ll.append("\n");
        for (int i = 0; i < stack.size(); i++) {
            li1llI1ll.append(indent);
        }
    }

    private void beforeValue() throws JSONException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            li1llI1ll.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            li1llI1ll.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            throw new JSONException("Nesting problem");
        }
    }

    @Override
    public String toString() {
        return li1llI1ll.length() == 0 ? null : li1llI1ll.toString();
    }
}
