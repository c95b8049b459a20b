/*
 * Pairs an IDevice with an IParameterValue for a widget; both start null and either may stay null.
 */
package com.garleno.cloud.model

import com.garleno.cloud.db.entity.IDevice
import com.garleno.cloud.db.entity.IParameterValue

data class WidgetValueData(var device: IDevice? = null, var parameterValue: IParameterValue? = null) {

    companion object{
        /**
         * Builds a fresh empty instance on every call.
         */
        fun getInstance() : WidgetValueData{
            return WidgetValueData()
        }
    }
}
