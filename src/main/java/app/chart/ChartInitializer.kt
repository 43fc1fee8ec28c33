/*
 * Builds a new chart view, or refreshes an existing one, as a function object whose path is picked
 * by the mode given at construction. In mode 0 the argument is a Context. A new Chart is created,
 * Utils gets its fling limits and display metrics from that context, and then the description,
 * legend, axes, transformers, renderers, highlighter and touch listener are created and wired to
 * one shared ViewPortHandler. After that, interaction, labels, grid lines and the description are
 * switched off. In any other mode the argument is an existing Chart, which receives the stored
 * data, has its first data set recoloured and its axis lines hidden. Both paths end with
 * invalidate so the chart redraws.
 */
package app.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Paint.Align
import android.graphics.Path
import android.graphics.RectF
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import animation.ChartAnimator
import callbacks.RendererCallback
import chart.geometry.PointD
import chart.geometry.PointF
import chart.geometry.Utils
import chart.geometry.ViewPortHandler
import chartdata.BarLineData
import charts.Chart
import components.Description
import components.Legend
import components.XAxis
import components.YAxis2
import formatter.ValueFormatter
import highlight.ChartHighlighter
import listener.ChartTouchListener
import renderers.LegendRenderer
import renderers.ValueLabelRenderer
import renderers.XAxisRenderer
import renderers.YAxisRenderer
import transform.Transformer

// mode 0 builds a new chart for the given context; any other mode refreshes the chart it is given
class ChartInitializer(
    private val data: BarLineData?,
    private val color: Int,
    private val mode: Int
) : (Any?) -> Any {

    /**
     * The argument is cast without a check: it must be a Context when mode is 0 and a Chart
     * otherwise, and any other type fails with ClassCastException. Mode 0 returns the new Chart
     * while the other branch returns Unit, so callers must know which mode they built.
     */
    override fun invoke(arg: Any?): Any {
        when (mode) {
            0 -> {
                val ctx = arg as Context
                val chart = Chart(ctx)

                chart.logEnabled = false
                chart.data = null
                chart.hardwareAccelerationEnabled = true

                // base chart settings
                chart.isDragDecelerationEnabled = true
                chart.dragDecelerationFrictionCoef = 0.9f
                chart.valueFormatter = ValueFormatter(0)
                chart.isAutoScaleMinMaxEnabled = true
                chart.noDataText = "No chart data available."

                // The transformers, the axis, legend and value renderers, and the touch listener's
                // matrix below are all built from this one handler instance, so replacing it later
                // would leave them pointing at the old one.
                chart.viewPortHandler = ViewPortHandler()
                chart.minOffset = 15f
                chart.extraLeftOffset = 0f
                chart.extraTopOffset = 0f
                chart.extraRightOffset = 0f
                chart.extraBottomOffset = 0f

                chart.highlightFullBarEnabled = false

                chart.maxHighlightDistance = 0f
                chart.indicesToHighlight = ArrayList()
                chart.isHighlightPerDragEnabled = false
                chart.setWillNotDraw(false)

                chart.chartAnimator = ChartAnimator()

                // initialize the utils from the chart's context
                val viewContext = chart.context
                // Without a context, the fling limits fall back to the static, unscaled
                // ViewConfiguration values and Utils.metrics is left as it was. With a context,
                // the scaled per-display values and that context's display metrics are used.
                if (viewContext == null) {
                    Utils.minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
                    Utils.maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
                    Log.e("MPChartLib-Utils", "Utils.init(...) PROVIDED CONTEXT OBJECT IS NULL")
                } else {
                    val configuration = ViewConfiguration.get(viewContext)
                    Utils.minimumFlingVelocity = configuration.scaledMinimumFlingVelocity
                    Utils.maximumFlingVelocity = configuration.scaledMaximumFlingVelocity
                    Utils.metrics = viewContext.resources.displayMetrics
                }

                // Replaces the zero set above with a 500 dp distance in pixels, now that the Utils
                // fields have been filled from the context.
                chart.maxHighlightDistance = Utils.dpToPx(500f)

                val description = Description()
                description.text = "Description Label"
                description.textAlign = Align.RIGHT
                description.xOffset = Utils.dpToPx(8f)
                chart.description = description

                val legend = Legend()
                legend.entries = arrayOf()
                legend.horizontalAlignment = 1
                legend.verticalAlignment = 3
                legend.orientation = 1
                legend.drawInside = 1
                legend.direction = 4
                legend.formSize = 8f
                legend.formLineWidth = 3f
                legend.xEntrySpace = 6f
                legend.yEntrySpace = 5f
                legend.formToTextSpace = 3f
                legend.textSize = 0.95f
                legend.xOffset = 0f
                legend.yOffset = 0f
                legend.calculatedLabelNames = ArrayList(16)
                legend.calculatedLabelSizes = ArrayList(16)
                legend.calculatedLineSizes = ArrayList(16)

                legend.textPadding = Utils.dpToPx(10f)
                legend.stackSpace = Utils.dpToPx(5f)
                legend.formPadding = Utils.dpToPx(3f)
                chart.legend = legend

                val legendRenderer = LegendRenderer(chart.viewPortHandler, 5)
                legendRenderer.entries = ArrayList(16)
                legendRenderer.fontMetrics = Paint.FontMetrics()
                legendRenderer.formPath = Path()

                // The renderer holds the same Legend instance that was assigned to chart.legend,
                // so later changes made through the chart reach the renderer too.
                legendRenderer.legend = legend
                // Flag value 1 is Paint.ANTI_ALIAS_FLAG, and the same flag is used for every
                // Paint(1) in this method.
                val legendLabelPaint = Paint(1)
                legendRenderer.labelPaint = legendLabelPaint
                legendLabelPaint.textSize = Utils.dpToPx(9f)
                legendLabelPaint.textAlign = Align.LEFT

                val legendFormPaint = Paint(1)
                legendRenderer.formPaint = legendFormPaint
                legendFormPaint.style = Paint.Style.FILL
                chart.legendRenderer = legendRenderer

                val xAxis1 = XAxis()
                xAxis1.labelCount = 1
                xAxis1.labelCountMinimum = 1
                xAxis1.yOffset = Utils.dpToPx(4f)
                chart.xAxis = xAxis1

                chart.gridBackgroundPaint = Paint(1)
                val infoPaint = Paint(1)
                chart.infoPaint = infoPaint
                infoPaint.color = Color.rgb(247, 189, 51) // orange
                infoPaint.textAlign = Align.CENTER
                infoPaint.textSize = Utils.dpToPx(12f)

                if (chart.logEnabled) Log.i("", "Chart.init()")
                chart.axisLeft = YAxis2(1)
                chart.axisRight = YAxis2(2)

                chart.leftTransformer = Transformer(chart.viewPortHandler)
                chart.rightTransformer = Transformer(chart.viewPortHandler)

                // Each y axis renderer pairs its axis with that axis's own transformer, while the
                // x axis renderer below reuses the left transformer, so x values are mapped
                // through the left axis's transformer.
                chart.leftAxisRenderer = YAxisRenderer(
                    chart.viewPortHandler,
                    chart.axisLeft,
                    chart.leftTransformer
                )
                chart.rightAxisRenderer = YAxisRenderer(
                    chart.viewPortHandler,
                    chart.axisRight,
                    chart.rightTransformer
                )
                val xAxis = chart.xAxis
                val xAxisRenderer = XAxisRenderer(chart.viewPortHandler, chart.leftTransformer, xAxis)

                // The text paint is taken from the renderer itself, so the apply block below
                // changes the paint the renderer draws with rather than a copy.
                val textPaint = xAxisRenderer.textPaint
                xAxisRenderer.linePath = Path()
                xAxisRenderer.pointBuffer = FloatArray(2)
                xAxisRenderer.clipRect = RectF()
                xAxisRenderer.pointBuffer2 = FloatArray(2)
                RectF()
                Path()
                xAxisRenderer.xAxis = xAxis
                textPaint.apply {
                    color = Color.BLACK
                    textAlign = Align.CENTER
                    textSize = Utils.dpToPx(10f)
                }
                chart.xAxisRenderer = xAxisRenderer

                val mHighlighter = ChartHighlighter()
                mHighlighter.indices = ArrayList()
                mHighlighter.chart = chart
                chart.setHighlighter(mHighlighter)

                val touchMatrix = chart.viewPortHandler.tempMatrix
                val touchListener = ChartTouchListener()
                touchListener.touchMode = 0
                touchListener.chart = chart
                touchListener.gestureDetector = GestureDetector(chart.context, touchListener)

                touchListener.touchMatrix = Matrix()
                touchListener.savedMatrix = Matrix()
                touchListener.touchPointDown = PointF.getInstance(0f, 0f)
                touchListener.touchPointCenter = PointF.getInstance(0f, 0f)
                touchListener.savedXDist = 1f
                touchListener.savedYDist = 1f
                touchListener.savedDist = 1f
                touchListener.lastTapTime = 0L
                touchListener.touchStartPoint = PointF.getInstance(0f, 0f)
                touchListener.touchEndPoint = PointF.getInstance(0f, 0f)
                // This replaces the Matrix assigned a few lines up, so the listener works on the
                // view port handler's tempMatrix object itself instead of a private matrix.
                touchListener.touchMatrix = touchMatrix
                // Both thresholds are given in dp and converted to pixels, so they follow the
                // display density.
                touchListener.dragTriggerDist = Utils.dpToPx(3f)
                touchListener.minScaleDist = Utils.dpToPx(3.5f)
                chart.touchListener = touchListener

                chart.backgroundPaint = Paint().apply { style = Paint.Style.FILL }
                chart.backgroundPaint.color = Color.rgb(240, 240, 240)
                chart.borderPaint = Paint()
                chart.borderPaint.style = Paint.Style.STROKE
                // -0x1000000 is the colour int 0xFF000000, opaque black, drawn as a 1 dp stroke.
                chart.borderPaint.color = -0x1000000
                chart.borderPaint.strokeWidth = Utils.dpToPx(1f)

                // The value renderer shares the ChartAnimator instance created for the chart
                // earlier, not a new one.
                val chartAnimator = chart.chartAnimator
                val valueLabelRenderer = ValueLabelRenderer(chart.viewPortHandler, 5)
                valueLabelRenderer.animator = chartAnimator
                valueLabelRenderer.fillPaint = Paint(1).apply { style = Paint.Style.FILL }
                Paint(4)
                val textPaint1 = Paint(1)
                valueLabelRenderer.textPaint = textPaint1
                textPaint1.color = Color.rgb(63, 63, 63)
                textPaint1.textAlign = Align.CENTER
                textPaint1.textSize = Utils.dpToPx(9f)
                valueLabelRenderer.strokePaint = Paint(1).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = 2f
                    color = Color.rgb(255, 187, 115)
                }

                valueLabelRenderer.valuePointBuilder = RendererCallback(valueLabelRenderer, 6)
                valueLabelRenderer.path = Path()
                valueLabelRenderer.bitmapConfig = Bitmap.Config.ARGB_8888
                valueLabelRenderer.clipPath = Path()
                Path()
                valueLabelRenderer.borderPositions = FloatArray(4)
                Path()
                valueLabelRenderer.cache = HashMap()
                valueLabelRenderer.values = FloatArray(2)
                valueLabelRenderer.dataProvider = chart
                val valuePaint = Paint(1)
                valueLabelRenderer.valuePaint = valuePaint
                valuePaint.style = Paint.Style.FILL
                valuePaint.color = Color.WHITE

                chart.valueLabelRenderer = valueLabelRenderer

                chart.maxVisibleCount = 100
                chart.isScaleXEnabled = false
                chart.isScaleYEnabled = false
                chart.keepPositionOnRotation = true
                chart.isHighlightEnabled = true
                chart.isDoubleTapToZoomEnabled = true
                chart.isDrawValueAboveBarEnabled = true
                chart.isDrawHighlightValueEnabled = true
                chart.isDrawBarShadowEnabled = true
                chart.clipValuesToContent = false
                chart.clipDataToContent = false
                chart.isAutoScaleEnabled = false
                chart.keepPositionOnResize = false
                chart.lastDrawTime = 0
                chart.lastTouchTime = 0
                chart.offsetBuffer = RectF()

                chart.viewPortMatrix = Matrix()
                Matrix()
                // The pooled objects are zeroed explicitly rather than relying on whatever
                // coordinates the pool hands back.
                val pointBuffer1 = PointD.pool.get() as PointD
                pointBuffer1.x = 0.0
                pointBuffer1.y = 0.0
                chart.pointBuffer1 = pointBuffer1

                val pointBuffer2 = PointD.pool.get() as PointD
                pointBuffer2.x = 0.0
                pointBuffer2.y = 0.0
                chart.pointBuffer2 = pointBuffer2

                chart.valuePointBuffer = FloatArray(2)
                // With touch, drag, scale and pinch all off here, and x and y scaling off above,
                // the chart is set up as a display without gesture input, even though a touch
                // listener and highlighter are attached.
                chart.setTouchEnabled(false)
                chart.setDragEnabled(false)
                chart.setScaleEnabled(false)
                chart.setPinchZoom(false)

                // Text colour 0 is the transparent colour int, so axis text stays invisible.
                // Labels, grid lines, the right axis and the description are also turned off
                // below.
                chart.getXAxis().textColor = 0
                chart.getAxisLeft().textColor = 0
                chart.getAxisRight().textColor = 0

                chart.getAxisRight().isEnabled = false
                chart.getAxisLeft().drawLabels = false
                chart.getXAxis().drawLabels = false
                chart.getAxisRight().drawLabels = false

                chart.getAxisLeft().drawGridLines = false
                chart.getAxisRight().drawGridLines = false
                chart.getXAxis().drawGridLines = false

                chart.getDescription().isEnabled = false

                // Only the first data set is changed: its colour list is cleared and left holding
                // just the constructor's colour, so for example [red, blue] becomes [color], and
                // its value labels are turned off. When data is null, setData is skipped and the
                // chart keeps the null data set at the start.
                if (data != null) {
                    var dataSet = data.getDataSetByIndex(0)
                    if (dataSet != null) {
                        if (dataSet.colors == null) {
                            dataSet.colors = ArrayList()
                        }
                        dataSet.colors.clear()
                        dataSet.colors.add(color)
                    }
                    dataSet?.drawValues = false
                    chart.setData(data)
                }
                chart.invalidate()

                return chart
            }
            else -> {
                val chart = arg as Chart
                chart.setData(data)
                // This branch needs non-null data; with null, data!! throws NullPointerException
                // after setData has already run on the chart.
                val dataSet = data!!.getDataSetByIndex(0)
                if (dataSet != null) {
                    if (dataSet.colors == null) {
                        dataSet.colors = ArrayList()
                    }
                    dataSet.colors.clear()
                    dataSet.colors.add(color)
                }
                dataSet?.drawValues = false
                // The value text colour list is reduced to a single entry, 0, the transparent
                // colour int.
                if (dataSet != null) {
                    val valueColors = dataSet.valueColors
                    valueColors.clear()
                    valueColors.add(0)
                }
                // The minimum visible x range is derived from the current lowest visible x: if
                // that is 3000, the range cannot shrink below 15000.
                chart.setVisibleXRangeMinimum(chart.getLowestVisibleX() + 12000f)
                chart.getXAxis().drawAxisLine = false
                chart.getAxisLeft().drawAxisLine = false
                chart.getAxisRight().drawAxisLine = false
                chart.invalidate()

                return Unit
            }
        }
    }
}
