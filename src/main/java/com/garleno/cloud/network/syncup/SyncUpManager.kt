/*
 * Runs a data sync as an ordered series of groups: a main group of steps, a fixed pause, a
 * secondary group and a reference group. Each group becomes a Completable that runs its steps
 * merged, and the groups are concatenated so each starts only after the previous one completes.
 * Step and group statuses are pushed to BehaviorSubjects keyed by name and step failures are
 * collected in errors. A run blocks new starts until onFinishSync empties executingGroups.
 */
package com.garleno.cloud.network.syncup

import android.util.Log
import com.garleno.cloud.exception.SyncUpException
import com.garleno.cloud.network.syncup.configuration.Group
import com.garleno.cloud.network.syncup.configuration.WaitGroup
import com.garleno.cloud.network.syncup.configuration.configuration
import com.garleno.cloud.network.syncup.steps.SyncUpCommandTemplatesStep
import com.garleno.cloud.network.syncup.steps.SyncUpDevicesStep
import com.garleno.cloud.network.syncup.steps.SyncUpHistoryStep
import com.garleno.cloud.network.syncup.steps.SyncUpLocationsStep
import com.garleno.cloud.network.syncup.steps.SyncUpNotificationsFullyStep
import com.garleno.cloud.network.syncup.steps.SyncUpNotificationsPartiallyStep
import com.garleno.cloud.network.syncup.steps.SyncUpPowerScheduleStep
import com.garleno.cloud.network.syncup.steps.SyncUpRoomsStep
import com.garleno.cloud.network.syncup.steps.SyncUpRuleTemplatesStep
import com.garleno.cloud.network.syncup.steps.SyncUpRulesStep
import com.garleno.cloud.network.syncup.steps.SyncUpScenesStep
import com.garleno.cloud.network.syncup.steps.SyncUpStep
import com.garleno.cloud.network.syncup.steps.SyncUpUserStep
import com.garleno.cloud.network.syncup.steps.SyncUpWidgetsStep
import com.garleno.cloud.util.async
import com.garleno.cloud.util.collections.AlwaysFullHashMap
import com.garleno.cloud.util.collections.alwaysFullHashMapOf
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

object SyncUpManager {

    private const val TAG = "SyncUpManager"
    /**
     * Pause inserted as a WaitGroup between the main and secondary groups.
     */
    private const val AFTER_MAIN_WAIT_MILLIS = 1000L
    /**
     * Passed to retry, so a step that keeps throwing is started up to three times before it counts
     * as failed.
     */
    private const val RETRY_COUNT = 2L

    const val GROUP_MAIN = "main group"
    const val GROUP_SECONDARY = "secondary group"
    const val GROUP_REFERENCE = "reference group"

    /**
     * Subscription to the whole concatenated chain. Disposing it disposes the step Completables,
     * whose doOnDispose calls step.stop().
     */
    private var syncUpDisposable: Disposable? = null
    private var onFinished: ((success: Boolean) -> Unit)? = null

    /**
     * Non-empty only while a run is in progress; internalStart uses this as its single-run guard.
     */
    private var executingGroups = listOf<Group>()

    /**
     * Cleared at each start in onBeforeStartSync and appended to by onStepFailedSync after a
     * step's retries are used up.
     */
    val errors = mutableListOf<SyncUpException>()
    /**
     * Lookups are used with onNext and no null check, so each step name yields a BehaviorSubject
     * from this factory. Late subscribers get the latest status.
     */
    val stepsStatusSubjects: AlwaysFullHashMap<String, Subject<SyncUpStatus>> = alwaysFullHashMapOf {
        BehaviorSubject.create<SyncUpStatus>()
    }

    val groupsStatusSubjects: AlwaysFullHashMap<String, Subject<SyncUpStatus>> = alwaysFullHashMapOf {
        BehaviorSubject.create<SyncUpStatus>()
    }

    /**
     * Never cleared, so names from earlier runs keep their last status.
     */
    val lastStepsStatuses = hashMapOf<String, SyncUpStatus>()

    @JvmOverloads
    fun start(onFinished: ((success: Boolean) -> Unit)? = null) {

        internalStart(
            configuration {
                group {

                    name { GROUP_MAIN }
                    run { SyncUpUserStep() }
                    run { SyncUpLocationsStep() }
                    run { SyncUpRoomsStep() }
                    run { SyncUpWidgetsStep() }
                    run { SyncUpDevicesStep() }
                    run { SyncUpScenesStep() }
                    run { SyncUpRulesStep() }
                    run { SyncUpNotificationsPartiallyStep() }
                }

                // Kept by the filter in internalStart even though it has no steps.
                wait { AFTER_MAIN_WAIT_MILLIS }

                group {

                    name { GROUP_SECONDARY }
                    run { SyncUpNotificationsFullyStep() }
                    run { SyncUpHistoryStep() }
                    run { SyncUpPowerScheduleStep() }
                }

                group {

                    name { GROUP_REFERENCE }
                    runOnce { SyncUpRuleTemplatesStep() }
                    runOnce { SyncUpCommandTemplatesStep() }
                }
            }, onFinished
        )
    }

    /**
     * Only asks each step to stop. The subscription and executingGroups are reset by onFinishSync.
     */
    fun stop() {
        executingGroups.forEach { group -> group.steps.forEach { step -> step.stop() } }
    }

    private fun internalStart(consequentGroups: List<Group>, onFinished: ((success: Boolean) -> Unit)?) {

        if (executingGroups.isNotEmpty()) {
            Log.d(TAG, "Only one sync up execution can be running at a time.")
            return
        } else {
            onBeforeStartSync()
        }

        this.onFinished = onFinished

        // Groups without steps are skipped, wait groups are always kept
        executingGroups = consequentGroups.filter { consequentGroup ->
            consequentGroup.steps.isNotEmpty() || consequentGroup is WaitGroup
        }

        // Runs before execution so every group and step reads as in progress before any of them
        // finishes.
        initStatusSubjects(executingGroups)

        executeGroupsConsequently(executingGroups)
    }

    /**
     * A WaitGroup becomes a timer. Otherwise merge subscribes to all steps at once and errors as
     * soon as any step error escapes onErrorComplete. The group status is posted only after the
     * timer or merge ends.
     */
    private fun prepareGroup(group: Group): Completable {

        return if (group is WaitGroup) {
            Completable.timer(group.time, group.timeUnit)
        } else {
            Completable.merge(group.steps.map { step -> prepareStep(step) })
        }
            .doOnComplete { postGroupStatus(group.name, SyncUpSuccess()) }
            .doOnError { exception -> postGroupStatus(group.name, SyncUpFailed(SyncUpException(group.name, exception))) }
            .async()
    }

    /**
     * fromAction calls start on each subscription, so retry reruns start. The first doOnError logs
     * every attempt, but success or failure is posted only once, after retries end. For example, a
     * start that always throws is logged three times, calls onStepFailedSync once, and its error
     * then reaches the group unless canSyncUpContinueAfterError returns true.
     */
    private fun prepareStep(step: SyncUpStep<*>): Completable {
        return Completable.fromAction { step.start() }
            .doOnSubscribe { Log.d(TAG, "Sync up proceed: step = ${step.name}") }
            .doOnDispose { step.stop() }

            .doOnError { exception -> Log.e(TAG, "Step failed: ${step.name}", exception) }
            .retry(RETRY_COUNT)
            .doOnComplete { onStepSuccessSync(step.name) }
            .doOnError { exception -> onStepFailedSync(step.name, exception) }
            .onErrorComplete { exception -> canSyncUpContinueAfterError(step.name, exception) }
            .async()
    }

    private fun executeGroupsConsequently(groups: List<Group>) {

        syncUpDisposable?.dispose()

        // concat runs the groups in list order. An error from one group skips all later groups.
        syncUpDisposable = groups
            .map { group -> prepareGroup(group) }
            .let { Completable.concat(it.toMutableList()) }
            .doOnComplete { onFinishSync(true) }
            .onErrorResumeNext { error ->
                onFinishSync(false)
                if (errors.isNotEmpty()) {
                    Completable.error(SyncUpException(errors.joinToString(",") { it.step }, error))
                } else {
                    Completable.error(error)
                }
            }.async().subscribe()
    }

    private fun onStepSuccessSync(stepName: String) {
        Log.d(TAG, "Step success: $stepName")
        postStepStatus(stepName, SyncUpSuccess())
    }

    internal fun onStepFailedSync(stepName: String, error: Throwable) {
        Log.e(TAG, "Step failed: $stepName", error)
        val exception = SyncUpException(stepName, error)
        errors.add(exception)
        postStepStatus(stepName, SyncUpFailed(exception))
    }

    /**
     * Called from inside the chain. It disposes that chain and empties executingGroups, so the
     * next start call is accepted.
     */
    internal fun onFinishSync(isSuccess: Boolean) {
        Log.d(TAG, "Sync up finished ${if (!isSuccess) "with error" else ""}")
        onFinished?.invoke(isSuccess)
        syncUpDisposable?.dispose()
        syncUpDisposable = null
        executingGroups = listOf()
    }

    private fun onBeforeStartSync() {
        Log.d(TAG, "Sync up started")
        errors.clear()
    }

    private fun postStepStatus(stepName: String, status: SyncUpStatus) {
        lastStepsStatuses[stepName] = status
        stepsStatusSubjects[stepName].onNext(status)
    }

    internal fun postGroupStatus(groupName: String, status: SyncUpStatus) {
        groupsStatusSubjects[groupName].onNext(status)
    }

    /**
     * Uses the filtered groups, so steps of skipped empty groups get no status.
     */
    private fun initStatusSubjects(groups: List<Group>) {
        groups.forEach { group ->
            postGroupStatus(group.name, SyncUpInProgress())
            group.steps.forEach {
                postStepStatus(it.name, SyncUpInProgress())
            }
        }
    }

    /**
     * Step name of the most recent failure in this run, or null if nothing has failed since the
     * last start.
     */
    val lastErrorsStepName: String?
        get() {
            return errors.lastOrNull()?.step
        }

    /**
     * The when has only an else branch, so this returns false for every name. Any step that still
     * fails after retries therefore fails its group and the whole run.
     */
    internal fun canSyncUpContinueAfterError(stepName: String, error: Throwable): Boolean {
        return when (stepName) {
            else -> false
        }
    }

}
