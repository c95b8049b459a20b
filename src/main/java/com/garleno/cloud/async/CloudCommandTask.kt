/*
 * Sends a command through the caller's mapper on a new CloudRestClient, then waits for a local
 * broadcast of command changes carrying the returned command id. The Single emits true if that
 * change reports COMPLETED and false for any other status, and fails with a TimeoutException after
 * the response's timeout in seconds. The receiver is unregistered through the emitter's
 * cancellable, which runs on success, timeout or disposal.
 */
package com.garleno.cloud.async

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garleno.cloud.consts.CommandStatus
import com.garleno.cloud.network.dto.ChangesDto
import com.garleno.cloud.network.dto.SendCommandResponseDto
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.network.syncup.ChangesBroadcastReceiver
import com.garleno.cloud.util.smi.ThrowingMapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun getCloudCommandTask(context: Context, sendCommand: ThrowingMapper<CloudRestClient, SendCommandResponseDto>): Single<Boolean> {
    // The client is created when this function is called, not when the Single is subscribed.
    return Single.just(CloudRestClient(context))
            .flatMap {
                // Exceptions thrown by the mapper become an error of the returned Single.
                Single.fromCallable { sendCommand.map(it) }
            }.flatMap { commandInfo ->
                Single.create<Boolean> { emitter ->
                    val receiver = ChangesBroadcastReceiver(object : ChangesBroadcastReceiver.ChangesBroadcastCallback {
                        override fun getObjectType(): ChangesDto.ObjectType {
                            return ChangesDto.ObjectType.COMMAND
                        }

                        override fun onReceive(changes: List<ChangesDto>?) {
                            var  id =  commandInfo.id;
                            // Changes for other ids are ignored; with a null command id no
                            // broadcast can match, so only the timeout ends the wait.
                            id?.let {
                                val changesDto: ChangesDto? = changes?.firstOrNull { it -> it.id == id}
                                if (changesDto != null) {
                                    // The result is emitted on a new thread instead of the
                                    // broadcast callback, so downstream work and the unregister
                                    // run there.
                                    Completable.fromAction {
                                        emitter.onSuccess(changesDto.commandStatus === CommandStatus.COMPLETED)
                                    }.subscribeOn(Schedulers.newThread()).subscribe()
                                }
                            }
                        }
                    })
                    val broadcastManager = LocalBroadcastManager.getInstance(context)
                    emitter.setCancellable { broadcastManager.unregisterReceiver(receiver) }
                    broadcastManager.registerReceiver(receiver, receiver.intentFilter)
                }.timeout(commandInfo.timeout.toLong(), TimeUnit.SECONDS)
            }
}
