package com.valrevan.gps.constant;

/**
 * What the fence screens share while one of them is open: the fence switches and the current
 * selecting, editing and sharing state.
 */
public class AppState {
    public static boolean fenceOpen;
    public static boolean fenceSwitchSupported;
    public static boolean fenceSwitchOn;
    public static boolean fenceSwitchChanged;
    public static boolean fenceModifyRequested;
    public static boolean fenceMonitorEnabled;
    public static boolean fenceSelecting;
    public static boolean fenceEditing;
    public static boolean fenceSharing;
    public static boolean smartFenceEnabled;
    public static boolean carSelected;
    public static boolean carSelectionChanged;
    public static boolean safeZoneMode;
    public static boolean deviceSafeZone;
    /** 1 when the fence screens were opened from the device's own entry. */
    public static int fenceEntry;
}
