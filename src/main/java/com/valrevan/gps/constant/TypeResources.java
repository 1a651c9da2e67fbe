/*
 * Turns a numeric device type into an icon resource id and a display label. Both methods reload
 * their resource arrays on every call, then test the type against a fixed chain of constants.
 * Several types can share one entry, and any type that is not listed falls through to index 25 of
 * the array.
 */
package com.valrevan.gps.constant;

import android.content.Context;
import android.content.res.TypedArray;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.R;

public class TypeResources {

    /**
     * A code's position here is not the car_drawables index that getIconResId uses: type 10 sits
     * at position 6 here, but getIconResId returns car_drawables[8] for it.
     */
    public final static int[] iconTypes = new int[]{1, 2, 3, 4, 5, 7, 10, 21, 25, 28, 29, 30, 31, 32, 33, 40, 45, 50, 55, 60, 70, 71, 72, 73, 74, 76, 98, 99, 102};
    /**
     * getLabel matches types with its own branches and does not consult this array.
     */
    public final static int[] labelTypes = new int[]{1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 40, 45, 50, 55, 60, 70, 71, 72, 73, 74, 76, 98};

    // Maps a device type to its icon resource; unknown types get the default icon
    public static int getIconResId(int type) {
        // The typed array is copied into a plain int array on each call; an entry that is not a
        // resource reference becomes 0.
        TypedArray ta = MyApplication.Companion.getInstance().getResources().obtainTypedArray(R.array.car_drawables);
        int len = ta.length();
        int[] resIds = new int[len];
        for (int i = 0; i < len; i++) {
            resIds[i] = ta.getResourceId(i, 0);
        }
        // recycle must come after the copy loop, because a TypedArray can't be read once it has
        // been returned.
        ta.recycle();
        // Past type 7 the index is not type minus one: type 12 returns resIds[10] and type 33
        // returns resIds[26], skipping index 9 and the default index 25.
        if (type == 1) {
            return resIds[0];
        } else if (type == 2) {
            return resIds[1];
        } else if (type == 3) {
            return resIds[2];
        } else if (type == 4) {
            return resIds[3];
        } else if (type == 5) {
            return resIds[4];
        } else if (type == 6 || type == 19 || type == 27 || type == 29) {
            return resIds[22];
        } else if (type == 7) {
            return resIds[5];
        } else if (type == 8) {
            return resIds[6];
        } else if (type == 9) {
            return resIds[7];
        } else if (type == 10 || type == 11) {
            return resIds[8];
        } else if (type == 12) {
            return resIds[10];
        } else if (type == 13) {
            return resIds[11];
        } else if (type == 14) {
            return resIds[12];
        } else if (type == 15) {
            return resIds[13];
        } else if (type == 16) {
            return resIds[14];
        } else if (type == 17 || type == 18 || type == 26 || type == 28) {
            return resIds[21];
        } else if (type == 20) {
            return resIds[15];
        } else if (type == 21) {
            return resIds[16];
        } else if (type == 22) {
            return resIds[17];
        } else if (type == 23) {
            return resIds[18];
        } else if (type == 24) {
            return resIds[19];
        } else if (type == 25) {
            return resIds[20];
        } else if (type == 31) {
            return resIds[23];
        } else if (type == 32) {
            return resIds[24];
        } else if (type == 33) {
            return resIds[26];
        } else if (type == 40) {
            return resIds[27];
        } else if(type == 45) {
            return resIds[28];
        }else if(type == 50) {
            return resIds[29];
        }else if(type == 55) {
            return resIds[30];
        }else if(type == 60) {
            return resIds[31];
        } else if (type == 30) {
            return resIds[32];
        }else if (type == 70) {
            return resIds[33];
        }else if (type == 71) {
            return resIds[34];
        }else if (type == 72) {
            return resIds[35];
        }else if (type == 73) {
            return resIds[36];
        }else if (type == 74) {
            return resIds[37];
        }else if (type == 76) {
            return resIds[38];
        }else if (type == 98) {
            return resIds[39];
        }
        else if(type == 131){
            return R.drawable.ic_oil_background;
        }

        // Index 25 is the fallback. Because type 98 reads index 39, car_drawables must hold at
        // least 40 entries for every branch to work.
        return resIds[25];
    }

    // Maps a device type to its display label; unknown types get the default label
    public static String getLabel(int type) {
        // labels is loaded on every call, even when the matched branch returns a standalone string
        // resource instead.
        Context context = MyApplication.instance;
        String[] labels = context.getResources().getStringArray(R.array.car_drawables_label);
        // Types 1 to 5 use dedicated string resources rather than labels[0..4], and later branches
        // mix array entries with standalone strings.
        if (type == 1) {
            return context.getString(R.string.moto);
        } else if (type == 2) {
            return context.getString(R.string.auto);
        } else if (type == 3) {
            return context.getString(R.string.electric_car);
        } else if (type == 4) {
            return context.getString(R.string.sheep_dog);
        } else if (type == 5) {
            return context.getString(R.string.bicycle);
        } else if (type == 6 || type == 19 || type == 27 || type == 29) {
            return labels[22];
        } else if (type == 7) {
            return labels[5];
        } else if (type == 8) {
            return labels[6];
        } else if (type == 9) {
            return labels[7];
        } else if (type == 10 || type == 11) {
            return labels[8];
        } else if (type == 12) {
            return labels[10];
        } else if (type == 13) {
            return labels[11];
        } else if (type == 14) {
            return labels[12];
        } else if (type == 15) {
            return labels[13];
        } else if (type == 16) {
            return labels[14];
        } else if (type == 17 || type == 18 || type == 26 || type == 28) {
            return labels[21];
        } else if (type == 20) {
            return labels[15];
        } else if (type == 21) {
            return labels[16];
        } else if (type == 22) {
            return labels[17];
        } else if (type == 23) {
            return labels[18];
        } else if (type == 24) {
            return labels[19];
        } else if (type == 25) {
            return labels[20];
        } else if (type == 31) {
            return StringUtils.getString(R.string.guard_patrol);
        } else if (type == 32) {
            return StringUtils.getString(R.string.guard_duty);
        } else if (type == 33) {
            return labels[26];
        }else if (type == 40) {
            return labels[27];
        }else if (type == 45) {
            return labels[28];
        }else if (type == 50) {
            return labels[29];
        }else if (type == 55) {
            return labels[30];
        }else if (type == 60) {
            return labels[31];
        } else if (type == 30) {
            return labels[32];
        }else if (type == 70) {
            return labels[33];
        }else if (type == 71) {
            return labels[34];
        }else if (type == 72) {
            return labels[35];
        }else if (type == 73) {
            return context.getString(R.string.car_drawables_label37);
        }else if (type == 74) {
            return context.getString(R.string.car_drawables_label38);
        }else if (type == 76) {
            return context.getString(R.string.car_drawables_label40);
        }else if (type == 99) {
            return labels[37];
        }else if (type == 102) {
            return labels[38];
        }else if(type == 100 || 106 ==type ) {
            return StringUtils.getString(R.string.air_bubble);
        }else if(101== type || 105 == type) {
            return StringUtils.getString(R.string.jet_fan);
        }else if( 103 == type) {
            return StringUtils.getString(R.string.dust);
        }else if( 104 == type) {
            return StringUtils.getString(R.string.rinse);
        }else if( 98 == type) {
            return StringUtils.getString(R.string.camera);
        }else if( 131 == type) {
            return StringUtils.getString(R.string.oil_sensor);
        }
        // Unlisted types fall back to labels[25]. Because type 102 reads index 38,
        // car_drawables_label must hold at least 39 entries.
        return labels[25];
    }
}
