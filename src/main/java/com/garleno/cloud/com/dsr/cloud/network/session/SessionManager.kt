/*
 * Recovers from expired sessions by logging in again with the login, password and token kept in
 * shared preferences. tryToRelogin runs inside a failed request: on an unauthorized error it logs
 * in and reruns the request, recursing on each new failure. updateToken runs the same login as a
 * Single, and the shared isSessionUpdating flag lets only one such update run at a time. login
 * retries itself when a call fails with an EOFException cause.
 */
package com.garleno.cloud.com.dsr.cloud.network.session

import android.content.Context

import com.garleno.cloud.network.dto.LoginResponseDto
import com.garleno.cloud.network.exception.CloudException
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.async
import com.garleno.cloud.util.SLog
import com.garleno.cloud.util.SharedPreferencesWrapper
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.io.EOFException
import java.util.concurrent.atomic.AtomicBoolean

import org.springframework.http.HttpStatus

object SessionManager {
    private val TAG = "SessionManager"
    private val disposables = CompositeDisposable()
    private val MAX_RETRIES = 5
    /**
     * Shared by all updateToken calls; callers arriving while it is true get onSessionUpdating
     * instead of a second login.
     */
    internal val isSessionUpdating = AtomicBoolean(false)

    // Only an unauthorized error triggers a re-login and a repeated request; anything else is rethrown.
    @JvmOverloads
    fun <T> tryToRelogin(context: Context, request: SpringAndroidSpiceRequest<T>,
                         ex: Exception, reentryCount: Int = 0): T {
        SLog.e(TAG, "Exception occurred: ${ex.message}", ex)
        val cloudException = CloudRestClient.convertException(ex)

        if (cloudException.httpCode != HttpStatus.UNAUTHORIZED.value()) throw cloudException

        return try {
            SLog.w(TAG, "Trying to send request again (retries: $reentryCount)")
            // A failed login lands in the catch below as well, so it uses up one retry.
            login(context, 0)
            request.loadDataFromNetwork()
        } catch (e: Exception) {
            // With MAX_RETRIES at 5 and a start count of 0, the request can be sent up to six
            // times before the last error is rethrown.
            if (reentryCount >= MAX_RETRIES) {
                throw CloudRestClient.convertException(e)
            } else tryToRelogin(context, request, e, reentryCount + 1)
        }
    }

    @JvmOverloads
    fun updateToken(context: Context, onSuccess: (LoginResponseDto) -> Unit = {},
                    onError: (Throwable) -> Unit = {}, onSessionUpdating: () -> Unit = {}) {

        // compareAndSet claims the flag atomically, so two concurrent callers cannot both start a
        // login.
        if (!isSessionUpdating.compareAndSet(false, true)) {
            onSessionUpdating()
            return
        }

        SLog.w(TAG, "Unauthorized, trying to relogin")

        isSessionUpdating.set(true)

        // Both callbacks clear the flag before calling back, so a callback may start another
        // update.
        disposables.add(loginTask(context).async().subscribe({ dto ->
            isSessionUpdating.set(false)
            onSuccess(dto)
        }, { e ->
            isSessionUpdating.set(false)
            onError(e)
        }))
    }

    /**
     * fromCallable defers the login until something subscribes.
     */
    private fun loginTask(context: Context): Single<LoginResponseDto> = Single.fromCallable { login(context, 0) }

    private fun login(context: Context, reentryCount: Int): LoginResponseDto {
        val login = SharedPreferencesWrapper.getLogin()
        val password = SharedPreferencesWrapper.getPass()
        val token = SharedPreferencesWrapper.getToken()

        return try {
            CloudRestClient(context).run {
                // A non-blank stored token selects the two-factor login; otherwise the password is
                // sent.
                if (!token!!.isBlank()) loginWithTwoFA(login, token) else login(login, password)
            }
        } catch (ex: CloudException) {
            // Only EOFException causes are retried, for at most six login calls; other errors
            // propagate.
            if (ex.cause != null && ex.cause is EOFException && reentryCount < MAX_RETRIES) {
                SLog.d(TAG, "Login call failed due to EOFException: retrying")
                login(context, reentryCount + 1)
            } else throw ex
        }
    }

}
