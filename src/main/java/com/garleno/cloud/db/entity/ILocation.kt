/*
 * Property contract for location records, extending Syncable with address, occupancy, owner, role,
 * icon and timezone fields.
 */
package com.garleno.cloud.db.entity

interface ILocation : Syncable {

    var name: String?
    var zip: String?
    var city: String?
    var state: String?
    var country: String?
    var address: String?
    var numberOfOccupants: Int?
    var ownerUsername: String?
    var role: String?
    var iconId: Int?
    var timezone: String?
}
