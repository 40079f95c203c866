/*
 * Decodes a string into an enum constant by looking it up in a map from key to constant, and
 * returns a fixed default when the string is not a key. Mode 0 builds that map from five
 * ReplacementMode constants with a key function and uses the StoreReplacementMode serial name.
 * Mode 1 either builds it from every constant of an enum class or takes a given map, under a
 * serial name the caller chooses. Both descriptors are primitive strings, and encoding is not
 * supported.
 */
package util.enums;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NotImplementedError;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import store.ReplacementMode;

public abstract class EnumConverter implements KSerializer {

    // 0: fixed replacement-mode table, 1: table built from an arbitrary enum
    public int mode;
    /**
     * Primitive string descriptor; the mode 0 constructor gives every subclass the same serial
     * name.
     */
    public final SerialDescriptor descriptor;
    /**
     * Holds the default constant in mode 0 and the name map in mode 1.
     */
    public final Object fallback;
    /**
     * Holds the name map in mode 0 and the default constant in mode 1.
     */
    public final Serializable lookup;

    public EnumConverter(ReplacementMode fallback, Function1 key) {
        this.mode = 0;
        fallback.getClass();
        this.fallback = fallback;
        // Only these five constants are keyed; if the key function gives two of them the same key,
        // put keeps the later one.
        Iterable iterable = ArraysKt.asList(new ReplacementMode[]{ReplacementMode.FIRST, ReplacementMode.SECOND, ReplacementMode.THIRD, ReplacementMode.FOURTH, ReplacementMode.FIFTH});
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // The map capacity is never set below 16.
        if (capacity < 16) capacity = 16;
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            linkedHashMap.put(key.invoke(next), next);
        }
        this.lookup = linkedHashMap;
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("StoreReplacementMode", PrimitiveKind.STRING.INSTANCE);
    }

    /**
     * In mode 1 the fields are swapped: fallback holds the name map and lookup holds the default
     * constant. The deserialize method relies on this order.
     */
    public EnumConverter(String className, Map map, Enum fallback) {
        this.mode = 1;
        fallback.getClass();
        this.fallback = map;
        this.lookup = fallback;
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(className, PrimitiveKind.STRING.INSTANCE);
    }

    public EnumConverter(String className, Enum enumClass, Function1 key) {
        // The same constant is used both to find the enum class whose constants are indexed and as
        // the default.
        this(className, indexByKey(enumClass, key), enumClass);
    }

    /**
     * Maps key(constant) to constant for each constant of the argument's class, in declaration
     * order; a repeated key keeps the later constant.
     */
    private static Map indexByKey(Enum defaultValue, Function1 key) {
        defaultValue.getClass();
        Object[] enumConstants = defaultValue.getClass().getEnumConstants();
        enumConstants.getClass();
        int capacity = MapsKt.mapCapacity(enumConstants.length);
        if (capacity < 16) capacity = 16;
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : enumConstants) {
            linkedHashMap.put(key.invoke(obj), obj);
        }
        return linkedHashMap;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        switch (this.mode) {
            case 0:
                {
                    decoder.getClass();
                    // A string with no entry returns the fallback instead of failing, e.g. an
                    // unknown name yields FOURTH in AltStoreModeConverter.
                    String name = decoder.decodeString();
                    ReplacementMode value = (ReplacementMode) ((LinkedHashMap) this.lookup).get(name);
                    return value == null ? (ReplacementMode) this.fallback : value;
                }
            default:
                {
                    decoder.getClass();
                    String name = decoder.decodeString();
                    // This is the same lookup with the roles swapped: the map is read from
                    // fallback and the default is read from lookup.
                    Enum value = (Enum) ((Map) this.fallback).get(name);
                    return value == null ? (Enum) this.lookup : value;
                }
        }
    }

    /**
     * Serializing always throws NotImplementedError. A null value throws NullPointerException first, and
     * a value of the wrong type throws ClassCastException first.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        switch (this.mode) {
            case 0:
                {
                    ((ReplacementMode) value).getClass();
                    throw new NotImplementedError("Serialization is not implemented because it is not needed.");
                }
            default:
                {
                    ((Enum) value).getClass();
                    throw new NotImplementedError("Serialization is not implemented because it is not needed.");
                }
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
