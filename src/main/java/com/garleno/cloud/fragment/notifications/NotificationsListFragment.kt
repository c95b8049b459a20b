/*
 * Shows a paged list of notifications for the current location, or the last selected one, filtered
 * by a group type taken from the fragment arguments. On every resume it subscribes to a view model
 * flowable through tasksManager and feeds each PagingData into NotificationAdapter. Each emission
 * also reloads the user to refresh the last sync time. Swipe-to-refresh runs a Completable that
 * asks PushNotificationIntentService to delete all push notifications and then calls
 * refreshNotifications on CloudRestClient; when it completes, the progress is cleared, the sync
 * time is reloaded and the host activity's unread count is updated. The binding exists only
 * between onViewCreated and onDestroyView, so views are reached through safe calls.
 */
package com.garleno.cloud.fragment.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.Optional
import com.garleno.cloud.R
import com.garleno.cloud.activity.IHasNotificationsCount
import com.garleno.cloud.activity.NotificationDetailActivity
import com.garleno.cloud.adapter.fragment.NotificationsTabAdapter.GroupType
import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.com.dsr.cloud.adapter.recyclerview.NotificationAdapter
import com.garleno.cloud.com.dsr.cloud.db.relation.NotificationWithReadFlag
import com.garleno.cloud.databinding.NotificationListFragmentBinding
import com.garleno.cloud.db.entity.Notification
import com.garleno.cloud.db.entity.User
import com.garleno.cloud.fragment.core.BaseFragment
import com.garleno.cloud.model.ApplicationModel
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.CommonUtils
import com.garleno.cloud.util.async
import com.garleno.cloud.util.SLog
import com.garleno.cloud.util.SharedPreferencesWrapper
import com.garleno.cloud.util.UiUtil
import com.garleno.cloud.util.async.RxJavaTasksManager
import com.garleno.cloud.util.humanreadable.DateFormatUtil
import com.garleno.cloud.util.notification.PushNotificationIntentService

import io.reactivex.Completable

class NotificationsListFragment : BaseFragment() {

    /**
     * Set to null in onDestroyView, so subscriber callbacks that arrive after the view is gone
     * touch no views.
     */
    private var binding: NotificationListFragmentBinding? = null
    /**
     * Assigned in initViews; initListeners registers a load state listener on it, so initViews
     * must run first.
     */
    private lateinit var notificationsAdapter: NotificationAdapter
    private val viewModel: NotificationsListViewModel by viewModels()
    /**
     * Stays null when the fragment has no arguments or the key is absent, and is then passed on as
     * a null group type.
     */
    private var currentType: GroupType? = null
    private val groupType: GroupType?
        get() {
            return currentType
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The literal matches INITIAL_GROUP_TYPE, the key that newInstance writes.
            currentType = it.getSerializable("initial_group_type") as GroupType?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = NotificationListFragmentBinding.bind(view)
        // Order matters: initListeners needs the adapter that initViews creates.
        initViews()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.notification_list_fragment
    }

    override fun onResume() {
        super.onResume()
        // Notifications are reloaded on every resume, not only on first creation.
        loadNotifications()
    }

    private fun initViews() {
        notificationsAdapter = NotificationAdapter(itemClickListener)
        binding?.notificationsList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = notificationsAdapter
        }
        UiUtil.styleSwipeRefreshLayout(binding?.swipeRefreshLayout, R.color.refresh_layout_progress_color)
    }

    private fun initListeners() {
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Passing false leaves isRefreshing alone, because the swipe gesture has already
            // started the spinner; only the loading layout and the sync time text change.
            setRefreshingProgress(true, false)
            refreshTaskExecuteParallel()
        }
        //show/hide empty state
        notificationsAdapter.addLoadStateListener { loadStates ->
            val show = if (loadStates.refresh is LoadState.NotLoading) {
                notificationsAdapter.itemCount == 0
            } else {
                false
            }
            showEmptyState(show)
        }
    }

    private fun showEmptyState(show: Boolean) {
        binding?.notificationsEmptyTextView?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.notificationsList?.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun refreshTaskExecuteParallel() {
        tasksManager!!.subscribe(
            getNotificationsRefreshCompletable(),
            RefreshNotificationsSubscriber(requireContext()),
            "refresh notifications",
            RxJavaTasksManager.OnNewAction.REPLACE
        )
    }

    /**
     * Depends only on currentLocation, so when loadNotifications falls back to the last selected
     * id, the views are left as they were.
     */
    fun updateData() {
        val currentLocation = ApplicationModel.instance.currentLocation
        if (currentLocation != null) {
            binding?.swipeRefreshLayout?.visibility = View.VISIBLE
            binding?.locationsEmptyTextView?.visibility = View.GONE
        } else {
            SLog.d(TAG, "There is no active location item")
            binding?.swipeRefreshLayout?.visibility = View.GONE
            binding?.locationsEmptyTextView?.visibility = View.VISIBLE
        }
    }

    private fun loadNotifications() {
        // Falls back to the last selected location when none is current. If both are null, the
        // no-location state is shown instead.
        val locationId = ApplicationModel.instance.currentLocation?.id ?: viewModel.getLastSelectedLocationId()
            ?: run {
                updateData()
                return
            }

        // The last argument is built from both the location id and the group type.
        tasksManager.subscribe(
            viewModel.getNotificationsLoadFlowable(locationId, groupType).async(),
            LoadNotificationsSubscriber(requireContext()),
            "loadNotifications",
            RxJavaTasksManager.OnNewAction.REPLACE,
            locationId + groupType
        )
    }

    /**
     * isSwipeRefresh controls only the swipe spinner; the loading layout and the sync time text
     * are always switched to opposite visibilities.
     */
    fun setRefreshingProgress(refresh: Boolean, isSwipeRefresh: Boolean) {
        if (isSwipeRefresh) {
            binding?.swipeRefreshLayout?.isRefreshing = refresh
        }
        binding?.syncTimeTextView?.visibility = if (refresh) View.GONE else View.VISIBLE
        binding?.loadingLayout?.visibility = if (refresh) View.VISIBLE else View.GONE
    }

    fun refreshLastSyncUpTime() {
        // Returns early when detached, because requireContext below would throw without a host.
        if (activity == null) {
            return
        }
        tasksManager!!.subscribe(
            viewModel.getLoadUserSingle(SharedPreferencesWrapper.getUserId()),
            LoadUserSubscriber(requireContext()),
            "update last sync up time"
        )
    }

    private val itemClickListener = object : NotificationAdapter.NotificationClickListener {
        override fun onNotificationClick(notification: Notification) {
            NotificationDetailActivity.start(activity, notification.id)
        }
    }

    private inner class LoadNotificationsSubscriber(context: Context) :
        AppSubscriber<PagingData<NotificationWithReadFlag>>(context, null, false) {

        override fun onNext(data: PagingData<NotificationWithReadFlag>) {
            super.onNext(data)
            // Binding the submission to the view lifecycle keeps paging tied to this view instance
            // rather than to the fragment.
            notificationsAdapter.submitData(viewLifecycleOwner.lifecycle, data)
            maybeScrollToTop()
            // Each new page set also reloads the user, so the sync time shown follows every load.
            refreshLastSyncUpTime()
        }

        /**
         * Shows the empty state and returns true, so the base subscriber treats the error as
         * handled.
         */
        override fun handleExpectedError(throwable: Throwable): Boolean {
            showEmptyState(true)
            SLog.e(TAG, "Failed to load notifications, ", throwable)
            return true
        }
    }

    /**
     * When the Optional is empty the text is left unchanged; a null sync value shows the no-sync
     * string instead of a date.
     */
    private fun updateLastSyncUpTime(user: Optional<User>) {
        if (user.isPresent) {
            if (user.get().lastNotificationsSync == null) {
                SLog.d(TAG, "Updating empty last notifications sync up time for user: user=$user")
                binding?.syncTimeTextView?.text = getString(R.string.history_no_sync_up)
            } else {
                SLog.d(
                    TAG,
                    "Updating last notifications sync up time for user: user=" + user + ", time=" + user.get().lastNotificationsSync
                )
                val prefixString = getString(R.string.history_sync_up)
                // The stored cloud date string is parsed first and then formatted for the
                // activity's locale settings.
                val lastNotificationsSyncTime = DateFormatUtil.parseCloudDate(user.get().lastNotificationsSync)
                val formattedLastSyncUpTime = DateFormatUtil.formatDateAndTime(activity, lastNotificationsSyncTime)
                binding?.syncTimeTextView?.text = "$prefixString $formattedLastSyncUpTime"
            }
        }
    }

    private fun updateUnreadNotificationsCount() {
        // Does nothing unless the host activity implements IHasNotificationsCount.
        CommonUtils.doIfIsInstance(activity, IHasNotificationsCount::class.java, IHasNotificationsCount::updateNotificationsCount)
    }

    private fun getNotificationsRefreshCompletable(): Completable {
        return Completable.fromAction {
            // A failure to start the push service is only logged, so the REST refresh below still
            // runs.
            try {
                val cancelAllPushNotifications = Intent(activity, PushNotificationIntentService::class.java)
                cancelAllPushNotifications.putExtra(
                    "intentType",
                    PushNotificationIntentService.IntentType.NOTIFICATION_DELETE_ALL.ordinal
                )
                requireActivity().startService(cancelAllPushNotifications)
            } catch (e: Exception) {
                SLog.e("NotificationsListFragment", "An error occurred while clearing push notifications", e)
            }
            // Any exception thrown here fails the Completable and reaches
            // RefreshNotificationsSubscriber's error path.
            CloudRestClient(activity).refreshNotifications()
        }.async()
    }

    private inner class RefreshNotificationsSubscriber constructor(context: Context) : AppSubscriber<Any>(context, null, false) {

        override fun onComplete() {
            super.onComplete()
            // true for isSwipeRefresh here, so the spinner started by the gesture is stopped.
            setRefreshingProgress(false, true)
            refreshLastSyncUpTime()
            updateUnreadNotificationsCount()
        }

        override fun handleExpectedError(throwable: Throwable): Boolean {
            // Progress is cleared before the base class handles the error, so the spinner never
            // stays on after a failure.
            setRefreshingProgress(false, true)
            return super.handleExpectedError(throwable)
        }
    }

    private inner class LoadUserSubscriber(context: Context) : AppSubscriber<Optional<User>>(context, null, false) {
        override fun onNext(userOptional: Optional<User>) {
            super.onNext(userOptional)
            updateLastSyncUpTime(userOptional)
        }
    }

    private fun maybeScrollToTop() {
        binding?.notificationsList?.also { recyclerView ->
            val manager = recyclerView.layoutManager as? LinearLayoutManager
            // NO_POSITION is -1, so an empty list or a missing LinearLayoutManager also counts as
            // near the top.
            val firstVisibleItemPosition = manager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
            // For example, with item 2 as the first fully visible item the list jumps to 0, but at
            // item 5 the user's scroll position is kept.
            if (firstVisibleItemPosition < 3) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    companion object {
        private const val TAG = "NotificationsListFragment"
        private const val INITIAL_GROUP_TYPE = "initial_group_type"

        @JvmStatic
        fun newInstance(initialGroupType: GroupType): NotificationsListFragment =
            NotificationsListFragment().apply {
                arguments = bundleOf(INITIAL_GROUP_TYPE to initialGroupType)
            }
    }
}
