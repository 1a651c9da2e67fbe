/*
 * Drives XRecyclerView inside a Robolectric activity, fed by a view model that posts three fixed
 * rows on every load. Each test builds the list, idles the main looper so the rows reach the
 * adapter, then measures and lays the list out at 1080×1920 so that view holders exist. One test
 * taps a row and checks that the listener gets the row object and its adapter position. The other
 * checks that a two-column GridLayoutManager pairs the rows while the footer at position 3 takes
 * the full width.
 */
package com.valrevan.gps.base.list

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.item.LoadMoreViewData
import com.valrevan.gps.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XRecyclerViewTest {

    /**
     * Serves three rows of a type the list adapter knows.
     */
    class RowsViewModel : PagedListViewModel() {
        /**
         * The test's assertSame relies on the adapter holding these exact instances, so the list
         * is built once per view model.
         */
        val rows = listOf(LoadMoreViewData(6), LoadMoreViewData(6), LoadMoreViewData(6))

        override fun isCacheEnabled() = false

        override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
            // Every load, first or more, posts the same three rows, so the list never grows past
            // three rows and a footer.
            postData(isLoadMore, rows)
        }
    }

    @Test
    fun itemClickReportsTheClickedRowAndItsPosition() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = XRecyclerView(activity)
        activity.setContentView(list)
        val viewModel = RowsViewModel()
        var clicked: Pair<ListItem<*>, Int>? = null
        list.init(XRecyclerView.Config()
            .setViewModel(viewModel)
            .setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
                override fun onItemClick(parent: RecyclerView, view: View, viewData: ListItem<*>, position: Int, id: Long) {
                    clicked = viewData to position
                }
            }))
        // Delivers the posted rows to the adapter before layout; without this the recycler would
        // lay out an empty list.
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = list.findViewById<RecyclerView>(R.id.load_more_rv)
        // Without an explicit measure and layout pass no view holders are attached, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Adapter position 2 is the third row, so the listener should receive rows[2] and position
        // 2.
        tap(recycler.findViewHolderForAdapterPosition(2)!!.itemView)

        assertSame(viewModel.rows[2], clicked!!.first)
        assertEquals(2, clicked!!.second)
    }

    @Test
    fun aGridListPutsRowsSideBySideAndTheFooterAcrossTheWidth() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = XRecyclerView(activity)
        activity.setContentView(list)
        list.init(XRecyclerView.Config()
            .setLayoutManager(GridLayoutManager(activity, 2))
            .setViewModel(RowsViewModel()))
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = list.findViewById<RecyclerView>(R.id.load_more_rv)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Two columns: the first two rows share a line, the third starts the next, the footer spans both.
        val views = (0..3).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(views[0].top, views[1].top)
        assertTrue(views[1].left > views[0].left)
        assertTrue(views[2].top > views[0].top)
        // Equal left edges for row 0 and position 3 show that the footer starts at the first
        // column instead of sitting in the second.
        assertEquals(views[0].left, views[3].left)
        // Together with the check above, the footer sits on its own line below the third row.
        assertTrue(views[3].top > views[2].top)
    }
}
