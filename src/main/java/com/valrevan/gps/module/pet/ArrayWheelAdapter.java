/*
 * Adapts a fixed array to BaseWheelAdapter so that a WheelView can show it. Items that are already
 * CharSequence pass through unchanged; any other item becomes its String.valueOf text.
 */
package com.valrevan.gps.module.pet;

import android.content.Context;

/**
 * The items of an array, each shown by its toString().
 */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItem(int index) {
        // An index outside the array returns null instead of throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            // A null element becomes the text "null" through String.valueOf.
            return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
