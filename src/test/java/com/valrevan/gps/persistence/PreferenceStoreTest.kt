/*
 * Checks that values written through PreferenceStore's different entry points read back after a
 * second init on the same Application.
 */
package com.valrevan.gps.persistence

import android.app.Application
import com.google.gson.Gson
import com.valrevan.gps.bean.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreTest {

    @Test
    fun valuesAreReadBackAfterARestartOfTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // The first init prepares the store; the writes use four entry points.
        PreferenceStore.init(app)
        PreferenceStore.putString("account_token", "t1")
        PreferenceStore.AppPreferences.putBoolean("user_agree", true)
        PreferenceStore.put("preference_map_layer", 2)
        PreferenceStore.putParcelable("account_user", Gson().fromJson("""{"userId":"u1"}""", User::class.java))

        // A second init stands for a restart, so the reads after it must come from what was
        // stored.
        PreferenceStore.init(app)

        assertEquals("t1", PreferenceStore.getString("account_token"))
        // Keys written through AppPreferences and through put read back through the other entry
        // point, so both share the same storage for these keys.
        assertTrue(PreferenceStore["user_agree", false])
        assertEquals(2, PreferenceStore.AppPreferences.getInt("preference_map_layer", 1))
        // The parcelable is read back from the store that getMmkv returns for its key.
        assertEquals("u1", PreferenceStore.getMmkv("account_user").decodeParcelable("account_user", User::class.java)?.userId)
    }
}
