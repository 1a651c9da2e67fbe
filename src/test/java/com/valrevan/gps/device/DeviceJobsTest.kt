/*
 * Drives the app's device screens under Robolectric and checks each result both on screen and in
 * the HomeFixture's platform records: trackers, commands and the mail outbox. Pages are opened the
 * way the app opens them: through DeviceActionUtils.handleDeviceFunction codes, the activities'
 * own launch or start helpers, or explicit intents with the parameter_key extras. Each test logs
 * in through the fixture first, then binds or reports trackers, and only then opens a page,
 * because the open helpers read the bound device or bind one themselves. Screen changes are polled
 * with waitFor, and launched activities are read through started and startedName. Dialog fragments
 * are read through awaitDialog, and platform effects through tracker(), which is re-read on every
 * poll.
 */
package com.valrevan.gps.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapFrame
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.valrevan.gps.home.HomeFixture
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.tapInDialog
import com.valrevan.gps.confirm
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.assertWords
import com.valrevan.gps.module.device.BluetoothEditDialog
import com.valrevan.gps.fragment
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.startedName
import com.valrevan.gps.assertWords
import com.valrevan.gps.text
import com.valrevan.gps.toast
import com.valrevan.gps.textContaining
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.nextStart
import com.valrevan.gps.module.detail.DetailActivity
import com.valrevan.gps.module.detail.DetailEditActivity
import com.valrevan.gps.module.detail.DeviceDetailActivity
import com.valrevan.gps.module.detail.PetDetailActivity
import com.valrevan.gps.module.detail.DeviceDetailFragment
import com.valrevan.gps.module.detail.PhoneDetailFragment
import com.valrevan.gps.module.detail.ShareDeviceDialog
import com.valrevan.gps.base.LoadingDialog
import com.valrevan.gps.module.device.BindDeviceActivity
import com.valrevan.gps.module.device.CarProfileActivity
import com.valrevan.gps.module.device.DeviceAddActivity
import com.valrevan.gps.module.device.DeviceListActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.module.home.MineDeviceFragmentDialog
import com.valrevan.gps.module.record.VoiceActivity
import com.valrevan.gps.module.replay.TrackHistoryActivity
import com.valrevan.gps.module.mine.AddBluetoothActivity
import com.valrevan.gps.module.monitor.MonitorMapActivity
import com.valrevan.gps.module.monitor.MonitorViewModel
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.row
import com.valrevan.gps.relayout
import com.valrevan.gps.widget.BottomGroupView
import com.valrevan.gps.widget.DetailPanelView
import com.valrevan.gps.widget.LabeledClearEditText
import com.valrevan.gps.widget.MyBatteryView
import com.valrevan.gps.util.AppHelper
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import com.valrevan.gps.module.more.UnbindDeviceDialog
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.widget.zxing.CaptureActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import androidx.core.os.bundleOf
import com.valrevan.gps.module.home.DeviceListActivity as MyDevicesActivity

/**
 * Jobs 29 to 44: each page opened the way the program opens it (the device function type, the
 * list or the add-device buttons), done through its views against the stand-in server, with the
 * result checked on the screen and in what the stand-in holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DeviceJobsTest {
    /**
     * JUnit 4 builds a new class instance for every test method, so each test gets its own fixture
     * and server.
     */
    private val fixture = HomeFixture()
    /**
     * The main tracker's 15-digit IMEI. It is the key into the platform's trackers map and the
     * text the pages are searched for; tests needing a second or third device use the neighbouring
     * numbers ending in 2 and 3.
     */
    private val imei = "860000000000001"

    @After
    fun tearDown() = fixture.stop()

    /**
     * Reads the live platform record on every call instead of caching it, so waitFor conditions
     * see each change. getValue throws if the IMEI is not in the map, so call it only after the
     * tracker has been bound or reported.
     */
    private fun tracker() = fixture.server.platform.trackers.getValue(imei)

    /** The device's info page (function type −7), which is also the host of the other functions. */
    private fun openInfoPage(): DetailActivity {
        // The !! throws a NullPointerException if no device is current, so callers must log in and
        // bind a tracker first.
        val device = AppStore.currentDevice!!
        // Passes the device together with its circle from the fixture; the helper's name says it
        // also hosts the other functions.
        DeviceActionUtils.handleDeviceFunction(-7, device, fixture.group(device))
        // Returns only once the IMEI text is on screen, which is taken as the sign that the page
        // has loaded the device.
        return started<DetailActivity>().also { page -> waitFor { text(page.window.decorView, imei) != null } }
    }

    @Test
    fun `29 the detail function shows what the platform holds for the device`() {
        // Each test logs in before binding, since binding belongs to the logged-in account.
        fixture.logIn("owner@example.com")
        fixture.bindTracker(imei)
        val page = openInfoPage()
        // The page is expected to show the tracker under the name "Car " plus its IMEI.
        assertTrue(text(page.window.decorView, "Car $imei") != null)
        // Its rows are named in the app's words; the navigation bar's sub title, which it sets none, is hidden.
        assertTrue(listOf(R.string.device_name, R.string.activation_time, R.string.expire_time).all { text(page.window.decorView, page.getString(it)) != null })
        // isShown is false when the view or any ancestor is not visible, so this holds whether the
        // sub title itself or its bar is hidden.
        assertEquals(false, page.findViewById<View>(R.id.tv_subTitle).isShown)
    }

    @Test
    fun `29 the map detail page selects the device of the tapped card, shows its battery and time, lists its functions and its card opens the info page`() {
        fixture.logIn("owner@example.com")
        // These machine and scene types are the ones the pet tests in this class also use, so the
        // detail page offers the pet function set checked below.
        val device = fixture.bindTracker(imei, machineType = 340, sceneType = 22)
        // The report carries battery 81 and a point time, which the card's battery view and time
        // label must show.
        fixture.deviceSide("POST", "report", """{"imei":"$imei","lat":22.61,"lon":114.07,"battery":81,"time":1700000000000}""")
        openInfoPage()
        // Clearing the current device after the info page has opened means the wait below can only
        // pass if the detail page selects the tapped device itself.
        AppStore.currentDevice = null
        DeviceActionUtils.handleDeviceFunction(-9, device, fixture.group(device))
        val container = started<ContainerActivity>()
        // Waits for both conditions together: the fragment is attached and AppStore now names this
        // device.
        waitFor { container.supportFragmentManager.fragments.any { it is DeviceDetailFragment } && AppStore.currentDevice?.deviceId == device.deviceId }
        // A pet's functions: pin, -50, its profile, its info, the safety page.
        val names = listOf(2131888836, 2131889353, 2131888336, 2131886803, 2131886686).map { RuntimeEnvironment.getApplication().getString(it) }
        waitFor { views(container.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }.containsAll(names) }
        val card = container.findViewById<View>(R.id.view_detail_info)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.online), card.findViewById<TextView>(R.id.tvStatus).text.toString())
        // Level and visibility are compared as one list, so a failure shows both values.
        assertEquals(listOf(81, true), card.findViewById<MyBatteryView>(R.id.viewBattery).let { listOf(it.batteryLevel, it.isShown) })
        // The expected text is produced by the same AppHelper formatter from the reported time, so
        // the check follows its format rather than a fixed string.
        assertEquals(AppHelper.formatTimeWithDate(1700000000000), card.findViewById<TextView>(R.id.tvOffline).text.toString())
        // The card's labels that it never fills stay hidden.
        assertTrue(listOf(R.id.tvCreator, R.id.tvFlow, R.id.tvGpsStatus, R.id.tvLabel, R.id.tvNetworkStatus, R.id.tvStep, R.id.tvWifi).none { card.findViewById<View>(it).isShown })
        // The cards' function grids (the owner's phone's identity cell too) show no empty field.
        val grids = views(container.window.decorView).filter { it.id == R.id.recycler_menu }.flatMap { views(it) }
        // Flattens every view under every function grid. The check needs at least one visible
        // identity cell and no visible TextView whose text is empty.
        assertTrue(grids.any { it.id == R.id.tv_identity && it.isShown } && grids.none { it is TextView && it.isShown && it.text.isEmpty() })
        tap(card)
        // Tapping the card is expected to launch DetailActivity, compared by class name.
        assertEquals(DetailActivity::class.java.name, startedName())
        // A tracker that reports its voltage shows it in place of its battery.
        fixture.deviceSide("POST", "report", """{"imei":"$imei","lat":22.61,"lon":114.07,"battery":81,"voltage":12500}""")
        DeviceActionUtils.handleDeviceFunction(-9, device, fixture.group(device))
        // Opening the detail function again starts a fresh ContainerActivity, and its card is read
        // from that one.
        val again = started<ContainerActivity>().findViewById<View>(R.id.view_detail_info)
        waitFor { again.findViewById<TextView>(R.id.tvVoltage).text.toString() == "12.5V" }
        assertEquals(false, again.findViewById<View>(R.id.viewBattery).isShown)
        // A tracker not located yet (its point time 0) shows no time.
        fixture.deviceSide("POST", "report", """{"imei":"860000000000002","machineType":340,"sceneType":22,"machineName":"Pet"}""")
        // Binds the second tracker through the API and loads its full record with getOne;
        // getOrThrow fails the test if either call fails.
        val unlocated = runBlocking { NetworkApi.bindDevice("860000000000002", null).getOrThrow().let { NetworkApi.getOne(it.deviceId, it.sceneType).getOrThrow() } }
        DeviceActionUtils.handleDeviceFunction(-9, unlocated, fixture.group(unlocated))
        val pets = started<ContainerActivity>()
        var pet: View? = null
        // The container may hold several detail cards, so the loop keeps the first one that shows
        // "Pet" and stops once it is found.
        waitFor { pet = views(pets.window.decorView).firstOrNull { it.id == R.id.view_detail_info && text(it, "Pet") != null }; pet != null }
        // GONE, not INVISIBLE, so the label takes no space on the card.
        assertEquals(View.GONE, pet!!.findViewById<View>(R.id.tvOffline).visibility)
    }

    @Test
    fun `29 the map detail page keeps the device's total and today's mileage in the mileage fields, not over the stored location`() {
        fixture.logIn("owner@example.com")
        val device = fixture.bindTracker(imei)
        fixture.deviceSide("POST", "report", """{"imei":"$imei","lat":22.61,"lon":114.07}""")
        // The reference figures are read straight from the API before any page opens.
        val mileages = runBlocking { NetworkApi.queryTotalMileage(device.deviceId, device.sceneType).getOrThrow() }
        openInfoPage()
        DeviceActionUtils.handleDeviceFunction(-9, device, fixture.group(device))
        started<ContainerActivity>()
        // Waits for a total above zero, so the check needs the platform to report a non-zero total
        // for this device.
        waitFor { GlobalValue.totalMileageValue > 0 }
        // The GlobalValue fields must equal the API figures divided by 1000; for example, a total
        // of 12345 would have to read 12.345.
        assertEquals(listOf(mileages.totalMileages / 1000.0, mileages.todayMileages / 1000.0), listOf(GlobalValue.totalMileageValue, GlobalValue.todayMileageValue))
    }

    @Test
    fun `33 navigate offers the map apps for the device's position`() {
        fixture.logIn("owner@example.com")
        val device = fixture.bindTracker(imei)
        val page = openInfoPage()
        // Called without a circle, unlike the other functions, and the navigation dialog is
        // expected on the info page.
        DeviceActionUtils.handleDeviceFunction(-1, device)
        awaitDialog<NavigationDialog>(page)
    }

    @Test
    fun `33 the navigate icon on the home list's row offers the map apps`() {
        fixture.logIn("owner@example.com")
        fixture.bindTracker(imei)
        // openHome returns the main activity together with its home fragment.
        val (main, home) = fixture.openHome()
        val list = home.requireView().findViewById<BottomGroupView>(R.id.bottom_sheet)
        // The group's more control is tapped before the row is looked up.
        tap(list.findViewById<View>(R.id.iv_group_more))
        tap(row(list, "Car $imei").findViewById<View>(R.id.ivNavi))
        // The dialog is awaited on the main activity, which owns the home list.
        awaitDialog<NavigationDialog>(main)
    }

    @Test
    fun `35 the vehicle profile is saved on the platform`() {
        fixture.logIn("owner@example.com")
        val device = fixture.bindTracker(imei)
        openInfoPage()
        DeviceActionUtils.handleDeviceFunction(-32, device)
        val profile = started<CarProfileActivity>()
        // Waits until the profile has loaded with no car info stored yet while the page is still
        // open, so the saved values below come from this page.
        waitFor { tracker().carInfo == null && !profile.isFinishing }
        assertWords(profile.window.decorView, R.id.tv_save to R.string.save)
        // Each field wraps its EditText, so the first EditText under the field's view is the one
        // that carries the hint.
        assertEquals(profile.getString(R.string.brand), views(profile.findViewById(R.id.edt_brand)).filterIsInstance<EditText>().first().hint.toString())
        // Each of its eleven fields is titled with what it holds, and the registration date is named.
        val titled = views(profile.window.decorView).filterIsInstance<LabeledClearEditText>()
        // Comparing against eleven trues checks both the count of labelled fields and that each
        // title is non-empty and equal to its field's hint.
        assertEquals(List(11) { true }, titled.map { it.titleView.text.isNotEmpty() && it.titleView.text.toString() == it.editText.hint.toString() })
        assertEquals(profile.getString(R.string.register_date), profile.findViewById<TextView>(R.id.tv_register_date).hint.toString())
        // Six of the eleven fields are filled; the two checked afterwards map to the carInfo keys
        // ownerName and policyNumber.
        val fields = mapOf(R.id.edt_car_owner_name to "Lee", R.id.edt_car_number to "A12345", R.id.edt_brand to "Brand",
            R.id.edt_frame_number to "VIN1", R.id.edt_insurance_firm to "Insurer", R.id.edt_insurance_number to "P-9")
        fields.forEach { (id, value) -> views(profile.findViewById(id)).filterIsInstance<EditText>().first().setText(value) }
        tap(profile.findViewById<View>(R.id.tv_save))
        waitFor { tracker().carInfo?.get("ownerName")?.asString == "Lee" }
        assertEquals("P-9", tracker().carInfo!!.get("policyNumber").asString)
        // Once saved, back leaves the page without asking to discard the edits.
        waitFor { ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing } }
        profile.onBackPressed()
        // isFinishing right after onBackPressed shows that no discard prompt intercepted the
        // press.
        assertTrue(profile.isFinishing)
    }

    @Test
    fun `36 renaming on the edit page changes the device's name on the platform`() {
        fixture.logIn("owner@example.com")
        fixture.bindTracker(imei)
        val page = openInfoPage()
        // Its model row shows the tracker's model, not its name.
        assertTrue(text(row(page.window.decorView, page.getString(R.string.dev_model)), "S16L") != null)
        tap(page.findViewById<View>(R.id.iv_rightIcon1))
        // Started from the info page, through its first right icon.
        val edit = started<DetailEditActivity>(page)
        assertWords(edit.window.decorView, R.id.tv_name to R.string.device_name)
        // The vehicle's map icons, each under its name alone.
        waitFor { relayout(edit.window.decorView); views(edit.window.decorView).any { it.id == R.id.iv_icon && it.isShown } }
        assertTrue(views(edit.window.decorView).none { it.id == R.id.tv_desc && it.isShown })
        // An empty name is refused with the field's hint.
        edit.findViewById<EditText>(R.id.edt_name).setText("")
        tap(edit.findViewById<View>(R.id.bt_ok))
        // The refusal is read from the toast, and the name on the platform is left as it was.
        waitFor { toast() == edit.getString(R.string.please_enter_a_name) }
        edit.findViewById<EditText>(R.id.edt_name).setText("Blue car")
        tap(edit.findViewById<View>(R.id.bt_ok))
        // Waits for the platform nickname and for the edit page closing, so the success toast
        // below belongs to this save.
        waitFor { tracker().nickName == "Blue car" && edit.isFinishing }
        assertEquals(edit.getString(R.string.device_modify_success), toast())
    }

    @Test
    fun `37 sharing into a circle needs the paid service`() {
        fixture.logIn("owner@example.com")
        val device = fixture.bindTracker(imei)
        val page = openInfoPage()
        // Creates a fresh circle through the API so the device is shared into a circle it is not
        // yet in.
        val family = runBlocking { NetworkApi.circleCreate(mapOf("circleName" to "Family")).getOrThrow() }
        // handleDeviceFunction needs the circle object, so it is fetched from getAll by the new
        // circle's id.
        val group = runBlocking { NetworkApi.getAll().getOrThrow().first { it.circleId == family.circleId } }
        // Unpaid: the buy prompt, and nothing is shared.
        DeviceActionUtils.handleDeviceFunction(-23, device, group)
        // Idling the main looper lets the posted dialog show before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // No ShareDeviceDialog fragment was added, so nothing could be shared.
        assertNull(fragment<ShareDeviceDialog>(page))
        // Paid: the share dialog shares the device into the circle.
        DeviceActionUtils.handleDeviceFunction(-23, device, group, shareServiceStatus = 1)
        val share = awaitDialog<ShareDeviceDialog>(page)
        tap(share.requireView().findViewById<View>(R.id.btnShare))
        // Waits until the platform records the circle in the tracker's shared circles.
        waitFor { tracker().sharedCircles.contains(family.circleId) }
    }

    @Test
    fun `38 the device list shows the bound trackers and opens the monitor map`() {
        fixture.logIn("owner@example.com")
        fixture.bindTracker(imei)
        fixture.bind("860000000000002", lat = 23.5)
        fixture.platform.trackers.values.forEach { it.serviceStatus = 1 } // paid: both cars are marked on the map
        // The isInApp extra is what the last step relies on: its return arrow is expected to close
        // the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceListActivity::class.java).putExtra("isInApp", true)
        val list = show(DeviceListActivity::class.java, intent)
        // Waits for the first IMEI and for the list's literal header text with the count of two.
        waitFor { text(list.window.decorView, imei) != null && text(list.window.decorView, "列表(2)") != null }
        // The control is found by its literal label, and the monitor map it starts is checked
        // next.
        tap(text(list.window.decorView, "监控")!!)
        val map = started<MonitorMapActivity>(list)
        // ViewModelProvider on the activity returns the activity's own MonitorViewModel, so this
        // is the live data the map draws from.
        val cars = ViewModelProvider(map)[MonitorViewModel::class.java].deviceLiveData
        waitFor { cars.value?.cars?.size == 2 }
        // The map shows none of the marker templates' empty text views.
        assertTrue(views(map.findViewById<View>(R.id.cl_map).parent as View).none { it is TextView && it.isShown && it.text.isEmpty() })
        listOf(R.id.iv_left, R.id.iv_right).forEach { tap(map.findViewById(it)) } // the car switcher's arrows take a finger
        // On the second car, the refresh centres the first; the right arrow then steps from it to the second.
        val centre = { views(map.window.decorView).filterIsInstance<MapFrame>().single().map.mapStatus.target.latitude }
        val before = cars.value
        tap(text(map.window.decorView, map.getString(R.string.refresh))!!) // the refresh control, by its word
        // The identity check waits for a new value object, that is a completed reload, and not
        // merely equal content.
        waitFor { cars.value !== before }
        // The first car's latitude, 22.5, within 0.1.
        assertEquals(22.5, centre(), 0.1)
        tap(map.findViewById(R.id.iv_right))
        // One right step moves the centre to the second car, bound at latitude 23.5.
        assertEquals(23.5, centre(), 0.1)
        // Opened in the app, the list's return arrow closes it.
        tap(list.findViewById<View>(R.id.iv_back))
        assertTrue(list.isFinishing)
    }

    /** The add-device chooser, as the home's add button opens it. */
    private fun openChooser(): DeviceAddActivity {
        // Camera permission is granted before launching, since the scan tests go on from the
        // chooser to the capture page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // launch takes no context, and the started activity is read back by type.
        DeviceAddActivity.launch()
        return started()
    }

    /**
     * NATIVE graphics mode gives Robolectric bitmaps real pixel data, which setPixel and the PNG
     * encoding below need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `39 a picture of the device's code binds it and opens the home`() {
        fixture.logIn("owner@example.com")
        // report makes the tracker known to the platform without binding it; the test then waits
        // for it to get an owner.
        fixture.report(imei)
        val chooser = openChooser()
        // Its navigation bar's word opens the account's devices.
        tap(text(chooser.window.decorView, chooser.getString(R.string.devices))!!)
        // The devices word opens the account's devices page, imported here under the alias
        // MyDevicesActivity.
        assertEquals(MyDevicesActivity::class.java.name, startedName(chooser))
        tap(chooser.findViewById<View>(R.id.btn_add))
        val capture = started<CaptureActivity>(chooser)
        // Encodes a URL ending in the IMEI as a 300 by 300 QR module matrix.
        val matrix = QRCodeWriter().encode("http://device.example/$imei", BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Copies the matrix pixel by pixel, black where a module is set and white elsewhere.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "code.png")
        // PNG is lossless, so the quality argument of 100 has no effect on the decoded code.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The album button asks for a picture; the one picked is the code's.
        tap(capture.findViewById<View>(R.id.iv_album))
        // Answers the album request that the tap started with RESULT_OK and the file's Uri, as if
        // the user had picked that picture.
        shadowOf(capture).receiveResult(shadowOf(capture).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // An owner id on the record means the decoded IMEI was bound to the logged-in account.
        waitFor { tracker().ownerId != null }
        waitFor { startedName() == MainActivity::class.java.name }
    }

    @Test
    fun `40 a typed IMEI binds the device and it shows in the account's devices`() {
        fixture.logIn("owner@example.com")
        fixture.report(imei)
        val chooser = openChooser()
        tap(chooser.findViewById<View>(R.id.btn_add))
        val capture = started<CaptureActivity>(chooser)
        tap(capture.findViewById<View>(R.id.btn_bind_device))
        val bind = started<BindDeviceActivity>(capture)
        // Both dot views start with empty text.
        assertEquals(listOf("", ""), listOf(R.id.dot0, R.id.dot1).map { bind.findViewById<TextView>(it).text.toString() })
        bind.findViewById<EditText>(R.id.edtDevice).setText(imei)
        tap(bind.findViewById<View>(R.id.btnBind))
        waitFor { startedName() == MainActivity::class.java.name }
        // Devices are grouped by circle, so flatMap gathers every circle's device list before the
        // IMEI is searched.
        val devices = runBlocking { NetworkApi.getAll().getOrThrow().flatMap { it.deviceAndStatusVOS } }
        assertTrue(devices.any { it.imei == imei })
    }

    @Test
    fun `41 the chooser opens the Bluetooth search too`() {
        fixture.logIn("owner@example.com")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The phone's Bluetooth is on (the stand-in phone starts with it off).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        val chooser = openChooser()
        tap(chooser.findViewById<View>(R.id.btn_blue))
        // The Bluetooth button must start AddBluetoothActivity from the chooser.
        assertEquals(AddBluetoothActivity::class.java.name, startedName(chooser))
    }

    @Test
    fun `42 unbinding with the mailed code removes the device`() {
        fixture.logIn("owner@example.com")
        fixture.bindTracker(imei)
        // This is the home module's device list, not the device module's list used in test 38.
        MyDevicesActivity.start()
        val list = started<MyDevicesActivity>()
        waitFor { text(list.window.decorView, imei) != null }
        // The first visible unbind button stands for the device's row.
        val row = views(list.window.decorView).first { it.id == R.id.tv_unbind && it.isShown }
        // A device row shows none of a friend row's views.
        assertTrue(listOf(R.id.tv_name, R.id.tv_message).none { (row.parent as View).findViewById<View>(it).isShown })
        tap(row)
        val unbind = awaitDialog<UnbindDeviceDialog>(list)
        val root = unbind.requireView()
        assertWords(root, R.id.tvTitle to R.string.unbind, R.id.tvCancel to R.string.cancel, R.id.tvConfirm to R.string.confirm)
        // Asking for the code makes the platform mail one to the owner; the wait below confirms it
        // before the code is read.
        tap(root.findViewById<View>(R.id.tvCaptcha))
        waitFor { fixture.server.platform.outbox.any { it.to == "owner@example.com" } }
        // lastCode returns the latest code mailed to that address, so it must run after the mail
        // has arrived.
        root.findViewById<EditText>(R.id.edtCaptcha).setText(fixture.lastCode("owner@example.com"))
        tap(root.findViewById<View>(R.id.tvConfirm))
        // A cleared owner id on the platform record means the unbind succeeded.
        waitFor { tracker().ownerId == null }
    }

    @Test
    fun `42 a Bluetooth tag is unbound from the device list`() {
        fixture.logIn("owner@example.com")
        val mac = "AA:BB:CC:00:42:01"
        // The tag is created through the API, and its MAC becomes its key in the same trackers map
        // as the IMEIs.
        runBlocking { NetworkApi.createBluetooth(mapOf("name" to "iTAG", "mac" to mac)).getOrThrow() }
        MyDevicesActivity.start()
        val list = started<MyDevicesActivity>()
        waitFor { text(list.window.decorView, mac) != null }
        tap(row(text(list.window.decorView, mac)!!).findViewById(R.id.tv_unbind))
        // confirm answers the confirmation dialog that the unbind tap opens.
        confirm()
        // Waits both for the platform record to lose its owner and for the list to drop the MAC.
        waitFor { fixture.server.platform.trackers.getValue(mac).ownerId == null && text(list.window.decorView, mac) == null }
    }

    @Test
    fun `43 an account with a bound tracker gets the change-card banner, which opens the platform's page, and its rows the service's term`() {
        fixture.logIn("owner@example.com")
        fixture.bindTracker(imei)
        // Paid until 15 January 2030 (UTC noon): its row shows the service's term.
        tracker().serviceStatus = 1
        tracker().paidUntil = 1894708800000L
        // The platform will answer the change-card request with this image and click URL.
        fixture.deviceSide("POST", "change-card", """{"imageUrl":"http://h5.example/card.png","clickUrl":"http://h5.example/change-card"}""")
        MyDevicesActivity.start()
        val list = started<MyDevicesActivity>()
        val recycler = views(list.window.decorView).filterIsInstance<RecyclerView>().first()
        // The banner is added as the quick adapter's header, so the header count tells whether it
        // was added.
        val adapter = recycler.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The row's term is matched by a text fragment, since the row may show more around the
        // date.
        waitFor { adapter.headerLayoutCount > 0 && textContaining(list.window.decorView, "2030/01/15") != null }
        tap(adapter.headerLayout!!.getChildAt(0))
        // startsWith allows the app to append parameters to the click URL passed as the url extra.
        assertTrue(nextStart()!!.getStringExtra("url")!!.startsWith("http://h5.example/change-card"))
    }

    @Test
    fun `30 a friend's detail page reminds the friend to turn positioning on`() {
        // logIn returns the account's id, which is later looked up among the owner's circle
        // phones.
        val friendId = fixture.logIn("friend@example.com")
        // The friend's phone uploads its place without location permission.
        PosClient.getPosUrl().uploadPosition(mapOf("lat" to 22.6, "lon" to 114.1, "posPermission" to 0)).execute()
        // While still logged in as the friend, creates a circle and its join code.
        val code = runBlocking {
            val circle = NetworkApi.circleCreate(mapOf("circleName" to "Family")).getOrThrow()
            NetworkApi.generateCode(mapOf("circleId" to circle.circleId)).getOrThrow().code
        }
        fixture.logIn("owner@example.com")
        // The owner joins with the code and then finds the circle whose phone list holds the
        // friend; orEmpty guards circles with no phone list.
        val circleId = runBlocking { NetworkApi.joinByCode(mapOf("code" to code)).getOrThrow(); NetworkApi.getAll().getOrThrow().first { g -> g.phoneAndStatusVOS.orEmpty().any { it.deviceId == friendId } }.circleId }
        fixture.bindTracker(imei)
        val host = openInfoPage()
        // The fragment is shown inside a ContainerActivity started from the info page, with the
        // circle id, the friend's id and 1 as its parameters.
        ContainerActivity.start(host, PhoneDetailFragment::class.java.name, bundleOf("parameter_key0" to circleId, "parameter_key1" to friendId, "parameter_key2" to 1))
        val page = started<ContainerActivity>(host)
        // The battery row turning visible is taken as the sign the friend's data has loaded.
        waitFor { page.findViewById<View>(R.id.rl_battery).visibility == View.VISIBLE }
        assertWords(page.window.decorView, R.id.battery_push to R.string.low_battery_alert)
        assertEquals(null, text(page.window.decorView, page.getString(R.string.creator))) // no "Creator" badge, which the page never sets
        // Its function rows show each function's name, and no button word.
        val rows = page.findViewById<RecyclerView>(R.id.view_recycler)
        // Forces layout until a function name shows in the recycler.
        waitFor { relayout(rows); views(rows).any { it.id == R.id.tvFuncName && it.isShown } }
        assertTrue(views(rows).none { it.id == R.id.btnLayer && it.isShown })
        tap(page.findViewById<View>(R.id.tv_push))
        // The reminder is confirmed in the platform's outbox: mail to the friend containing
        // "positioning".
        waitFor { fixture.server.platform.outbox.any { it.to == "friend@example.com" && it.text.contains("positioning") } }
        // Its map's layer button opens the map settings.
        tap(page.findViewById<View>(R.id.btn_layer))
        awaitDialog<MapSettingDialog>(page)
    }

    /** The pet page as its extras name it: the circle, the device, and the model whose commands it sends. */
    private fun openPetPage(device: com.valrevan.gps.bean.Device, loaded: MutableList<String?> = ArrayList()): PetDetailActivity {
        // Extras in the page's order: circle id, device id, machine type.
        val intent = Intent(RuntimeEnvironment.getApplication(), PetDetailActivity::class.java)
            .putExtra("parameter_key0", fixture.group(device).circleId).putExtra("parameter_key1", device.deviceId)
            .putExtra("parameter_key2", device.machineType)
        // Each device the page loads, from its first on.
        return show(PetDetailActivity::class.java, intent) { it.viewModel.deviceLiveData.observeForever { d -> loaded += d.getOrNull()?.deviceId } }
            .also { page -> waitFor { text(page.window.decorView, "Car $imei") != null } }
    }

    @Test
    fun `31 the pet page shows the pet's battery and address, and its sound button makes that tracker buzz`() {
        fixture.logIn("owner@example.com")
        // Another pet is the one selected on the home.
        val device = fixture.bind(imei, machineType = 340, sceneType = 22)
        fixture.bindTracker("860000000000002", machineType = 340, sceneType = 22)
        fixture.deviceSide("POST", "report", """{"imei":"$imei","lat":22.61,"lon":114.07,"battery":80,"address":"1 Harbour Road"}""")
        tracker().serviceStatus = 1
        // keepAnswering makes this tracker answer the commands sent to it.
        fixture.keepAnswering(imei)
        val loaded = ArrayList<String?>()
        val page = openPetPage(device, loaded)
        waitFor { text(page.window.decorView, "80%") != null && text(page.window.decorView, "1 Harbour Road") != null }
        // Its first load and its polling both load its own pet, never the one selected before.
        waitFor { loaded.size >= 2 }
        // distinct collapses the repeats, so any other id or a null would add a second entry.
        assertEquals(listOf(device.deviceId), loaded.distinct())
        tap(page.findViewById<View>(R.id.ll_sound))
        // Waits for the exact command text and result code recorded for this device.
        waitFor { fixture.server.platform.commands.values.any { it.deviceId == device.deviceId && it.paramName == "soudswitch,123456,1" && it.resCode == 10 } }
        waitFor { page.findViewById<View>(R.id.tv_sound).isSelected }
        tapInDialog(page.getString(R.string.confirm)) // the command's result dialog, closed as read
        assertWords(page.window.decorView, R.id.tv_sound to R.string.play_ringtone, R.id.tv_unbind to R.string.unbind)
        // Its name, renamed through the edit dialog, is kept for that tracker: the page's reload after it reads it back.
        tap(page.findViewById<View>(R.id.tv_name))
        val edit = awaitDialog<BluetoothEditDialog>(page).requireView()
        edit.findViewById<EditText>(R.id.edt_name).setText("Rex")
        tap(edit.findViewById<View>(R.id.bt_ok))
        // Both the platform nickname and the page's label must read the new name.
        waitFor { tracker().nickName == "Rex" && page.findViewById<TextView>(R.id.tv_name).text.toString() == "Rex" }
        val before = loaded.size
        // Waits for a reload after the rename, so the next check reads what that reload returned.
        waitFor { loaded.size > before }
        assertEquals("Rex", page.findViewById<TextView>(R.id.tv_name).text.toString())
        // The page's own back arrow closes it.
        tap(page.findViewById<View>(R.id.iv_back))
        assertTrue(page.isFinishing)
    }

    @Test
    fun `34 locate now sends the tracker its locate command and shows the progress`() {
        fixture.logIn("owner@example.com")
        val device = fixture.bindTracker(imei, machineType = 340, sceneType = 22)
        val page = openPetPage(device)
        assertWords(page.window.decorView, R.id.tv_refresh to R.string.refresh)
        tap(page.findViewById<View>(R.id.tv_refresh))
        // The locate command is recorded under its literal parameter text for this device.
        waitFor { fixture.server.platform.commands.values.any { it.deviceId == device.deviceId && it.paramName == "G1234" } }
        waitFor { page.findViewById<View>(R.id.progressLoading).visibility == View.VISIBLE }
    }

    @Test
    fun `34 the detail page's refresh locates a pet's tracker or a car's by its command`() {
        fixture.logIn("owner@example.com")
        // A car of another type, bound without being selected, so the loop can open each device in
        // turn.
        val car = fixture.bind("860000000000003", machineType = 371, sceneType = 18)
        val device = fixture.bindTracker(imei, machineType = 340, sceneType = 22)
        openInfoPage()
        fixture.keepAnswering(imei) // the pet's tracker answers, the car's stays silent
        // Each pair is a device and the command its refresh must send.
        for ((target, command) in listOf(device to "G1234", car to "LJDW#")) {
            DeviceActionUtils.handleDeviceFunction(-9, target, fixture.group(target))
            val container = started<ContainerActivity>()
            val panel = views(container.window.decorView).filterIsInstance<DetailPanelView>().first()
            // Waits until the panel has switched to this device and its refresh button shows.
            waitFor { AppStore.accountCarId == target.deviceId && panel.findViewById<View>(R.id.btn_refresh).isShown }
            // The refresh box (its spinner, tick and word) shows only while a refresh runs.
            val box = listOf(R.id.llLoad, R.id.viewLoading, R.id.iv_ok, R.id.tv_info).map { panel.findViewById<View>(it) }
            val info = panel.findViewById<TextView>(R.id.tv_info)
            // Before the tap the whole refresh box is hidden.
            assertTrue(box.none { it.isShown })
            tap(panel.findViewById<View>(R.id.btn_refresh))
            waitFor { fixture.server.platform.commands.values.any { it.deviceId == target.deviceId && it.paramName == command } }
            // Right after the command is sent, the info text reads the updating string.
            assertEquals(listOf(true, panel.context.getString(R.string.device_updating)), listOf(info.isShown, info.text.toString()))
            // The car never answers, so only the pet goes on to the finishing checks.
            if (target !== device) continue
            // The pet's new point ends its refresh: "updated", then the box goes.
            fixture.deviceSide("POST", "report", """{"imei":"$imei","lat":22.62,"lon":114.08,"time":1800000000000}""")
            // Passes 40 to waitFor, unlike the other calls in this class.
            waitFor(40) { info.isShown && info.text.toString() == panel.context.getString(R.string.device_updated) }
            waitFor { box.none { it.isShown } }
        }
    }

    /** A bound tracker's vehicle page, opened with its id and name, once its first load shows; no device-changed dialog
     *  (which names the device) comes with that load. */
    private fun openVehiclePage(sceneType: Int): DeviceDetailActivity {
        // Binds the tracker itself, so callers only log in and choose the scene type.
        val device = fixture.bindTracker(imei, sceneType = sceneType)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity::class.java)
            .putExtra("parameter_key0", device.deviceId).putExtra("parameter_key1", device.machineName)
        val page = show(DeviceDetailActivity::class.java, intent)
        // A filled bottom panel is taken as the first load.
        waitFor { page.findViewById<ViewGroup>(R.id.view_bottom_panel).childCount > 0 }
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { text(it.window!!.decorView, "Car $imei") })
        return page
    }

    @Test
    fun `32 the vehicle page loads the device and its voice button offers the voice service`() {
        fixture.logIn("owner@example.com")
        val page = openVehiclePage(sceneType = 12)
        // Its work mode reads "-" while no last instruction names one.
        assertEquals("-", page.findViewById<View>(R.id.view_left_top_panel).findViewById<TextView>(R.id.tv_item1).text.toString())
        tap(page.findViewById<View>(R.id.tv_item2))
        // No free trial: the buy prompt, whose confirm opens the voice page.
        val notOpen = RuntimeEnvironment.getApplication().getString(R.string.txt_service_not_open)
        // Waits for a dialog that shows the service-not-open text.
        waitFor { ShadowDialog.getLatestDialog()?.let { text(it.window!!.decorView, notOpen) } != null }
        // Confirms through that dialog's buy-now text.
        tap(text(ShadowDialog.getLatestDialog().window!!.decorView, RuntimeEnvironment.getApplication().getString(R.string.txt_buy_now))!!)
        assertEquals(VoiceActivity::class.java.name, startedName())
    }

    @Test
    fun `32 a dashcam's page shows its items, and its track item opens the track history`() {
        fixture.logIn("owner@example.com")
        val page = openVehiclePage(sceneType = 11)
        // The dashcam's item labels, matched as literal texts.
        assertTrue(listOf("More", "Live video", "Playback").all { text(page.window.decorView, it) != null })
        tap(text(page.window.decorView, "Track")!!)
        assertEquals(TrackHistoryActivity::class.java.name, startedName(page))
        tap(page.findViewById<View>(R.id.iv_back))
        assertTrue(page.isFinishing)
    }

    @Test
    fun `44 my devices sheet lists the bound trackers and adds one by scanning`() {
        fixture.logIn("owner@example.com")
        fixture.bindTracker(imei)
        val host = openInfoPage()
        // The sheet is shown on the info page's fragment manager, so dialogs and activities it
        // starts belong to that page.
        MineDeviceFragmentDialog().show(host.supportFragmentManager, "MineDeviceFragmentDialog")
        val sheet = awaitDialog<MineDeviceFragmentDialog>(host)
        waitFor { text(sheet.requireView(), imei) != null }
        // Scanning starts CaptureActivity from the host page.
        tap(sheet.requireView().findViewById<View>(R.id.bt_add))
        assertEquals(CaptureActivity::class.java.name, startedName(host))
        // Unbinding from the sheet takes the device off its list.
        tap(row(text(sheet.requireView(), imei)!!).findViewById<View>(R.id.iv_unbind))
        val unbind = awaitDialog<UnbindDeviceDialog>(host)
        tap(unbind.requireView().findViewById<View>(R.id.tvCaptcha))
        waitFor { fixture.server.platform.outbox.any { it.to == "owner@example.com" } }
        unbind.requireView().findViewById<EditText>(R.id.edtCaptcha).setText(fixture.lastCode("owner@example.com"))
        tap(unbind.requireView().findViewById<View>(R.id.tvConfirm))
        // Waits for the platform record to lose its owner and for the sheet to drop the row.
        waitFor { tracker().ownerId == null && text(sheet.requireView(), imei) == null }
        tap(sheet.requireView().findViewById(R.id.iv_back)) // the sheet's back arrow closes it
        // isAdded turns false once the sheet's fragment is removed.
        waitFor { !sheet.isAdded }
    }
}
