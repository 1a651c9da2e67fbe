package com.valrevan.gps

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.os.MessageQueue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LanguageUtils
import com.valrevan.gps.base.LoadingDialog
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

// What the job tests do on the screens: show and start activities, run the main looper until an answer shows,
// find views, texts, fragments and toasts.

private val shown = ArrayList<ActivityController<*>>()

/** An activity created and shown (created sees it before it starts, as setup() goes on); it ends at the test's AppFixture.stop. */
fun <T : Activity> show(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type), created: (T) -> Unit = {}): T =
    Robolectric.buildActivity(type, intent).also { shown.add(it) }.create().also { created(it.get()) }
        .start().postCreate(null).resume().visible().topActivityResumed(true).get()

/** The controller of a shown activity, to take it through the lifecycle as the user or the system does. */
fun controller(activity: Activity): ActivityController<*> = shown.first { it.get() === activity }

/** Ends the shown activities: the utility library keeps the activities it saw, and the next test's app start would
 *  recreate them. */
fun endShown() {
    shown.forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
    shown.clear()
}

/** Runs the main looper (and the timers on it) until the condition holds; answers come from the stand-in over HTTP. */
fun waitFor(seconds: Long = 15, step: Long = 50, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Runs the main looper for a while, for what must not happen (the network answers in that time). */
fun settle(seconds: Long = 2) = runCatching { waitFor(seconds) { false } }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets the main looper run for the given time, its clock moved by that much; network answers arrive on it. */
fun idleFor(millis: Long = 300) {
    repeat((millis / 50).toInt().coerceAtLeast(1)) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Whether LanguageUtils still has a check of the applied language queued on the main looper (its last one recreates
 *  the open screens, or relaunches the app when the language didn't take). */
fun languagePending(): Boolean {
    val queue = Looper.getMainLooper().queue
    val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
    synchronized(queue) {
        var message = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(queue) as Message?
        while (message != null) {
            if (message.callback?.javaClass?.name?.startsWith(LanguageUtils::class.java.name) == true) return true
            message = next.get(message) as Message?
        }
    }
    return false
}

/**
 * Applies a language as the app's language page does, once the start's own language has been applied: two applied
 * at once undo each other's check, and each ends by relaunching the app (a SplashActivity start).
 */
fun applyLanguage(locale: Locale) {
    waitFor { !languagePending() }
    LanguageUtils.applyLanguage(locale, false)
    waitFor { !languagePending() }
}

/** The intent of the next start (from the given activity, else from the app), taken without creating it. */
fun nextStart(from: Activity? = null): Intent? =
    from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The name of the activity the next start asks for, without creating it. */
fun startedName(from: Activity? = null): String? = nextStart(from)?.component?.className

/** The activity that the next start (from the given activity, else from the app) asks for, created and shown. */
fun <T : Activity> started(from: Activity? = null): T {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitFor { from?.let { shadowOf(it).peekNextStartedActivity() } != null || app.peekNextStartedActivity() != null }
    val intent = nextStart(from)!!
    @Suppress("UNCHECKED_CAST")
    return show(Class.forName(intent.component!!.className) as Class<T>, intent)
}

/** A start of a running singleTask activity, delivered as the system does: to its onNewIntent. */
fun deliverStart(to: Activity) {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    waitFor { app.peekNextStartedActivity()?.component?.className == to.javaClass.name }
    controller(to).newIntent(app.nextStartedActivity)
}

/** The views under root, root first. */
fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Lays root out again on a phone-sized screen, so that lists show their current rows. */
fun relayout(root: View) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 4000)
}

/** The shown text view with this text under root, after laying root out again. */
fun text(root: View, text: String): TextView? {
    relayout(root)
    return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
}

/** The shown text view whose text holds this text under root, after laying root out again. */
fun textContaining(root: View, text: String): TextView? {
    relayout(root)
    return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().contains(text) }
}

/** Checks the words that the views with these ids under root show (a text view's text, a group's text views' texts),
 *  against the string resources paired with them: the words a screen gives its choices. */
fun assertWords(root: View, vararg words: Pair<Int, Int>) = assertEquals(words.map { root.context.getString(it.second) },
    words.map { (id, _) -> views(root.findViewById(id)).filterIsInstance<TextView>().joinToString(" ") { it.text } })

/**
 * Taps the view where it lies, as a finger does: once a frame has passed (a window just shown is drawn and attached),
 * its window laid out again on a phone-sized screen, a touch down and up at its centre, sent to the window's root,
 * which hands it to whatever view lies there; the clock then moves past the tap's timeout, as the finger lifts, so the
 * click that the view posts runs. Like a user, it first waits for the loading spinner of its screen (an answer still
 * pending) to go. A view that takes no room, isn't shown, lies outside its window or under a dialog of its screen
 * takes no tap.
 */
fun tap(view: View) {
    val looper = shadowOf(Looper.getMainLooper())
    waitFor { ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing && activity(it.context) === activity(view.context) && it.window?.decorView !== view.rootView } }
    looper.idleFor(Duration.ofMillis(20))
    relayout(view.rootView)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val root = view.rootView
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
    check(view.isShown && view.width > 0 && view.height > 0) { "$name takes no room" }
    check(x < root.width && y < root.height) { "$name lies outside its window" }
    val screen = activity(view.context)
    val top = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activity(it.context) === screen }
    check(top == null || top.window?.decorView === root) {
        "$name lies under a dialog: ${top!!.javaClass.name} ${views(top.window!!.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text }}"
    }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(time, time, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
    }
    looper.idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 20L))
}

private fun activity(context: Context): Activity? =
    generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

/** The list row that holds this view. */
fun row(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }

/** The list row under root that shows this text, once the list shows it. */
fun row(root: View, label: String): View {
    var found: View? = null
    waitFor { found = text(root, label)?.let { row(it) }; found != null }
    return found!!
}

/** Taps the list row that shows this text. */
fun tapRow(list: View, label: String) = tap(row(text(list, label) ?: error("no row $label")))

/** Taps the button with this text on the dialog shown last. */
fun tapInDialog(label: String) {
    waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    tap(text(ShadowDialog.getLatestDialog().window!!.decorView, label)!!)
}

/** Presses the confirm button of the app's message dialog on screen. */
fun confirm() {
    waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm))
}

/** The added fragments, each followed by its children's. */
fun allFragments(fragments: List<Fragment>): List<Fragment> =
    fragments.filter { it.isAdded }.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

/** The fragment of this type that the activity or one of its fragments holds. */
inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
    allFragments(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }

/** The fragment of this type once the activity or one of its fragments holds it (a commit runs on the main looper). */
inline fun <reified T : Fragment> await(activity: FragmentActivity, seconds: Long = 15): T {
    waitFor(seconds) { fragment<T>(activity) != null }
    return fragment<T>(activity)!!
}

/** The dialog fragment of this type once it shows its dialog. */
inline fun <reified T : DialogFragment> awaitDialog(activity: FragmentActivity, seconds: Long = 15): T {
    waitFor(seconds) { fragment<T>(activity)?.dialog != null }
    return fragment<T>(activity)!!
}

/** The text of the latest toast: its own, or that of the app's custom toast view. */
fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
    ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
        ?: t.view?.let { v -> views(v).filterIsInstance<TextView>().joinToString(" ") { it.text } }
}

/** Whether any toast of the test showed this text in the app's custom toast view. */
fun toasted(text: String): Boolean = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
    .any { t -> t.view?.let { views(it) }.orEmpty().any { it is TextView && it.text.toString() == text } }
