/*
 * Hosts a map in a fragment and draws devices on it as overlays: a device marker, an address
 * label, a help badge, and a location marker that turns with the phone's compass heading.
 * onViewCreated builds the controller through MapFactory, puts its view into the subclass's
 * mapContainer, then registers the marker click handler and the sensor listeners. Overlays are
 * kept in three maps keyed by deviceId, so one device's overlays can be replaced without touching
 * the others. Accelerometer and magnetometer readings are smoothed, turned into a bearing, and
 * applied to the location marker. Pause, resume and destroy are passed on to the map.
 */
package com.valrevan.gps.base

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewMarkerHelpBinding
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.map.overlay.DeviceOverlay
import com.valrevan.gps.map.overlay.MapOverlay
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.DeviceMarkerView
import com.valrevan.gps.widget.DeviceNameView

/**
 * Description:地图
 */
abstract class BaseMapFragment<T : ViewBinding> : BaseFragment<T>(), SensorEventListener {

    /**
     * Heading in degrees, recomputed on each sensor event that gives a valid rotation matrix. A
     * new location marker starts at this value, so it matches the current heading when it is
     * drawn.
     */
    private var bearing = 0f

    private var sensorManager: SensorManager? = null

    protected var mapView: MapController? = null

    private var myLocationMarker: MapOverlay? = null

    /**
     * Smoothed sensor vectors. They start at zero and are only pulled toward real readings by the
     * filter, so the first headings lag behind the real ones.
     */
    private var gravity: FloatArray = FloatArray(3)
    private var geomagnetic: FloatArray = FloatArray(3)

    /**
     * Each reading keeps 80% of the old value and adds 20% of the new one. For example, starting
     * from 0 with readings of 10 gives 2, then 3.6, then 4.88.
     */
    private val smoothingFactor = 0.8f // 调整滤波器因子以改变平滑度

    /**
     * Positions used by fitPointsToMap. Only showDevices fills this list, and clearDeviceMarkers
     * empties it.
     */
    private var points = mutableListOf<LatLng>()

    /**
     * The setter is private, so subclasses can read and edit these maps but cannot swap them for
     * other instances.
     */
    var deviceMarkers = mutableMapOf<String, MapOverlay>()
        private set

    var nameMarkers = mutableMapOf<String, MapOverlay>()
        private set

    var helpMarkers = mutableMapOf<String, MapOverlay>()
        private set

    /**
     * onViewCreated adds the map view here. If this is null, the map is created but never shown.
     */
    protected abstract val mapContainer: ViewGroup?

    open fun onMarkerInfoClick(markerType: Int, device: Device?) {

    }

    private fun clearDeviceMarkers() {
        for ((_, marker) in deviceMarkers) {
            marker.remove()
        }
        deviceMarkers.clear()
        points.clear()
    }

    private fun clearNameMarkers() {
        for ((_, marker) in nameMarkers) {
            marker.remove()
        }
        nameMarkers.clear()
    }

    private fun clearHelpMarkers() {
        for ((_, marker) in helpMarkers) {
            marker.remove()
        }
        helpMarkers.clear()
    }

    /**
     * The location marker is removed from the map, but the field keeps its reference, so later
     * sensor events still call rotateTo on it.
     */
    fun clearAllMarkers() {
        clearDeviceMarkers()
        clearNameMarkers()
        clearHelpMarkers()
        (myLocationMarker as? DeviceOverlay)?.remove()
    }

    /**
     * Removes every overlay of the device, plus the location marker when listType is 0. If the
     * device is still marked, it then redraws the marker and name label, and can first move the
     * camera to the device at zoom 16. Overlays are removed from the map only when they are
     * DeviceOverlay instances, but their map entries are always dropped.
     */
    fun removeDeviceMarker(device: Device, move: Boolean) {
        (deviceMarkers[device.deviceId] as? DeviceOverlay)?.remove()
        deviceMarkers.remove(key = device.deviceId)
        (nameMarkers[device.deviceId] as? DeviceOverlay)?.remove()
        nameMarkers.remove(key = device.deviceId)
        (helpMarkers[device.deviceId] as? DeviceOverlay)?.remove()
        helpMarkers.remove(key = device.deviceId)
        if (device.listType == 0) {
            (myLocationMarker as? DeviceOverlay)?.remove()
        }

        if (!device.isMarker) return
        if (move) {
            device.carStatusVo?.let { moveCamera(it.latLng, 16f) }
        }
        createDeviceMarker(device)
        showDeviceName(device)
    }

    /**
     * The marker is built only after DeviceMarkerView reports it is bound, so the view is fully
     * laid out before it becomes an icon. The alpha argument is used as the vertical anchor.
     * Z-index 99 puts this marker between the location marker (98) and the labels (100). The
     * location marker and help badge are created in the same callback, so they appear only after
     * binding.
     */
    protected fun createDeviceMarker(
        device: Device,
        alpha: Float = 0.5f,
        isBlink: Boolean = false
    ) {
        device.carStatusVo ?: return
        DeviceMarkerView(requireActivity(), device, isBlink, object : DeviceMarkerView.MarkerBoundListener {
            override fun onBound(view: DeviceMarkerView) {
                val marker = createMarker(
                    device.carStatusVo.latLng, MarkerIconFactory.createIconFromView(view),
                    0.5f, alpha, 99f
                )
                marker?.let {
                    it.setExtraInfo(Bundle().apply {
                        // Type 8 is the only type the click handler passes on to
                        // onMarkerInfoClick.
                        putInt("markerType", 8)
                        putParcelable("marker_info", device)
                    })
                    deviceMarkers[device.deviceId] = it
                }
                showLocationMarker(device)
                showHelpMarker(device)
            }
        })
    }

    /**
     * Name labels are kept. Because clearDeviceMarkers also empties points and nothing here
     * refills it, fitPointsToMap has nothing to fit until showDevices runs again.
     */
    protected fun showDeviceMarkers(devices: MutableList<Device>) {
        clearDeviceMarkers()
        clearHelpMarkers()
        (myLocationMarker as? DeviceOverlay)?.remove()
        // Loops over a copy, so the caller's list is not iterated directly.
        devices.toList().forEach {
            if (!it.isMarker) return@forEach
            createDeviceMarker(it, if (it.listType == 0) 1f else 0.5f)
        }
    }

    /**
     * Clears every overlay and collects the positions of marked devices that have a status, so the
     * camera can fit them. Name labels are not drawn here.
     */
    protected fun showDevices(devices: MutableList<Device>, fitPointsToMap: Boolean) {
        clearAllMarkers()
        devices.toList().forEach {
            if (it.carStatusVo == null || !it.isMarker) return@forEach
            points.add(it.carStatusVo.latLng)
            createDeviceMarker(it, if (it.listType == 0) 1f else 0.5f)
        }
        if (fitPointsToMap) {
            fitPointsToMap()
        }
    }

    protected fun showDeviceName(device: Device) {
        device.carStatusVo ?: return
        // Half the height of the background bitmap lifts the label above the marker. For example,
        // a 96px bitmap gives an offset of 48 and a yOffset of -48.
        val offset = ImageUtils.getBitmap(R.drawable.bg_device_relevant).height / 2
        // The label is drawn only once the address lookup calls back, so it can appear after the
        // marker.
        AppUtils.getAddress(device.carStatusVo.latLng) { location, _ ->
            val marker = createMarker(
                device.carStatusVo.latLng,
                MarkerIconFactory.createIconFromView(DeviceNameView(requireActivity(), device, location)),
                0.5f,
                1f,
                100f,
                offsetY = -offset
            )
            marker?.let {
                it.setExtraInfo(Bundle().apply {
                    putInt("markerType", 10)
                    putParcelable("marker_info", device)
                })
                nameMarkers[device.deviceId] = it
            }
        }
    }

    /**
     * Unlike removeDeviceMarker, this keeps the name label, and it redraws the marker with isBlink
     * set.
     */
    protected fun refreshDeviceMarker(device: Device, move: Boolean) {
        (deviceMarkers[device.deviceId] as? DeviceOverlay)?.remove()

        deviceMarkers.remove(key = device.deviceId)
        (helpMarkers[device.deviceId] as? DeviceOverlay)?.remove()
        helpMarkers.remove(key = device.deviceId)
        if (device.listType == 0) {
            (myLocationMarker as? DeviceOverlay)?.remove()
        }
        if (!device.isMarker) return
        if (move) {
            device.carStatusVo?.let {
                moveCamera(it.latLng, 16f)
            }
        }
        createDeviceMarker(
            device,
            if (device.listType == 0) 1f else 0.5f,
            true
        )
    }

    /**
     * Only devices with listType 0 get a location marker. Storing it through setMyLocationMarker
     * is what lets sensor events rotate it.
     */
    private fun showLocationMarker(device: Device) {
        if (device.carStatusVo == null || device.listType != 0) return
        val marker = createMarker(
            device.carStatusVo.latLng,
            MarkerIconFactory.createIconFromResource(R.drawable.icon_my_location_marker),
            0.5f,
            0.5f,
            98f,
            rotateZ = bearing
        )
        marker?.let {
            setMyLocationMarker(it)
        }
    }

    private fun showHelpMarker(device: Device) {
        device.carStatusVo ?: return
        // A badge is drawn only when helpStatus is exactly 1. It uses the same upward offset and
        // z-index as the name label.
        if (device.carStatusVo.helpStatus != 1) return
        val height = ImageUtils.getBitmap(R.drawable.bg_device_relevant).height / 2
        val helpView = ViewMarkerHelpBinding.inflate(layoutInflater)
        val marker = createMarker(
            device.carStatusVo.latLng,
            MarkerIconFactory.createIconFromView(helpView.root), 0.5f,
            1f, 100f, offsetY = -height
        )
        marker?.let {
            helpMarkers[device.deviceId] = it
        }
    }

    /**
     * Returns null if there is no icon, no map, or no options factory. A null zIndex, rotateZ or
     * offsetY skips that option, so the map's default applies.
     */
    private fun createMarker(
        point: LatLng,
        icon: MarkerIcon?,
        anchorU: Float,
        anchorV: Float,
        zIndex: Float? = 0f,
        rotateZ: Float? = 0f,
        offsetY: Int? = 0
    ): MapOverlay? {
        icon ?: return null
        val options = mapView?.optionsFactory?.createMarkerOptions()
        options?.icon(icon)
        options?.position(point)
        options?.anchor(anchorU, anchorV)
        zIndex?.let { options?.zIndex(it) }
        rotateZ?.let { options?.rotate(it) }
        offsetY?.let { options?.yOffset(it) }
        return options?.let { mapView?.addMarker(it) }
    }

    /**
     * Also sets the marker click handler. It returns true for every marker, so the map never runs
     * its own click handling. Each call registers the sensor listeners again.
     */
    fun registerSensors() {
        mapView?.let { mapView ->
            mapView.listenerManager?.setOnMarkerClickListener {
                val markerExtraInfo = it.getExtraInfo()
                if (markerExtraInfo != null) {
                    val type = markerExtraInfo.getInt("markerType")
                    if (type == 8) {
                        onMarkerInfoClick(type, markerExtraInfo.getParcelable<Parcelable>("marker_info") as Device)
                    }
                }
                return@setOnMarkerClickListener true
            }
        }

        sensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * Updates the smoothed vector for the sensor that fired, then recomputes the heading from both
     * vectors.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            gravity = lowPassFilter(event.values.clone(), gravity)
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = lowPassFilter(event.values.clone(), geomagnetic)
        }

        val r = FloatArray(9)
        // If no valid matrix can be built, the marker keeps its previous bearing. The inclination
        // matrix is computed but not used.
        if (SensorManager.getRotationMatrix(r, FloatArray(9), gravity, geomagnetic)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(r, orientation)
            var azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat() // azimuth
            // The azimuth runs from -180 to 180 and is first mapped to 0–360, so the bearing ends
            // up between -180 and 180. For example, an azimuth of -90 becomes 270, giving a
            // bearing of -90. An azimuth of 30 gives 150.
            bearing = 180 - (if (azimuth < 0) azimuth + 360 else azimuth)

            myLocationMarker?.rotateTo(bearing)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /**
     * Updates output in place and returns it. It loops over input's length, so output must be at
     * least that long; both vectors hold 3 values.
     */
    private fun lowPassFilter(input: FloatArray, output: FloatArray): FloatArray {
        for (i in input.indices) {
            output[i] = smoothingFactor * output[i] + (1 - smoothingFactor) * input[i]
        }
        return output
    }

    /**
     * The map is destroyed and the sensors unregistered before the superclass tears the fragment
     * down.
     */
    override fun onDestroy() {
        mapView?.destroy()
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView?.pause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.resume()
    }

    protected fun fitPointsToMap() {
        mapView?.zoomToPoints(points)
    }

    fun moveCamera(latLng: LatLng, zoom: Float) {
        mapView?.moveCamera(latLng, zoom)
    }

    fun setMapLayer(layer: Int) {
        mapView?.setMapType(layer)
        // Saves the chosen layer, just as setTrafficEnabled saves the traffic setting.
        PreferenceStore.putInt("preference_map_layer", layer)
    }

    fun setMyLocationMarker(marker: MapOverlay?) {
        myLocationMarker = marker
    }

    fun setTrafficEnabled(enabled: Boolean) {
        mapView?.setTrafficEnable(enabled)
        PreferenceStore.putBoolean("preference_map_road", enabled)
    }

    fun setLayerEnabled(layerEnabled: Boolean) {
        mapView?.setLayerEnabled(layerEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Destroys any map left from an earlier view before creating a new one, so a recreated
        // view does not keep an old controller alive.
        mapView?.destroy()
        mapView = MapFactory.createMap(requireContext())
        mapView?.let {
            val view = it.createMapView(requireContext())
            // If createMapView returns null, nothing is added, but the click handler and sensor
            // listeners are still registered.
            if (view != null) {
                mapContainer?.addView(view)
            }
        }
        registerSensors()
    }

}
