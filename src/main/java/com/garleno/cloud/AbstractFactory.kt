/*
 * Declares one factory method that supplies an IParameterValue.
 */
package com.garleno.cloud

import com.garleno.cloud.db.entity.IParameterValue

interface AbstractFactory {
	fun getParameterValue(): IParameterValue
}
