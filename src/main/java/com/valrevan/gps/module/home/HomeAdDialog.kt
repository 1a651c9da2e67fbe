package com.valrevan.gps.module.home

// Stand-in for the ad popup of the detail pages: ads are not rebuilt. It shows the popup's image
// and closes when tapped; it opens nothing.

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Picasso
import com.valrevan.gps.bean.AdData

class HomeAdDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            adjustViewBounds = true
            contentDescription = "ad"
            arguments?.getString("parameter_key0")?.let { Picasso.with(context).load(it).into(this) }
            setOnClickListener { dismissAllowingStateLoss() }
        }

    companion object {
        fun create(ad: AdData.Ad): HomeAdDialog = HomeAdDialog().apply {
            arguments = Bundle().apply { putString("parameter_key0", ad.image) }
        }

        fun newInstance(ad: AdData.Ad): HomeAdDialog = create(ad)
    }
}

/** The same ad popup under the name the vehicle detail page uses. */
typealias AdDialog = HomeAdDialog
