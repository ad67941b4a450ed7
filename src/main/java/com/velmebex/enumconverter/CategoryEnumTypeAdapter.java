/*
 * Gson adapter that converts between enum constants and integers through two lookup maps, one for
 * each direction.
 */
package com.velmebex.enumconverter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.util.HashMap;

import lc.a_2;
import lc.b_2;

public class CategoryEnumTypeAdapter<T extends Enum<T>> extends TypeAdapter {
    public final HashMap<Integer, T> valueToEnumMap = new HashMap();
    public final HashMap<T, Integer> enumToValueMap = new HashMap();

    public CategoryEnumTypeAdapter(Class<T> cls) {
        T[] enumConstants = cls.getEnumConstants();
        if (enumConstants.length > 0) {
            enumConstants[0].getClass();
            throw new ClassCastException();
        }
    }

    @Override
    public final T b(a_2 reader) {
        // A null token is consumed by S() and read as null instead of being parsed.
        if (reader.W() == JsonToken.NULL) {
            reader.S();
            return null;
        }
        // The text from U() goes through Integer.parseInt, so non-numeric text throws
        // NumberFormatException, and a number with no key, such as "7" with no entry 7, yields
        // null.
        return (T) this.valueToEnumMap.get(Integer.valueOf(Integer.parseInt(reader.U())));
    }

    @Override
    public final void c(b_2 jsonWriter, Object value) {
        T constant = (T) value;
        // A null constant, or one that has no entry in enumToValueMap, reaches I() as null.
        jsonWriter.I(constant == null ? null : this.enumToValueMap.get(constant));
    }
}
