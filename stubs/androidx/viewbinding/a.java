// Stands for the R8-shortened name a that the decompiled binding classes give to androidx.viewbinding.ViewBinding.
package androidx.viewbinding;

public interface a extends ViewBinding {
}
