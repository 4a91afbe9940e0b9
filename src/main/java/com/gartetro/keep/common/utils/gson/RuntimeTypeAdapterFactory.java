/*
 * registerSubtype fills two mirror maps; when Gson asks create for the base type, it builds one
 * delegate adapter per subtype and returns an adapter that picks a delegate by the label on read
 * and by runtime class on write. Registration has to happen before Gson requests the adapter,
 * because create copies the maps into its own delegate tables. The returned adapter is nullSafe,
 * so a JSON null or a null value passes through without reaching the label logic.
 */
package com.gartetro.keep.common.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a polymorphic base type by a label field in its JSON, each label naming one
 * registered subtype (the scheme of gson-extras' factory of the same name). h() names the subtype
 * read for a label that no registerSubtype names; without it such a label fails the parse. With
 * maintainType the label field stays in the subtype's JSON.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<?> baseType;
    private final String typeFieldName;
    private final boolean maintainType;
    /**
     * labelToSubtype and subtypeToLabel are kept as exact inverses, so a lookup in either
     * direction has one answer.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();
    private Class<?> defaultSubtype;

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName, boolean maintainType) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.maintainType = maintainType;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName, boolean maintainType) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName, maintainType);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        // A repeated label or class throws before either map changes, leaving the two maps
        // consistent.
        if (labelToSubtype.containsKey(label) || subtypeToLabel.containsKey(type)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    /** The subtype read for a label that is not registered. */
    public RuntimeTypeAdapterFactory<T> h(Class<? extends T> type) {
        defaultSubtype = type;
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only the exact raw type matches; any other type gets null, and Gson then asks its other
        // factories.
        if (type.getRawType() != baseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so a subtype gets Gson's ordinary adapter
            // instead of recursing back into this one.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }
        final TypeAdapter<?> defaultDelegate =
                defaultSubtype == null ? null : gson.getDelegateAdapter(this, TypeToken.get(defaultSubtype));
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                // The whole value is parsed into a tree first, so the label can be read before the
                // subtype is known.
                JsonElement element = JsonParser.parseReader(in);
                // Without maintainType the label is removed from the tree, so the subtype's
                // adapter never sees it; getAsJsonObject throws when the value is not a JSON
                // object.
                JsonElement label = maintainType
                        ? element.getAsJsonObject().get(typeFieldName)
                        : element.getAsJsonObject().remove(typeFieldName);
                // A missing or unregistered label falls back to the h() subtype: with only "a"
                // registered, a value labelled "b" reads as the default subtype if one is set, and
                // otherwise throws below.
                TypeAdapter<?> delegate = label == null ? null : labelToDelegate.get(label.getAsString());
                if (delegate == null) {
                    delegate = defaultDelegate;
                }
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named " + label
                            + "; did you forget to register a subtype?");
                }
                @SuppressWarnings("unchecked")
                R result = (R) delegate.fromJsonTree(element);
                return result;
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                // The exact runtime class is looked up, so an instance of a subclass of a
                // registered subtype is not written under its parent's label, and the h() subtype
                // plays no part in writing.
                Class<?> srcType = value.getClass();
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                // Each subtype must serialize to a JSON object for getAsJsonObject to succeed.
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
                if (!maintainType) {
                    // The new object gets the label field first, then the subtype's own fields in
                    // their order; with maintainType nothing is added and the label must already
                    // be among the subtype's fields.
                    JsonObject clone = new JsonObject();
                    clone.add(typeFieldName, new JsonPrimitive(subtypeToLabel.get(srcType)));
                    for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                        clone.add(e.getKey(), e.getValue());
                    }
                    jsonObject = clone;
                }
                // The tree is already built, so it is written through the JsonElement adapter.
                elementAdapter.write(out, jsonObject);
            }
        }.nullSafe();
    }
}
