// Stand-in for the Baidu Map SDK's Stroke (com.baidu.mapapi.map, not served here): an outline width and colour.
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
