// Stands for the R8-shortened name j that the decompiled code gives to BRVAH 3.0.14's DraggableModule (the
// marker that gives an adapter its drag module).
package com.chad.library.adapter.base.module;

public interface j extends DraggableModule {
}
