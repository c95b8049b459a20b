/*
 * Sends an HTTP DELETE to the request's /users URL; nothing is returned, so only a thrown
 * exception signals failure.
 */
package com.garleno.cloud.com.dsr.cloud.network.request

import com.garleno.cloud.network.request.BaseCloudRequest

class DeleteUserRequest : BaseCloudRequest<Unit>(
        Unit::class.java,
        "/users",
) {

    override fun loadDataFromNetwork(): Unit {
        restTemplate.delete(
                requestUrl,
        )
    }
}
