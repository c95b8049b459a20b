/*
 * Implements the factory by building a new ParameterValue on every call.
 */
package com.garleno.cloud

import com.garleno.cloud.db.entity.IParameterValue
import com.garleno.cloud.db.entity.ParameterValue

class AppFactory : AbstractFactory {
	override fun getParameterValue(): IParameterValue {
		return ParameterValue("", "")
	}
}
