/*
 * Gson factory that returns a CategoryEnumTypeAdapter for enum types and null for all other types,
 * which lets Gson fall through to its other factories.
 */
package com.velmebex.enumconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class CategoryEnumFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Enum itself is excluded; a constant with its own body is an anonymous subclass whose
        // isEnum() is false, so its superclass, the declaring enum, is used.
        if (Enum.class.isAssignableFrom(rawType) && rawType != Enum.class) {
            if (!rawType.isEnum()) {
                rawType = rawType.getSuperclass();
            }
            return new CategoryEnumTypeAdapter(rawType);
        }
        return null;
    }
}
