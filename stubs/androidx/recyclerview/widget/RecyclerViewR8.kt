// Stands for the R8-shortened member names that the decompiled code calls on recyclerview 1.2.1's
// RecyclerView.State, GridLayoutManager and its SpanSizeLookup (a minified build renamed them); each extension
// hands on to the real member.
@file:JvmName("RecyclerViewR8")

package androidx.recyclerview.widget

/** State.getItemCount */
fun RecyclerView.State.b(): Int = itemCount

/** GridLayoutManager.getSpanCount */
fun GridLayoutManager.k(): Int = spanCount

/** GridLayoutManager.getSpanSizeLookup */
fun GridLayoutManager.o(): GridLayoutManager.SpanSizeLookup = spanSizeLookup

/** SpanSizeLookup.getSpanGroupIndex */
fun GridLayoutManager.SpanSizeLookup.d(adapterPosition: Int, spanCount: Int): Int =
    getSpanGroupIndex(adapterPosition, spanCount)

/** SpanSizeLookup.getSpanIndex */
fun GridLayoutManager.SpanSizeLookup.e(position: Int, spanCount: Int): Int = getSpanIndex(position, spanCount)
