package com.garleno.cloud.util.async

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.util.subscribeWith

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

class RxJavaTasksManager @JvmOverloads constructor(lifecycleOwner: LifecycleOwner, context: Context? = null) : LifecycleObserver {

  /**
   * Represents how Flowable/Observable/Completable subscription should behave if we already it(using provided tag)
   * REPLACE - Cancel existed flowable and replace with new one. This is default behavior,
   * REPLACE_IF_DISPOSED - replace only if previous disposable is cancelled
   * IGNORE_NEW - skip new task if previous task still running
   */
  enum class OnNewAction {
    REPLACE, REPLACE_IF_DISPOSED, IGNORE_NEW
  }

  /**
   * Keyed by the tag, or by `disposable.toString()` when no tag is given. Entries stay until
   * replaced, cancelled or cleared on stop.
   */
  private val lifecycleAwareDisposables = mutableMapOf<String, TrackedDisposable>()
  /**
   * Entries leave this map through `cancel` or the cancel callback added in `subscribeDetached`.
   * They are not cleared on stop.
   */
  private val detachedDisposables = mutableMapOf<String, TrackedDisposable>()
  /**
   * Held weakly so this manager does not keep the context alive.
   */
  private val context: WeakReference<Context?>

  init {
    // The lifecycle keeps a reference to this observer, and `onStop` is delivered through it.
    lifecycleOwner.lifecycle.addObserver(this)
    this.context = WeakReference(context)
  }

  /**
   * Disposable which follows a lifecycle of Activity/Fragment. Should be cancelled at screen finishing
   */
  fun Disposable.trackLifecycleAware(
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable = trackIn(this, lifecycleAwareDisposables, tag, action, taskParametersHash)

  /**
   * Disposable which wouldn't be cancelled with Activity/Fragment closing. User need to close them himself
   */
  fun Disposable.trackDetached(
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable = trackIn(this, detachedDisposables, tag, action, taskParametersHash)

  private fun trackIn(
    disposable: Disposable,
    disposablesStorage: MutableMap<String, TrackedDisposable>,
    tag: String?,
    action: OnNewAction?,
    taskParametersHash: String?
  ): Disposable {
    val actualTag = getActualTag(tag, disposable)
    // If we run subscribe with parameters there is scenario when user want to call method with new parameters and when old flow should be cancelled.
    if (taskParametersHash != null && disposablesStorage[actualTag]?.taskParametersHash != null &&
      taskParametersHash != disposablesStorage[actualTag]?.taskParametersHash
    ) {
      // we should cancel previous action and put new one
      if (disposablesStorage[actualTag]?.disposable?.isDisposed == false) {
        disposablesStorage[actualTag]?.disposable?.dispose()
      }
      disposablesStorage[actualTag] = TrackedDisposable(taskParametersHash, disposable)
      return disposable
    }
    // We handle disposables with same method name (or provided tag name)
    when (action) {
      OnNewAction.REPLACE -> {
        // first dispose already running flowable
        disposablesStorage[actualTag]?.disposable?.dispose()
        disposablesStorage[actualTag] = TrackedDisposable(taskParametersHash, disposable)
      }
      // Stores the new disposable only when the tag is free or its previous task is already
      // disposed. Otherwise the returned disposable is not tracked here.
      OnNewAction.REPLACE_IF_DISPOSED, OnNewAction.IGNORE_NEW, null -> if (!disposablesStorage.containsKey(actualTag) || disposablesStorage[actualTag]?.disposable?.isDisposed == true) {
        disposablesStorage[actualTag] = TrackedDisposable(taskParametersHash, disposable)
      }
    }

    return disposable
  }

  /**
   * Checks that we need to start new Flowable by provided parameter
   */
  private fun needToSubscribe(
    tag: String?,
    action: OnNewAction?,
    taskParametersHash: String?,
    lifecycleAware: Boolean,
  ): Boolean {
    // With no tag there is no prior entry to compare against, since the key would come from a
    // disposable that does not exist yet.
    if (tag == null) return true
    // if previous disposable was not tracked - subscribe
    val prevDisposable = (if (lifecycleAware) lifecycleAwareDisposables[tag] else detachedDisposables[tag])
      ?: return true

    // If there is new parameters of task then previous - subscribe
    if (taskParametersHash != null &&
      prevDisposable.taskParametersHash != null &&
      taskParametersHash != prevDisposable.taskParametersHash
    ) {
      // A different parameters hash starts the task whatever the action says, even IGNORE_NEW.
      // Both hashes must be non-null for this to apply.
      return true
    }

    // A null action is treated as REPLACE here. `trackIn` stores it for null only when the tag is
    // free or disposed, so with a running entry such a task runs but is not tracked under its tag.
    return when (action ?: OnNewAction.REPLACE) {
      OnNewAction.IGNORE_NEW -> prevDisposable.disposable.isDisposed
      OnNewAction.REPLACE -> true
      OnNewAction.REPLACE_IF_DISPOSED -> prevDisposable.disposable.isDisposed
    }
  }

  /**
   * Remove Flowable/Observable/Completable which wont run by manager. Doing that don't let to leak disposables if provided
   * tag still references in the map
   * @param disposable disposable to remove
   */
  private fun untrackDetachedTask(disposable: Disposable?, tag: String?) {
    disposable?.let {
      val actualTag = getActualTag(tag, it)
      detachedDisposables.remove(actualTag)
    }
  }

  /**
   * Manually cancel running Disposable by provided tag
   * @param tag tag for remove disposable
   */
  fun cancel(tag: String) {
    // Entries are removed before disposing. The detached cancel callback then finds nothing left
    // to remove.
    lifecycleAwareDisposables.remove(tag)?.disposable?.dispose()
    detachedDisposables.remove(tag)?.disposable?.dispose()
  }

  // Dispose all lifecycle-aware tasks and stop tracking them.
  fun cancelAllLifecycleAwareTasks() {
    // Lifecycle-aware tasks have no untrack callback, so disposing while iterating leaves the map
    // unchanged, and `clear` must follow.
    lifecycleAwareDisposables.values.forEach { it.disposable.dispose() }
    lifecycleAwareDisposables.clear()
  }

  /**
   *  @param action define behaviour if there is already running Rxjava task, default - REPLACE it
   *  @param tag if not set disposable will get name with rxjava pattern approach
   *  @return Disposable, or null if the task was not started
   */
  @JvmOverloads
  fun <T> subscribeDetached(
    flowable: Flowable<T>,
    appSubscriber: AppSubscriber<T>,
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable? {
    // Declared before subscribing so the cancel callback can capture it. The Flowable overload
    // hooks `doOnCancel`, the others `doOnDispose`.
    var disposable: Disposable? = null
    if (needToSubscribe(tag, action, taskParametersHash, lifecycleAware = false)) {
      // The lambda reads `disposable` only when the stream is cancelled. By then the variable
      // holds the tracked disposable, so `untrackDetachedTask` derives the same key it was stored
      // under. A cancel arriving before the assignment sees null and removes nothing.
      disposable = flowable.doOnCancel { untrackDetachedTask(disposable, tag) }.subscribeWith(appSubscriber)
        .trackDetached(tag, action, taskParametersHash)
    }
    return disposable
  }

  /**
   * @see [subscribeDetached] for description
   */
  @JvmOverloads
  fun <T> subscribe(
    flowable: Flowable<T>,
    appSubscriber: AppSubscriber<T>,
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable? {
    if (needToSubscribe(tag, action, taskParametersHash, true))
      return flowable.subscribeWith(appSubscriber)
        .trackLifecycleAware(tag, action, taskParametersHash)
    return null
  }

 /**
   * @see [subscribeDetached] for description
   */
  @JvmOverloads
  fun <T> subscribeDetached(
    single: Single<T>,
    appSubscriber: AppSubscriber<T>,
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable? {
    var disposable: Disposable? = null
    if (needToSubscribe(tag, action, taskParametersHash, lifecycleAware = false)) {
      disposable = single.doOnDispose { untrackDetachedTask(disposable, tag) }.subscribeWith(appSubscriber)
        .trackDetached(tag, action, taskParametersHash)
    }
    return disposable
  }

  /**
   * @see [subscribeDetached] for description
   */
  @JvmOverloads
  fun <T> subscribe(
    single: Single<T>,
    appSubscriber: AppSubscriber<T>,
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable? {
    if (needToSubscribe(tag, action, taskParametersHash, lifecycleAware = true))
      return single.subscribeWith(appSubscriber)
        .trackLifecycleAware(tag, action, taskParametersHash)
    return null
  }
  /**
   * @see [subscribeDetached] for description
   */
  @JvmOverloads
  fun subscribeDetached(
    completable: Completable,
    appSubscriber: AppSubscriber<*>,
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable? {
    var disposable: Disposable? = null
    if (needToSubscribe(tag, action, taskParametersHash, lifecycleAware = false)) {
      disposable = completable.doOnDispose { untrackDetachedTask(disposable, tag) }.subscribeWith(appSubscriber)
        .trackDetached(tag, action, taskParametersHash)
    }
    return disposable
  }

  /**
   * @see [subscribeDetached] for description
   */
  @JvmOverloads
  fun subscribe(
    completable: Completable,
    appSubscriber: AppSubscriber<*>,
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable? {
    if (needToSubscribe(tag, action, taskParametersHash, lifecycleAware = true))
      return completable.subscribeWith(appSubscriber)
        .trackLifecycleAware(tag, action, taskParametersHash)
    return null
  }
  /**
   * @see [subscribeDetached] for description
   */
  @JvmOverloads
  fun <T> subscribeDetached(
    observable: Observable<T>,
    appSubscriber: AppSubscriber<T>,
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable? {
    var disposable: Disposable? = null
    if (needToSubscribe(tag, action, taskParametersHash, lifecycleAware = false)) {
      disposable = observable.doOnDispose { untrackDetachedTask(disposable, tag) }.subscribeWith(appSubscriber)
        .trackDetached(tag, action, taskParametersHash)
    }
    return disposable
  }

  /**
   * @see [subscribeDetached] for description
   */
  @JvmOverloads
  fun <T> subscribe(
    observable: Observable<T>,
    appSubscriber: AppSubscriber<T>,
    tag: String? = null,
    action: OnNewAction? = OnNewAction.REPLACE,
    taskParametersHash: String? = null
  ): Disposable? {
    if (needToSubscribe(tag, action, taskParametersHash, lifecycleAware = true))
      return observable.subscribeWith(appSubscriber)
        .trackLifecycleAware(tag, action, taskParametersHash)
    return null
  }

  // Important:
  // if there are Flowable where we need to control lifecycle, so we call start after moving to onStart, then call stop in onStop
  // We can control rxJava stream in two ways:
  //  1) Dispose running disposable by saving it to var and call dispose
  //  2) Use CompositeDisposable and dispose all subscription at once
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() {
    // Runs on every ON_STOP, not only on destroy. Lifecycle-aware tasks do not survive the screen
    // going to the background, and detached tasks are untouched.
    cancelAllLifecycleAwareTasks()
  }

  private fun getActualTag(customTag: String?, disposable: Disposable): String {
    // Without a tag each disposable gets its own key from `toString()`, so untagged tasks never
    // collide or replace one another.
    return customTag ?: disposable.toString()
  }

  /**
   * Hold Rxjava disposable with it's parameters hash. Parameters hash need to know that with same tag we call subscribe with different parameters of task
   */
  private class TrackedDisposable(val taskParametersHash: String?, val disposable: Disposable)

  companion object {
    const val TAG = "RxJavaTasksManager"
  }
}
