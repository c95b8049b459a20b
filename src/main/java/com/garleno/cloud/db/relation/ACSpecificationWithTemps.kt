package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.ACSpecification
import com.garleno.cloud.db.entity.ACSpecificationTemps

import java.io.Serializable

open class ACSpecificationWithTemps() : ACSpecification(0), Serializable {
    /**
     * Starts empty, so code reading it never has to handle null.
     */
    var temps: List<ACSpecificationTemps> = listOf()
}
