/*
 * Chooses one alarm list fragment from the level stored in AppStore.pageSize and adds it to
 * fragment_container. First the SceneTypes checks run in order, then exact level values are
 * matched, and any level left over gets AlarmListFragment2. Only one branch runs per call, so the
 * screen gets exactly one fragment for the level.
 */
package com.valrevan.gps.module.alarm

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ActivityContainerBinding
import com.valrevan.gps.persistence.AppStore
import com.stripe.android.R

open class AlarmListActivity : BaseActivity<ActivityContainerBinding>() {

    /**
     * The fragment is added on every onCreate, including when savedInstanceState is not null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAlarmFragment()
    }

    /**
     * Each call adds another fragment to fragment_container; it does not remove one that is
     * already there.
     */
    fun showAlarmFragment() {
        // The level is read once, so every check below sees the same value.
        val level = AppStore.pageSize
        // The branches run top to bottom and the first true check wins. If a level passes two
        // SceneTypes checks, the earlier branch decides its fragment.
        when {
            SceneTypes.isBatShockRem(level) -> {
                FragmentUtils.add(supportFragmentManager, BatShockRemAlarmList(), R.id.fragment_container)
            }

            SceneTypes.isSenAlarm(level) -> {
                FragmentUtils.add(supportFragmentManager, SenAlarmList(), R.id.fragment_container)
            }

            SceneTypes.isPowerSen(level) -> {
                FragmentUtils.add(supportFragmentManager, PowerSenAlarmList(), R.id.fragment_container)
            }

            SceneTypes.isBatSenRem(level) -> {
                FragmentUtils.add(supportFragmentManager, BatSenRemAlarmList(), R.id.fragment_container)
            }

            SceneTypes.isBatteryAlarm(level) -> {
                FragmentUtils.add(supportFragmentManager, BatteryAlarmFragment(), R.id.fragment_container)
            }

            SceneTypes.isBatteryAlarm2(level) -> {
                FragmentUtils.add(supportFragmentManager, BatteryAlarmFragment2(), R.id.fragment_container)
            }

            SceneTypes.isSensorPower(level) -> {
                FragmentUtils.add(supportFragmentManager, SensorPowerAlarmFragment(), R.id.fragment_container)
            }

            SceneTypes.isPower(level) -> {
                FragmentUtils.add(supportFragmentManager, PowerAlarmFragment(), R.id.fragment_container)
            }

            SceneTypes.isGeneric(level) -> {
                FragmentUtils.add(supportFragmentManager, GenericAlarmList(), R.id.fragment_container)
            }

            SceneTypes.isSwitch(level) -> {
                FragmentUtils.add(supportFragmentManager, AlarmSwitchListFragment(), R.id.fragment_container)
            }

            else -> when (level) {
                247 -> {
                    FragmentUtils.add(supportFragmentManager, AlarmListFragment(), R.id.fragment_container)
                }

                255 -> {
                    FragmentUtils.add(supportFragmentManager, ShaveAlarmFragment(), R.id.fragment_container)
                }

                254 -> {
                    FragmentUtils.add(supportFragmentManager, ShaveTapeAlarmFragment(), R.id.fragment_container)
                }

                101 -> {
                    FragmentUtils.add(supportFragmentManager, ShockAlarmFragment(), R.id.fragment_container)
                }

                133 -> {
                    FragmentUtils.add(supportFragmentManager, LightAlarmFragment(), R.id.fragment_container)
                }

                410 -> {
                    FragmentUtils.add(supportFragmentManager, VibrationPowerAlarmFragment(), R.id.fragment_container)
                }

                422 -> {
                    FragmentUtils.add(supportFragmentManager, AlarmCommandFragment(), R.id.fragment_container)
                }

                // Four levels share one fragment. For example, 373 and 375 both show
                // BatteryLightAlarmFragment.
                372, 373, 374, 375 -> {
                    FragmentUtils.add(supportFragmentManager, BatteryLightAlarmFragment(), R.id.fragment_container)
                }

                371 -> {
                    FragmentUtils.add(supportFragmentManager, AllAlarmFragment(), R.id.fragment_container)
                }

                else -> {
                    // Fallback for any level not matched above, so showAlarmFragment always adds a
                    // fragment.
                    FragmentUtils.add(supportFragmentManager, AlarmListFragment2(), R.id.fragment_container)
                }
            }
        }
    }
}
