package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.IrBlasterProfile
import com.garleno.cloud.db.entity.SupportedKey

/**
 * Adds the profile's supported keys and an optional AC specification.
 */
open class IrBlasterProfileFull(id: String): IrBlasterProfile(id) {
    var supportedKeys: List<SupportedKey> = listOf()
    var acSpecification: ACSpecificationWithTemps? = null
}
