// Stand-in for the Baidu Map SDK's LogoPosition (com.baidu.mapapi.map, not served here): where the map logo sits.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftTop
}
