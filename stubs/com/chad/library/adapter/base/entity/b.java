// Stands for the R8-shortened name b that the decompiled code gives to BRVAH 3.0.14's MultiItemEntity (the row
// type of a multi-type list); implementors give getItemType().
package com.chad.library.adapter.base.entity;

public interface b extends MultiItemEntity {
}
