/*
 * Shows one image full screen from the "url" extra, and the close button finishes the activity.
 */
package com.valrevan.gps.module.pet

import android.graphics.BitmapFactory
import android.os.Bundle
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityImageDetailBinding
import com.squareup.picasso.Picasso

class ImageViewActivity : BaseActivity<ActivityImageDetailBinding>() {

    private fun init() {
        val url = intent.getStringExtra("url")
        // If the extra is missing, the image view stays empty.
        url?.let {
            // A value starting with "http" (which also covers https) is loaded through Picasso.
            // Anything else is treated as a local file path and decoded on the main thread.
            if (url.startsWith("http")) {
                Picasso.with(this).load(url).into(viewBinding.ivPhoto)
            } else {
                val bitmap = BitmapFactory.decodeFile(url)
                viewBinding.ivPhoto.setImageBitmap(bitmap)
            }
        }
    }

    private fun initView() {
        viewBinding.ivClose.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
        initView()
    }
}
