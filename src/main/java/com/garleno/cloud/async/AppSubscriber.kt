/*
 * Base Rx callback holder that keeps its context and progress owner only through weak references,
 * so a live stream does not keep a screen alive. When withProgress is set, progress is shown on
 * subscribe and hidden on the first value, completion, disposal or error. Both public onSubscribe
 * overloads funnel into the protected one with the other argument null. Errors first go to the
 * handleExpectedError hook and reach ErrorProcessor only if the hook returns false.
 */
package com.garleno.cloud.async

import android.content.Context
import com.garleno.cloud.activity.ProgressBarOwner
import com.garleno.cloud.exception.ErrorProcessor
import io.reactivex.Notification
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import org.reactivestreams.Subscription

open class AppSubscriber<T> (context: Context?, progressBarOwner: ProgressBarOwner? = null,
                        protected val  withProgress:  Boolean = false) {
    private val contextRef: WeakReference<Context?> = WeakReference(context)

    private val progressBarOwnerRef = WeakReference(progressBarOwner)

    /**
     * May be null once the referenced context has been collected; callers must handle that.
     */
    protected val context: Context? get() = contextRef.get()

    protected val progressBarOwner: ProgressBarOwner? get() = progressBarOwnerRef.get()

    protected open fun onSubscribe(subscription: Subscription?, disposable: Disposable?) {
        showProgressBar(withProgress, true)
    }

    open fun onEach(notification: Notification<T>) {

    }

    open fun onDispose() {
        showProgressBar(withProgress, false)
    }

    open fun onComplete() {
        showProgressBar(withProgress, false)
    }

    /**
     * Hides the progress on each value, so for a multi-value stream it goes away after the first.
     */
    open fun onNext(value: T) {
        showProgressBar(withProgress, false)
    }

    fun onSubscribe(subscription: Subscription?) {
        onSubscribe(subscription, null)
    }

    fun onSubscribe(disposable: Disposable?) {
        onSubscribe(null, disposable)
    }

    /**
     * A null error only hides the progress and reports nothing.
     */
    fun onError(er: Throwable?) {
        showProgressBar(withProgress, false)
        if  (  er != null ) {
            if ( !handleExpectedError(er) ) {
                handleError(er)
            }
        }
    }

    protected open fun showProgressBar(taskWithProgress: Boolean, showProgress: Boolean) {
        if (taskWithProgress) {
            progressBarOwner?.showProgress(showProgress)
        }
    }

    private fun handleError(er: Throwable) {
        ErrorProcessor.notifyFailure(er, context)
    }

    /**
     * Subclasses return true for errors they handled themselves, which suppresses the generic
     * failure notification.
     */
    protected open fun handleExpectedError(throwable: Throwable): Boolean {
        return false
    }
}
