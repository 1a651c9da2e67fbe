package com.cyriro.utils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out request tags that are unique within the process.
 */
public final class TagUtils {

    private static final AtomicLong COUNTER = new AtomicLong();

    private TagUtils() {
    }

    public static String newTag() {
        return "tag_" + COUNTER.incrementAndGet();
    }
}
