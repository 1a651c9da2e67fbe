// Stands for the R8-shortened name k that the decompiled code gives to Glide 4.16.0's CircleCrop transformation.
package com.bumptech.glide.load.resource.bitmap;

public final class k extends CircleCrop {
}
