/*
 * Property contract for scene records, extending Syncable with location, order, state and icon
 * fields.
 */
package com.garleno.cloud.db.entity

interface IScene : Syncable {

    var locationId: String?
    var name: String?
    var order: Int?
    var enabled: Boolean?
    var iconId: Int?
    var managedByServer: Boolean?
    var global: Boolean?
}
