/*
 * Requires a string id and an optional last-modified date string.
 */
package com.garleno.cloud.db.entity

interface Syncable {

    var id: String
    var lastModifiedDate: String?
}
