/*
 * Shows a tip panel inflated from ViewToastBinding and hides it when its main-thread handler
 * receives message 1000. At construction it observes the lifecycle of the fragment whose view
 * holds it, or else of the host context. When that owner is destroyed, or the view leaves the
 * window, all queued messages are dropped.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.valrevan.gps.databinding.ViewToastBinding
import java.lang.ref.WeakReference

/**
 * @description:顶部提示view
 */
class ToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    val viewBinding: ViewToastBinding =
        ViewToastBinding.inflate(LayoutInflater.from(context), this, true)

    private val weakHandler: WeakHandler by lazy { WeakHandler(this) }

    class WeakHandler(view: ToastView) : Handler(Looper.getMainLooper()) {
        /**
         * Only a weak reference is held, so a queued message does not keep the view alive; if the
         * view was collected, the message does nothing.
         */
        private val viewRef: WeakReference<ToastView> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            val view = viewRef.get()
            when (msg.what) {
                1000 -> view?.hide()
                else -> {
                }
            }
        }
    }

    init {
        observeLifecycle(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // A null token removes every pending callback and message; through lazy, this access also
        // creates the handler if it was never used.
        weakHandler.removeCallbacksAndMessages(null)
    }

    fun observeLifecycle(context: Context) {
        if (context is AppCompatActivity) {
            // 监测主页面
            val fragments = context.supportFragmentManager.fragments
            // 监测fragment页面
            for (fragment in fragments) {
                // A fragment counts as the owner only if searching its root for this view's id
                // returns this exact instance; the first match returns early and skips the context
                // fallback.
                if (fragment.view?.findViewById<View>(id) == this) {
                    fragment.lifecycle.addObserver(this)
                    return
                }
            }
        }
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
    }

    fun hide() {
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    companion object

}
