/*
 * Caches alarm settings per car and setting type, layering local edits over server data. Before a
 * fetch, callers take a version from bumpVersion and pass it to mergeResponse, which drops the
 * response if the car's version has moved on since. A write is wrapped in beginUpdate and
 * finishUpdate; meanwhile getSetting returns the pending value. After a successful write, the
 * value is kept until a server response agrees with it.
 */
package com.valrevan.gps.persistence

import com.valrevan.gps.bean.AlarmSetting

class SettingCache {
    data class Key(
        val carId: String,
        val type: Int
    )

    data class Setting(
        val isOpen: Boolean,
        val value: String?
    )

    /**
     * hasValue records whether the caller supplied a value, so mergeResponse compares values only
     * in that case.
     */
    data class Update(
        val id: Long,
        val setting: Setting,
        val hasValue: Boolean
    )

    private val settings = LinkedHashMap<Key, Setting>()
    /**
     * Keys edited through putSetting or markDirty; mergeResponse never overwrites them, and
     * nothing here removes them.
     */
    private val localKeys = LinkedHashSet<Key>()
    private val pendingUpdates = LinkedHashMap<Key, Update>()
    /**
     * Successful writes kept until a server response matches them.
     */
    private val confirmedUpdates = LinkedHashMap<Key, Update>()
    private val versions = LinkedHashMap<String, Long>()
    private var defaultVersion: Long = 0

    /**
     * One counter shared by all cars, so every new version is larger than any earlier one.
     */
    private var sequence: Long = 0
    private var nextUpdateId: Long = 0

    fun getVersion(carId: String): Long {
        return versions[carId] ?: defaultVersion
    }

    /**
     * Example: bumpVersion returns 5; if beginUpdate runs for the same car before the reply, the
     * version becomes 6 and mergeResponse with 5 returns false.
     */
    fun bumpVersion(carId: String): Long {
        sequence++
        versions[carId] = sequence
        return sequence
    }

    fun mergeResponse(carId: String, requestVersion: Long, response: List<AlarmSetting>): Boolean {
        if (requestVersion != getVersion(carId)) return false

        for (item in response) {
            val key = Key(carId, item.type)
            if (localKeys.contains(key) || pendingUpdates.containsKey(key)) {
                continue
            }

            val confirmed = confirmedUpdates[key]
            if (confirmed != null) {
                // Example: confirmed isOpen=true with hasValue=false, and the server sends
                // isOpen=true with value "x". The values match, so the confirmation is cleared and
                // "x" is stored. Had the server sent false, the item would be skipped and the
                // local value kept.
                val sameState = item.isOpen == confirmed.setting.isOpen
                val sameValue = !confirmed.hasValue || item.value == confirmed.setting.value
                if (sameState && sameValue) {
                    confirmedUpdates.remove(key)
                } else {
                    continue
                }
            }
            settings[key] = Setting(item.isOpen, item.value)
        }
        return true
    }

    fun beginUpdate(carId: String, type: Int, isOpen: Boolean, value: String?): Long {
        val key = Key(carId, type)
        // A later finishUpdate must present this id, so a completion for a replaced write is
        // ignored.
        val updateId = ++nextUpdateId
        pendingUpdates[key] =
            Update(updateId, Setting(isOpen, value ?: settings[key]?.value), value != null)
        // Bumping the version makes a fetch started before this write stale.
        sequence++
        versions[carId] = sequence
        return updateId
    }

    fun finishUpdate(carId: String, type: Int, updateId: Long, success: Boolean): Boolean {
        val key = Key(carId, type)
        // Returns false when nothing is pending or a newer beginUpdate replaced this one.
        val pending = pendingUpdates[key]?.takeIf { it.id == updateId } ?: return false
        pendingUpdates.remove(key)
        sequence++
        versions[carId] = sequence
        // On failure the pending entry is only dropped, so getSetting falls back to the last
        // cached value.
        if (success) {
            settings[key] = pending.setting
            confirmedUpdates[key] = pending
        }
        return true
    }

    fun getSetting(carId: String?, type: Int): Setting? {
        if (carId == null) return null
        val key = Key(carId, type)
        // A pending write takes precedence over the cached setting.
        return pendingUpdates[key]?.setting ?: settings[key]
    }

    fun markDirty(carId: String, type: Int) {
        localKeys.add(Key(carId, type))
    }

    fun putSetting(carId: String, type: Int, isOpen: Boolean, value: String? = null) {
        val key = Key(carId, type)
        localKeys.add(key)
        settings[key] = Setting(isOpen, value ?: settings[key]?.value)
    }

    /**
     * Overwrites items in place. Items with no cached entry, or every item when carId is null, are
     * left unchanged.
     */
    fun applyCachedSettings(carId: String?, displaySettings: List<AlarmSetting>) {
        for (item in displaySettings) {
            val setting = getSetting(carId, item.type) ?: continue
            item.isOpen = setting.isOpen
            item.value = setting.value
        }
    }
}
