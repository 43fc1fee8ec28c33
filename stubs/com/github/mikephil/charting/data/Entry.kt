// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting), which Maven Central does not
// serve: one point of a chart line.
package com.github.mikephil.charting.data

open class Entry(val x: Float, val y: Float)
