/*
 * Shows the shared list of temperature readings as a full-screen line chart that is zoomed in on
 * the X axis, with one line per temperature series. onCreate binds the views first. Then initData
 * creates the marker, fills the legend captions and passes GlobalValue.temperatureList to
 * setTemperatureData. That method turns each reading's time into a label and finds the largest
 * series count and the extreme values across the series in use. It shows the matching legend rows,
 * then calls configureChart to size the axes and updateChartData to build the lines. The fields
 * maxTempCount, maxTemperature, minTemperature, dateLabels and temperatures carry state between
 * those steps, so they must be filled before the chart is configured.
 */
package com.valrevan.gps.module.statistic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.CarTemperature
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityTemperatureChartFullscreenBinding
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.widget.TemperatureMarkerView
import java.util.LinkedList

/**
 * Full-screen line chart of the readings held in GlobalValue.temperatureList, with up to four
 * temperature series per reading.
 */
class TemperatureChartFullScreenActivity : BaseActivity<ActivityTemperatureChartFullscreenBinding>() {

    private lateinit var backFl: FrameLayout
    private lateinit var lineChart: LineChart
    private lateinit var tempMarker: TemperatureMarkerView
    private lateinit var mLegendTemZero: TextView
    private lateinit var mLegendTemOne: TextView
    private lateinit var mLegendTemTwo: TextView
    private lateinit var mLegendTemThree: TextView
    private lateinit var mLegendZeroContainer: LinearLayout
    private lateinit var mLegendOneContainer: LinearLayout
    private lateinit var mLegendTwoContainer: LinearLayout
    private lateinit var mLegendThreeContainer: LinearLayout

    /**
     * Highest tempCount over all readings. It decides how many series are drawn, which legend rows
     * show and what the marker is told. A value of 0 or above 4 draws no series at all.
     */
    private var maxTempCount = 0
    /**
     * Highest and lowest value over the series in use, read only for the Y axis range. They keep
     * their previous values when there are no readings, which is 0 at first.
     */
    private var maxTemperature = 0f
    private var minTemperature = 0f
    /**
     * Formatted time per reading, with index i matching the X value i of every entry; the X axis
     * formatter reads it.
     */
    private var dateLabels = arrayOfNulls<String>(0)
    /**
     * Replaced by the list passed into setTemperatureData rather than a copy of it, so its
     * elements are the same objects whose pointDt is rewritten there.
     */
    private var temperatures = arrayListOf<CarTemperature>()

    /**
     * Builds one styled line for a series; every series shares this style and differs only in
     * entries, label and color. Points and fill are off, so only the plain line shows, and a
     * highlight draws just a vertical grey line.
     */
    private fun createDataSet(
        entries: ArrayList<Entry>,
        label: String,
        color: Int
    ) = LineDataSet(entries, label).apply {
        // Takes effect only in cubic mode; the mode set below is LINEAR, so lines run straight
        // from point to point.
        cubicIntensity = 0.2f
        setDrawFilled(false)
        setDrawCircles(false)
        setDrawCircleHole(false)
        lineWidth = 2f
        circleRadius = 5f
        setCircleColor(color)
        highLightColor = Color.parseColor("#999999")
        this.color = color
        setDrawHorizontalHighlightIndicator(false)
        // Would close a fill at the bottom of the left axis, but filling is turned off above, so
        // this matters only if that is turned on.
        fillFormatter = IFillFormatter { _, _ -> lineChart.axisLeft.axisMinimum }
        mode = LineDataSet.Mode.LINEAR
    }

    /**
     * Copies the four series captions into the legend rows with every colon removed, so a caption
     * ending in ':' loses it. The string resources themselves are left unchanged.
     */
    private fun setLegendTexts() {
        var legendZero = getString(R.string.temperature_show_zero)
        if (legendZero.contains(":")) {
            legendZero = legendZero.replace(":", "")
        }
        var legendOne = getString(R.string.temperature_show_one)
        if (legendOne.contains(":")) {
            legendOne = legendOne.replace(":", "")
        }
        var legendTwo = getString(R.string.temperature_show_two)
        if (legendTwo.contains(":")) {
            legendTwo = legendTwo.replace(":", "")
        }
        var legendThree = getString(R.string.temperature_show_three)
        if (legendThree.contains(":")) {
            legendThree = legendThree.replace(":", "")
        }
        mLegendTemZero.text = legendZero
        mLegendTemOne.text = legendOne
        mLegendTemTwo.text = legendTwo
        mLegendTemThree.text = legendThree
    }

    /**
     * Applies gestures, the marker and axis settings. It reads maxTemperature, minTemperature and
     * dateLabels, so it must run only after setTemperatureData has set them.
     */
    private fun configureChart() {
        // 描述文字
        lineChart.description.isEnabled = false
        // 是否可以缩放
        lineChart.isScaleXEnabled = true
        lineChart.isScaleYEnabled = true
        //是否可以拖动
        lineChart.isDragEnabled = true
        // 图例
        val legend = lineChart.legend
        // The chart's own legend is hidden; the layout rows filled in setLegendTexts and shown in
        // setTemperatureData take its place.
        legend.isEnabled = false
        // Zooms X by 20 about point (0,0), so only a slice of the readings fits and the rest is
        // reached by dragging. The zoom multiplies the current scale. That is why
        // setTemperatureData calls fitScreen first; without it, each call would zoom in further.
        lineChart.zoom(20f, 1f, 0f, 0f)
        lineChart.marker = tempMarker
        lineChart.extraLeftOffset = 15f
        lineChart.extraRightOffset = 15f
        //  X轴设
        val xAxis = lineChart.xAxis
        xAxis.disableGridDashedLine()
        // With a step of 1, labels fall only on whole X values, which are the reading indexes.
        xAxis.granularity = 1f
        xAxis.axisMinimum = 0f
        xAxis.labelCount = 3
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 8f
        xAxis.gridColor = Color.TRANSPARENT
        xAxis.valueFormatter = object : ValueFormatter() {
            // Truncates the axis value to an index, so 3.0 gives dateLabels[3]. A value outside
            // the array, or a null slot, gives an empty label.
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                return if (index >= 0 && index < dateLabels.size) {
                    dateLabels[index] ?: ""
                } else ""
            }
        }

        val yAxis = lineChart.axisLeft
        lineChart.axisRight.isEnabled = false
        yAxis.enableGridDashedLine(10f, 10f, 0f)
        yAxis.zeroLineColor = Color.WHITE
        yAxis.granularity = 1f
        // Leaves five degrees of headroom above the warmest value. Example: readings from 12 to 30
        // give a top of 35 and a bottom of -20, and a lowest reading of -22 gives a bottom of -27.
        // With no readings and the starting values of 0, the range is -20 to 5.
        yAxis.axisMaximum = maxTemperature + 5f
        // The bottom is -20, or 5 degrees below the lowest reading when that reading is colder, so
        // the coldest points stay on the chart.
        yAxis.axisMinimum = minOf(-20f, minTemperature - 5f)
    }

    /**
     * Loads the readings, derives all chart state from them, and always ends with configureChart
     * and then updateChartData. That order sets the axis range before the lines are added.
     */
    private fun setTemperatureData(data: ArrayList<CarTemperature>) {
        // Resets zoom and pan, so the zoom applied in configureChart starts from scale 1.
        lineChart.fitScreen()
        temperatures.clear()
        maxTempCount = 0
        // With no readings, every legend row is hidden, the axes still get configured, and the
        // chart ends up with no data sets.
        if (data.size != 0) {
            temperatures = data
            dateLabels = arrayOfNulls(data.size)
            for(i in 0 until temperatures.size){
                // Overwrites each reading's pointDt with the formatted text on the shared objects,
                // so the marker and the X labels both see the formatted time.
                temperatures[i].pointDt = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss",temperatures[i].pointDt)
                dateLabels[i] = temperatures[i].pointDt
                // The series count is the largest tempCount; for example, counts 2, 4 and 3 give
                // 4.
                if(maxTempCount < temperatures[i].tempCount){
                    maxTempCount = temperatures[i].tempCount
                }
            }
            // The marker is given the same list and series count that the chart uses.
            tempMarker.update(maxTempCount,temperatures)
            // Max and min start from the first reading's first series, so they hold a value even
            // when no branch below runs.
            maxTemperature = temperatures[0].temperature0.toFloat()
            minTemperature = temperatures[0].temperature0.toFloat()
            for(i in 0 until temperatures.size){
                // Each branch scans series 0 up to maxTempCount-1 of every reading, including
                // readings whose own tempCount is lower, and makes that many legend rows visible.
                // Rows are only shown in this path, never hidden.
                when(maxTempCount){
                    1 -> {
                        mLegendZeroContainer.visibility = View.VISIBLE
                        if(maxTemperature < temperatures[i].temperature0){
                            maxTemperature = temperatures[i].temperature0.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature0){
                            minTemperature = temperatures[i].temperature0.toFloat()
                        }
                    }
                    2 -> {
                        mLegendZeroContainer.visibility = View.VISIBLE
                        mLegendOneContainer.visibility = View.VISIBLE
                        if(maxTemperature < temperatures[i].temperature0){
                            maxTemperature = temperatures[i].temperature0.toFloat()
                        }
                        if(maxTemperature < temperatures[i].temperature1){
                            maxTemperature = temperatures[i].temperature1.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature0){
                            minTemperature = temperatures[i].temperature0.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature1){
                            minTemperature = temperatures[i].temperature1.toFloat()
                        }
                    }
                    3 -> {
                        mLegendZeroContainer.visibility = View.VISIBLE
                        mLegendOneContainer.visibility = View.VISIBLE
                        mLegendTwoContainer.visibility = View.VISIBLE
                        if(maxTemperature < temperatures[i].temperature0){
                            maxTemperature = temperatures[i].temperature0.toFloat()
                        }
                        if(maxTemperature < temperatures[i].temperature1){
                            maxTemperature = temperatures[i].temperature1.toFloat()
                        }
                        if(maxTemperature < temperatures[i].temperature2){
                            maxTemperature = temperatures[i].temperature2.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature0){
                            minTemperature = temperatures[i].temperature0.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature1){
                            minTemperature = temperatures[i].temperature1.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature2){
                            minTemperature = temperatures[i].temperature2.toFloat()
                        }
                    }
                    4 ->{
                        mLegendZeroContainer.visibility = View.VISIBLE
                        mLegendOneContainer.visibility = View.VISIBLE
                        mLegendTwoContainer.visibility = View.VISIBLE
                        mLegendThreeContainer.visibility = View.VISIBLE
                        if(maxTemperature < temperatures[i].temperature0){
                            maxTemperature = temperatures[i].temperature0.toFloat()
                        }
                        if(maxTemperature < temperatures[i].temperature1){
                            maxTemperature = temperatures[i].temperature1.toFloat()
                        }
                        if(maxTemperature < temperatures[i].temperature2){
                            maxTemperature = temperatures[i].temperature2.toFloat()
                        }
                        if(maxTemperature < temperatures[i].temperature3){
                            maxTemperature = temperatures[i].temperature3.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature0){
                            minTemperature = temperatures[i].temperature0.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature1){
                            minTemperature = temperatures[i].temperature1.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature2){
                            minTemperature = temperatures[i].temperature2.toFloat()
                        }
                        if(minTemperature > temperatures[i].temperature3){
                            minTemperature = temperatures[i].temperature3.toFloat()
                        }
                    }
                }
            }
            configureChart()
            updateChartData()
        } else {
            mLegendZeroContainer.visibility = View.GONE
            mLegendOneContainer.visibility = View.GONE
            mLegendTwoContainer.visibility = View.GONE
            mLegendThreeContainer.visibility = View.GONE
            configureChart()
            updateChartData()
        }

    }

    /**
     * Turns the readings into up to four lines, one per series, placing reading i at X = i so the
     * points line up with dateLabels. Entries are built for all four series on every reading, but
     * only the first maxTempCount are added. Each added series has its own color resource and a
     * label made of the temperature string plus 1 to 4.
     */
    private fun updateChartData() {
        val temperature0Array = arrayListOf<Entry>()
        val temperature1Array = arrayListOf<Entry>()
        val temperature2Array = arrayListOf<Entry>()
        val temperature3Array = arrayListOf<Entry>()
        for(i in 0 until temperatures.size){
            val temp0 = temperatures[i].temperature0
            val temp1 = temperatures[i].temperature1
            val temp2 = temperatures[i].temperature2
            val temp3 = temperatures[i].temperature3
            temperature0Array.add(Entry(i.toFloat(),temp0.toFloat()))
            temperature1Array.add(Entry(i.toFloat(),temp1.toFloat()))
            temperature2Array.add(Entry(i.toFloat(),temp2.toFloat()))
            temperature3Array.add(Entry(i.toFloat(),temp3.toFloat()))
        }
        val dataSetList: MutableList<ILineDataSet> = LinkedList()
        // A count of 0 or above 4 matches no branch and leaves the list empty.
        when (maxTempCount) {
            1 -> {
                dataSetList.add(
                    createDataSet(
                        temperature0Array, resources.getString(R.string.temperature) + "1", resources.getColor(
                            R.color.bg_temperature1
                        )
                    )
                )
            }
            2 -> {
                dataSetList.add(
                    createDataSet(
                        temperature0Array, resources.getString(R.string.temperature) + "1", resources.getColor(
                            R.color.bg_temperature1
                        )
                    )
                )
                dataSetList.add(
                    createDataSet(
                        temperature1Array, resources.getString(R.string.temperature) + "2", resources.getColor(
                            R.color.bg_temperature2
                        )
                    )
                )
            }
            3 -> {
                dataSetList.add(
                    createDataSet(
                        temperature0Array, resources.getString(R.string.temperature) + "1", resources.getColor(
                            R.color.bg_temperature1
                        )
                    )
                )
                dataSetList.add(
                    createDataSet(
                        temperature1Array, resources.getString(R.string.temperature) + "2", resources.getColor(
                            R.color.bg_temperature2
                        )
                    )
                )
                dataSetList.add(
                    createDataSet(
                        temperature2Array, resources.getString(R.string.temperature) + "3", resources.getColor(
                            R.color.bg_temperature3
                        )
                    )
                )
            }
            4 -> {
                dataSetList.add(
                    createDataSet(
                        temperature0Array, resources.getString(R.string.temperature) + "1", resources.getColor(
                            R.color.bg_temperature1
                        )
                    )
                )
                dataSetList.add(
                    createDataSet(
                        temperature1Array, resources.getString(R.string.temperature) + "2", resources.getColor(
                            R.color.bg_temperature2
                        )
                    )
                )
                dataSetList.add(
                    createDataSet(
                        temperature2Array, resources.getString(R.string.temperature) + "3", resources.getColor(
                            R.color.bg_temperature3
                        )
                    )
                )
                dataSetList.add(
                    createDataSet(
                        temperature3Array, resources.getString(R.string.temperature) + "4", resources.getColor(
                            R.color.bg_temperature4
                        )
                    )
                )
            }
        }
        // 数据
        if (dataSetList.size != 0) {
            // Value labels next to points are hidden, so the text size only matters if they are
            // turned back on. With no series the data is set to null instead, and the chart then
            // shows the no-data text set in initData.
            val mLineData = LineData(dataSetList)
            mLineData.setValueTextSize(9f)
            mLineData.setDrawValues(false)
            lineChart.data = mLineData
        } else {
            // 清空数据
            lineChart.data = null
        }

    }

    /**
     * The order matters. The marker must exist before setTemperatureData, which hands it the
     * readings and lets configureChart attach it. The no-data text is set first, so an empty list
     * shows it straight away.
     */
    private fun initData() {
        lineChart.setNoDataText(getString(R.string.no_temp_data))
        tempMarker = TemperatureMarkerView(this,R.layout.marker_view)
        setLegendTexts()
        setTemperatureData(GlobalValue.temperatureList)
    }

    /**
     * Switches the window to full screen and binds the views. It must run before initData, since
     * every lateinit view field is read there.
     */
    private fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        backFl = findViewById(R.id.back_layout)
        lineChart = findViewById(R.id.lineChart)
        mLegendTemZero = findViewById(R.id.temp_legend_zero)
        mLegendTemOne = findViewById(R.id.temp_legend_one)
        mLegendTemTwo = findViewById(R.id.temp_legend_two)
        mLegendTemThree = findViewById(R.id.temp_legend_three)
        mLegendZeroContainer = findViewById(R.id.ll_temp_legend_zero)
        mLegendOneContainer = findViewById(R.id.ll_temp_legend_one)
        mLegendTwoContainer = findViewById(R.id.ll_temp_legend_two)
        mLegendThreeContainer = findViewById(R.id.ll_temp_legend_three)
        // Tapping the back area closes the screen.
        backFl.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

}
