package com.garleno.cloud.com.dsr.cloud.widget.bloodpressure

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garleno.cloud.R

/**
 * The irregular heartbeat warning (icon and text); callers show or hide it.
 */
class IrregularHeartbeatWarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.irregular_hartbeat_warning_view, this, true)
    }
}
