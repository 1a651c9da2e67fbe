package com.valrevan.gps.map.factory

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.valrevan.gps.map.MapController

/**
 * Builds the map chosen by the stored setting into a fragment's layout.
 */
object MapFactory {

    /**
     * The map view is added to the container with id containerId inside view. The fragment
     * manager is accepted for map SDKs that come as fragments; the map views used here do not.
     */
    @JvmStatic
    fun createMapController(fragmentManager: FragmentManager, view: View, containerId: Int): MapController {
        val controller = com.valrevan.gps.map.MapFactory.createMap(view.context)
        view.findViewById<ViewGroup>(containerId).addView(controller.getView(view.context))
        return controller
    }
}
