/*
 * Base detail screen that takes its device and an update stream from the hosting activity and
 * passes each update to the subclass. On attach the activity is cast to both provider interfaces;
 * either cast may fail, leaving that feature null and silently disabled. Each onStart subscribes
 * through the task manager under one fixed tag, so updates only arrive after attach has found a
 * dispatcher.
 */
package com.garleno.cloud.fragment.devicedetail

import android.content.Context

import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.fragment.DeviceChangesProvider
import com.garleno.cloud.fragment.DeviceProvider

import io.reactivex.Observable
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

abstract class BaseDeviceDetailFragment<T : Device> : ChangeableStateDeviceDetailsFragment() {

    private var deviceProvider: DeviceProvider<T>? = null
    private var deviceChangesDispatcher: Subject<T>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            deviceProvider = it as? DeviceProvider<T>
            deviceChangesDispatcher = (it as? DeviceChangesProvider<T>)?.provideChangesDispatcher()
        }
    }

    override fun onStart() {
        super.onStart()
        subscribeToChanges()
    }

    /**
     * With the default of 0 it subscribes at once; a positive value waits that many milliseconds
     * before subscribing to the subject.
     */
    fun subscribeToChanges(timerMillis: Long = 0) {
        deviceChangesDispatcher?.let {
            tasksManager!!.subscribe(Observable.timer(timerMillis, TimeUnit.MILLISECONDS)
                    .flatMap { _ -> it },
                    DeviceChangesSubscriber(context), CHANGES_TAG)
        }
    }

    /**
     * Read from the provider on every access, never cached, so it is null when the activity offers
     * no provider.
     */
    protected val device: T?
        get() = deviceProvider?.provideDevice()

    abstract fun onDeviceChange(device: T)

    protected inner class DeviceChangesSubscriber (context: Context?)
        : AppSubscriber<T>(context) {

        override fun onNext(device: T) {
            super.onNext(device)
            onDeviceChange(device)
        }
    }

    companion object {

        private const val CHANGES_TAG = "device changes"
    }
}
