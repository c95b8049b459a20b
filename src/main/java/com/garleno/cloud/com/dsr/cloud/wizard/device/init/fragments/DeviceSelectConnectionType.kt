/*
 * Wizard step that picks the radio protocol for a new device and records it in the bundle passed
 * between steps. When the bundle arrives, the gateway named in it is looked up in the local device
 * database. If that gateway lacks Matter support, the step stores Zigbee and moves on at once.
 * Otherwise the user picks from a list of all Protocol values, and the chosen one is stored before
 * navigating forward.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.init.fragments

import android.os.Bundle
import android.view.View
import android.widget.ListView

import com.garleno.cloud.R
import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.com.dsr.cloud.adapter.listview.ProtocolsAdapter
import com.garleno.cloud.com.dsr.cloud.consts.Protocol
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.util.asProgressOwnerOrNull
import com.garleno.cloud.util.async
import com.garleno.cloud.util.async.RxJavaTasksManager
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment

import io.reactivex.Flowable

class DeviceSelectConnectionType : WizardLifecycleFragment() {

    companion object {
        @JvmStatic
        fun getInstance(fragmentId: Int): DeviceSelectConnectionType {
            val fragment = DeviceSelectConnectionType()
            Bundle().apply {
                putInt(
                    "wizard_fragment_id",
                    fragmentId
                )
            }.also { fragment.arguments = it }
            return fragment
        }
    }

    private val listView by lazy { requireView().findViewById<ListView>(R.id.protocols_list) }
    private val protocolsAdapter by lazy { ProtocolsAdapter(requireActivity(), Protocol.entries) }
    private val userDb by lazy { UserDatabase.getInstance() }

    /**
     * The protocol choice is written into this bundle, which stays null until handlePassedBundle
     * runs.
     */
    private var passedThroughBundle: Bundle? = null

    override fun getLayoutId() = R.layout.add_sensor_choose_connection_type

    /**
     * Hands on the received bundle, which by now may hold the chosen protocol, or a fresh empty
     * bundle if none was ever received.
     */
    public override fun updatePassedBundle() = passedThroughBundle ?: Bundle()

    override fun handlePassedBundle(bundle: Bundle?) {
        passedThroughBundle = bundle

        checkIfMatter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.adapter = protocolsAdapter
        // A click position indexes straight into Protocol.entries because the adapter is built
        // from that same list in the same order.
        listView.setOnItemClickListener { _, _, i, _ ->
            onProtocolClick(Protocol.entries[i])
        }
    }

    private fun checkIfMatter() {
        val tasksManager = getTasksManager()
        // When the bundle or its gateway id is missing there is no task, so no check runs and the
        // list stays up for the user to choose.
        getIsMatterTask()?.let { task ->
            tasksManager!!.subscribe(
                task,
                object : AppSubscriber<Boolean>(requireContext(), activity?.asProgressOwnerOrNull(), true) {
                    override fun onNext(supports: Boolean) {
                        super.onNext(supports)

                        // Without Matter support the protocol choice is skipped and Zigbee is used
                        if (!supports) {
                            passedThroughBundle?.putSerializable("SELECTED_PROTOCOL_KEY", Protocol.ZIGBEE)
                            onNextNavigation()
                        }
                    }
                },
                "checkIfMatterTaskTag",
                RxJavaTasksManager.OnNewAction.REPLACE
            )
        }
    }

    private fun getIsMatterTask(): Flowable<Boolean>? {
        return passedThroughBundle?.let { bundle ->
            bundle.getString("KEY_DEVICE_GATEWAY_ID")?.let { gatewayId ->
                userDb.deviceDao().get(gatewayId)
                    .map { devices ->
                        devices.first().supportsMatter()
                    }
                    .async()
            }
        }
    }

    private fun onProtocolClick(protocol: Protocol) {
        // With no bundle the chosen protocol is not stored, but navigation still goes ahead.
        passedThroughBundle?.putSerializable("SELECTED_PROTOCOL_KEY", protocol)
        onNextNavigation()
    }

    /**
     * Always passes, whatever the result code.
     */
    override fun validate(resultCode: Int) = true
}
