/*
 * Declares a single nullable id property for implementing types to expose.
 */
package com.garleno.cloud.db.entity

interface Identifiable {

    val id: String?

}
