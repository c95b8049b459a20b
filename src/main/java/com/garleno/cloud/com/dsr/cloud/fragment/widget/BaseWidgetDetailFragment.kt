/*
 * Loads a widget with its devices and rooms from the local database, shows them in two lists, and
 * delays and locks user-triggered updates for subclasses. The widget id is read in onAttach, the
 * views are wired in onViewCreated, and loading starts in onStart. loadModel chains Room-backed
 * flows. The widget, devices and rooms are combined first. The missing side is then filled in:
 * devices come from the rooms, or rooms from the devices. Finally location names are attached.
 * Each throttled result reaches LoadModelSubscriber, which calls setData and then onModelLoaded.
 * Through scheduleTask, subclasses run a delayed action that also blocks incoming model updates
 * for a while afterwards.
 */
package com.garleno.cloud.com.dsr.cloud.fragment.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.Collectors
import com.annimon.stream.Optional
import com.annimon.stream.Stream
import com.garleno.cloud.R
import com.garleno.cloud.activity.ProgressBarOwner
import com.garleno.cloud.activity.device.DeviceDetailActivity
import com.garleno.cloud.activity.widget.UpdateWidgetActivity
import com.garleno.cloud.adapter.listview.RoomForWidgetAdapter
import com.garleno.cloud.adapter.recyclerview.DeviceForWidgetAdapter
import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.consts.WidgetType
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.fragment.IToolbarActionHandler
import com.garleno.cloud.fragment.devicedetail.ChangeableStateDeviceDetailsFragment
import com.garleno.cloud.model.BooleanWidgetDetailsModel
import com.garleno.cloud.model.DeviceIdToLocationName
import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.util.SLog
import com.garleno.cloud.util.UiUtil
import com.garleno.cloud.util.asProgressOwnerOrNull
import com.garleno.cloud.util.async
import com.garleno.cloud.util.async.RxJavaTasksManager
import com.garleno.cloud.util.collections.getFirstOptional
import com.garleno.cloud.util.collections.isNullOrEmpty
import com.garleno.cloud.util.collections.replaceAll
import com.garleno.cloud.util.device.findParameterByType
import com.garleno.cloud.util.humanreadable.ConvertUtil
import com.garleno.cloud.util.isBlank

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import java.util.NoSuchElementException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

abstract class BaseWidgetDetailFragment : ChangeableStateDeviceDetailsFragment(), IToolbarActionHandler {

    companion object {
        private const val TAG = "BaseWidgetDetailFragment"
        
        private const val DELETE_LOCATION_TAG = "deleteLocation"
        
        /**
         * Used both as the default delay of scheduleTask and as the throttle window of the model
         * stream.
         */
        const val USER_INTERACTION_TIMEOUT_IN_MILLISECONDS = 2000L
        /**
         * Stored as Int and converted to Long when the lock timer is scheduled.
         */
        const val LOCK_UPDATE_STATE_IN_MILLISECONDS = 10000
    }

    /**
     * requireView throws if these are first read before the view exists, so they are only touched
     * from onViewCreated onwards.
     */
    private val progressView by lazy { requireView().findViewById<FrameLayout>(R.id.progress_view) }
    private val roomsHeader by lazy { requireView().findViewById<TextView>(R.id.rooms_header) }
    private val devicesHeader by lazy { requireView().findViewById<TextView>(R.id.devices_header) }
    private val roomsListView by lazy { requireView().findViewById<ListView>(R.id.rooms_listview) }
    private val sensorsListView by lazy { requireView().findViewById<RecyclerView>(R.id.sensors_list) }

    /**
     * Read from the "widget" argument; while null, loadModel returns without subscribing.
     */
    protected var widgetId: String? = null

    protected var model = BooleanWidgetDetailsModel()
        private set
        
    protected var type: WidgetType? = null
        private set
    
    protected val db = UserDatabase.getInstance()
    private var locationDisposable: Disposable? = null
    
    private var roomAdapter: RoomForWidgetAdapter? = null
    private var sensorAdapter: DeviceForWidgetAdapter? = null
    private var sendReqTimer: Timer? = null
    private var lockUpdateStateTimer: Timer? = null
    
    // While set, incoming model updates are ignored so a just-sent change is not overwritten by stale data
    private var lockedState = false
    /**
     * Set by DeletionSubscriber; once false, handleExpectedError swallows every error because the
     * deletion dialog has already been shown.
     */
    private var isLocationExist = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        widgetId = arguments?.getString("widget")
    }

    override fun onStart() {
        super.onStart()

        loadModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * Both timers are cancelled so that no pending action or unlock runs after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        cancelUpdateBulbStateTimer()
        lockUpdateStateTimer?.cancel()
        lockUpdateStateTimer = null
        super.onDestroy()
    }
    
    override fun toolbarActionHandle() {
        // The widget must be loaded and the fragment attached before the update screen can be
        // opened with its id.
        if (model.widget.isPresent && isAdded) {
            UpdateWidgetActivity.startForResult(activity, model.widget.get().id)
        }
    }

    protected fun showProgress(progress: Boolean) {
        progressView.visibility = if (progress) View.VISIBLE else View.GONE
    }

    /**
     * Each call cancels the pending task, so only the last call of a burst runs. Calls at t=0 and
     * t=1500 with the default delay run only the second task, at t=3500, and model updates are
     * then ignored until t=13500.
     */
    @JvmOverloads
    protected fun scheduleTask(timeMillis: Long = USER_INTERACTION_TIMEOUT_IN_MILLISECONDS, task: () -> Unit) {
        cancelUpdateBulbStateTimer()
        scheduleUpdateTimerForRequest({ 
            task.invoke()
            
            lockUpdateState() 
        }, timeMillis)
    }

    /**
     * model.widget.get() throws NoSuchElementException if no widget has been loaded yet. The
     * result is true only for LIGHT_COLOR or LED_BULB widgets whose LED_BULB_STATE value converts
     * to true; "== true" also turns a null conversion into false.
     */
    protected fun isLightOn(device: DeviceAndParameter): Boolean {
        val widget = model.widget.get()

        if (widget.type == WidgetType.LIGHT_COLOR || widget.type == WidgetType.LED_BULB) {
            val ledBulbParam = device.parameters.findParameterByType(ParameterType.LED_BULB_STATE)
            return ConvertUtil.convertStringToBoolean(ledBulbParam?.lastValue) == true
        }

        return false
    }

    /**
     * Each call restarts the full lock window. The flag is cleared on the Timer's own thread, not
     * on the UI thread.
     */
    private fun lockUpdateState() {
        lockedState = true
        lockUpdateStateTimer?.cancel()
        lockUpdateStateTimer = Timer()
        lockUpdateStateTimer!!.schedule(object: TimerTask() {
            override fun run() {
                lockedState = false
            }
        }, LOCK_UPDATE_STATE_IN_MILLISECONDS.toLong())
    }

    /**
     * Only the delayed-request timer is cancelled here; the lock timer is left running.
     */
    private fun cancelUpdateBulbStateTimer() {
        if (sendReqTimer != null) {
            sendReqTimer?.cancel()
            sendReqTimer = null
        }
    }

    /**
     * The TimerTask runs on the Timer's background thread, so the action is posted to the UI
     * thread. When the fragment has no activity, the action is dropped.
     */
    private fun scheduleUpdateTimerForRequest(action: () -> Unit, timeMillis: Long) {
        sendReqTimer = Timer()
        sendReqTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread { action.invoke() }
            }
            
        }, timeMillis)
    }

    private fun loadModel() {
        val id = widgetId ?: return
        
        val loadWidget = loadWidgetById(id)
        val loadDevices = loadDevicesByWidgetId(id)
        val loadRooms = loadRoomsByWidgetId(id)
        
        // combineLatest emits only after all three queries have emitted once. After that it
        // re-emits whenever any of the underlying tables changes.
        val contentLoaded =
                Flowable.combineLatest(loadWidget, loadDevices, loadRooms, Function3 {
                    widget, devices, rooms -> BooleanWidgetDetailsModel(widget, devices.toMutableList(), rooms.toMutableList())
                })
        
        // switchMap drops the previous inner query when a new base model arrives. With no devices,
        // the widget's devices are loaded from its rooms and filtered by widget type. Otherwise
        // the rooms are looked up from the devices.
        val devicesAndRoomsLoaded = contentLoaded.switchMap {
            model ->
            if (model.devices.isNullOrEmpty()) {
                val modelFlowable = Flowable.just(model)
                val roomsIds = Stream.of(model.rooms).map { it.id }.toList()
                val devicesFlowable = loadDevicesByRooms(roomsIds)
                Flowable.combineLatest(modelFlowable, devicesFlowable, BiFunction {
                    loadedModel, devices -> setDevicesToModel(loadedModel, devices.toMutableList())
                })
            } else {
                val modelFlowable = Flowable.just(model)
                val devicesIds = Stream.of(model.devices).map { it.id }.toList()
                val roomsFlowable = loadRoomsByDevicesIds(devicesIds)
                Flowable.combineLatest(modelFlowable, roomsFlowable, BiFunction { 
                    loadedModel, rooms -> setRoomsToModel(loadedModel, rooms)
                })
            }
        }
        
        // Adds a device id to location name map for the final device list, using the same
        // switchMap replacement.
        val modelWithLocationNames = devicesAndRoomsLoaded.switchMap {
            model -> 
            val modelFlowable = Flowable.just(model)
            val deviceIds = Stream.of(model.devices).map { it.id }.toList()
            val loadDeviceToLocatioName = loadDeviceToLocationNameMap(deviceIds)
            Flowable.combineLatest(modelFlowable, loadDeviceToLocatioName, BiFunction {
                loadedModel, deviceToLocatioNameList -> setLocationNamesToModel(loadedModel, deviceToLocatioNameList)
            }) 
        }
        
        // throttleLatest lets through at most one model every 2000 ms and keeps the newest one,
        // which limits how often the view is rebuilt while the database changes.
        tasksManager!!.subscribe(
                modelWithLocationNames.throttleLatest(USER_INTERACTION_TIMEOUT_IN_MILLISECONDS, TimeUnit.MILLISECONDS).async(),
                LoadModelSubscriber(requireContext(), requireActivity().asProgressOwnerOrNull()),
                "widget devices rooms",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED)
    }

    private fun loadWidgetById(widgetId: String): Flowable<Optional<Widget>> {
        // An empty Optional means no widget row exists; LoadModelSubscriber then shows the error
        // dialog.
        return db.widgetDao().getById(widgetId).map { it.getFirstOptional() }
    }

    private fun loadDevicesByWidgetId(widgetId: String): Flowable<List<DeviceAndParameter>> {
        return db.widgetsDevicesDao().getDevicesWithParameters(widgetId)
    }

    private fun loadRoomsByWidgetId(widgetId: String): Flowable<List<Room>> {
        return db.widgetsRoomsDao().getRooms(widgetId)
    }

    private fun loadRoomsByDevicesIds(devicesIds: List<String>): Flowable<List<Room>> {
        return db.roomDao().getByDevicesIds(devicesIds)
    }

    private fun loadDevicesByRooms(roomsIds: List<String>): Flowable<List<DeviceAndParameter>> {
        return db.deviceDao().getWithParametersByRooms(roomsIds)
    }
    
    private fun loadDeviceToLocationNameMap(deviceIds: List<String>): Flowable<List<DeviceIdToLocationName>> {
        return db.deviceDao().getDevicesLocationNames(deviceIds)
    }

    private fun listenLocationDeletion(locationId: String) {
        // Subscribes only once per fragment instance, and only for a non-blank location id.
        if (locationDisposable == null && !locationId.isBlank()) {
            locationDisposable = tasksManager!!.subscribe(
                    db.locationDao().checkLocationExists(locationId)
                                                .map { ConvertUtil.convertIntToBoolean(it) }.async(),
                    DeletionSubscriber(context),
                    DELETE_LOCATION_TAG,
                    RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED
            )
        }
    }
    
    /**
     * Removes devices in place, keeping a device if the widget type matches either its device type
     * id or its parameters.
     */
    private fun filterDevicesByWidgetType(model: BooleanWidgetDetailsModel, devices: MutableList<DeviceAndParameter>) {
        val type = model.widget.get()?.type
        if (type != null && devices != null) {
            val iterator = devices.iterator()
            while (iterator.hasNext()) {
                val device = iterator.next()
                if (!type.isCorrespondsTo(device.deviceTypeInternalId) && !type.isCorrespondsTo(device.parameters)) {
                    iterator.remove()
                }
            }
        }
    }
    
    /**
     * Mutates and returns the same model instance, so later emissions reuse the object that was
     * combined earlier.
     */
    private fun setRoomsToModel(model: BooleanWidgetDetailsModel, rooms: List<Room>): BooleanWidgetDetailsModel {
        model.rooms.replaceAll(rooms)
        
        return model
    }

    private fun setLocationNamesToModel(model: BooleanWidgetDetailsModel, names: List<DeviceIdToLocationName>) : BooleanWidgetDetailsModel {
        val map = model.deviceToLocationName
        // The contents of the model's map are replaced with a map built from the query rows, keyed
        // by device id.
        map.replaceAll(Stream.of(names).collect(Collectors.toMap<DeviceIdToLocationName, String?, String?>({ it.id }, { it.name }))!!)
        return model 
    }

    private fun setDevicesToModel(model: BooleanWidgetDetailsModel, devices: MutableList<DeviceAndParameter>) : BooleanWidgetDetailsModel {
        filterDevicesByWidgetType(model, devices)
        model.devices.replaceAll(devices)
        
        return model
    }

    private fun initView() {
        initDevicesSection()
        initRoomsSection()
    }

    private fun initRoomsSection() {
        roomsHeader.setText(R.string.common_in_rooms)
        // Built from the initial model's rooms list; later models are loaded into it through
        // populateRoomsList.
        roomAdapter = RoomForWidgetAdapter(requireActivity(), model.rooms, false)
        roomsListView.adapter = roomAdapter
    }

    private fun initDevicesSection() {
        devicesHeader.setText(R.string.boolean_widget_details_devices_hint)
        sensorsListView.layoutManager = LinearLayoutManager(context)
        // A click opens device details for the device the adapter holds at that position; an
        // unknown position does nothing.
        sensorAdapter = DeviceForWidgetAdapter(model.devices, type, { _, position -> 
            val device = sensorAdapter?.getDevice(position)
            if (device != null) {
                DeviceDetailActivity.start(activity, device.id)
            }
        })
        sensorsListView.adapter = sensorAdapter
        sensorsListView.isFocusable = false
    }

    /**
     * Called only after LoadModelSubscriber has checked that the widget is present, so get() does
     * not throw here.
     */
    private fun setData(model: BooleanWidgetDetailsModel) {
        this.model = model
        this.type = model.widget.get().type
        
        model.widget.get().locationId?.let { listenLocationDeletion(it) }
        
        sensorAdapter?.widgetType = type
        sensorAdapter?.setDevices(model.devices)
        
        populateRoomsList()
    }

    /**
     * The adapter is cleared and refilled on every model, and the ListView height is then
     * recalculated from its children.
     */
    private fun populateRoomsList() {
        roomAdapter?.clear()
        
        if (!model.rooms.isNullOrEmpty()) {
            roomAdapter?.addAll(model.rooms)
        } else {
            SLog.d(TAG, "Rooms are empty")
        }
        
        roomAdapter?.notifyDataSetChanged()
        
        UiUtil.setListViewHeightBasedOnChildren(roomsListView)
    }

    /**
     * Called after each accepted model has been applied with setData, so model and type are
     * current inside it.
     */
    abstract fun onModelLoaded(): Unit

    inner class DeletionSubscriber(context: Context?) : AppSubscriber<Boolean>(context, null, false) {

        /**
         * A false value means the location no longer exists; the error dialog then finishes the
         * activity.
         */
        override fun onNext(t: Boolean) {
            super.onNext(t)
            
            if (t != null) {
                isLocationExist = t
                if (!t) {
                    UiUtil.showErrorDialogWithFinishActivity(requireActivity(), R.string.location_details_no_info_found)
                }
            }
        }

    }

    inner class LoadModelSubscriber(context: Context, progressBarOwner: ProgressBarOwner?) : AppSubscriber<BooleanWidgetDetailsModel?>(context, progressBarOwner, true) {

        override fun onNext(data: BooleanWidgetDetailsModel?) {
            super.onNext(data)
            
            // A model is accepted only if its widget is present and its device list is non-empty.
            // A widget whose rooms hold no devices of its type ends with an empty list, which
            // leads to the error dialog. The lock check comes after this test, so a missing widget
            // is still reported while updates are locked.
            if ((data == null || data.widget == null || data.widget.isPresent) &&
                    (data == null || data.devices == null || !data.devices.isEmpty())) {
                if (lockedState) {
                    return
                }
                
                if (data != null) {
                    setData(data)
                    onModelLoaded()
                }
            } else {
                UiUtil.showErrorDialogWithFinishActivity(requireActivity(), R.string.widget_detail_no_info_found)
            }
        }

        /**
         * Returns true when the error is handled here. A NoSuchElementException, thrown directly
         * or wrapped in a CompositeException, closes the screen with an error dialog; any other
         * error is returned as unhandled.
         */
        override fun handleExpectedError(t: Throwable): Boolean {
            
            if (!isLocationExist) {
                return true
            }
            
            if (t is CompositeException) {
                for (throwable in t.exceptions) {
                    if (throwable is NoSuchElementException) {
                        UiUtil.showErrorDialogWithFinishActivity(requireActivity(), R.string.widget_detail_no_info_found)

                        return true
                    }
                }
            } else {
                if (t is NoSuchElementException) {
                    UiUtil.showErrorDialogWithFinishActivity(requireActivity(), R.string.widget_detail_no_info_found)

                    return true
                }
            }
            
            return false
        }

    }
}
