/*
 * Extension helpers for RxJava 2 streams. async() subscribes on a new thread and delivers results
 * on the Android main thread. subscribeWith routes stream signals to an AppSubscriber's callbacks.
 * flatMapIgnoreResult and flatMapIf chain side work or conditional mapping while keeping the
 * element type.
 */
package com.garleno.cloud.util

import com.garleno.cloud.async.AppSubscriber
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

/**
 * Schedulers.newThread starts a fresh thread for each subscription rather than reusing a pool.
 */
fun <T> Observable<T>.async(): Observable<T> {
    return subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.async(): Single<T> {
    return subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Flowable<T>.async(): Flowable<T> {
    return subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
}

fun Completable.async(): Completable {
    return subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Cancellation is reported as onDispose. doOnEach sits upstream, so onEach sees each signal before
 * the matching onNext, onError or onComplete lambda runs.
 */
fun <T> Flowable<T>.subscribeWith(subscriber: AppSubscriber<T>): Disposable {
    return this
        .doOnCancel(subscriber::onDispose)
        .doOnEach(subscriber::onEach)
        .doOnSubscribe(subscriber::onSubscribe)
        .subscribe({subscriber.onNext(it)},
                   {subscriber.onError(it)},
                   {subscriber.onComplete()})
}

fun <T> Observable<T>.subscribeWith(subscriber: AppSubscriber<T>): Disposable {
    return this
        .doOnDispose(subscriber::onDispose)
        .doOnEach(subscriber::onEach)
        .doOnSubscribe(subscriber::onSubscribe)
        .subscribe({subscriber.onNext(it)},
                   {subscriber.onError(it)},
                   {subscriber.onComplete()})
}

/**
 * No per-element signals exist here, so onEach is never called. Completion maps to onComplete.
 */
fun Completable.subscribeWith(subscriber: AppSubscriber<*>): Disposable {
    return this
        .doOnSubscribe(subscriber::onSubscribe)
        .doOnDispose(subscriber::onDispose)
        .subscribe({subscriber.onComplete()},
                   {subscriber.onError(it)})
}

/**
 * Success goes to onNext, and onComplete is never called for a Single.
 */
fun <T> Single<T>.subscribeWith(subscriber: AppSubscriber<T>): Disposable {
    return this
        .doOnSubscribe(subscriber::onSubscribe)
        .doOnDispose(subscriber::onDispose)
        .subscribe({subscriber.onNext(it)},
                   {subscriber.onError(it)})
}

/**
 * The Completable must finish before the original item is re-emitted. An error from it fails the
 * whole stream.
 */
fun <T> Flowable<T>.flatMapIgnoreResult(getCompletable: (T) -> Completable): Flowable<T> {
    return flatMap { result ->
        getCompletable(result).andThen(Flowable.just(result))
    }
}

fun <T> Single<T>.flatMapIgnoreResult(getCompletable: (T) -> Completable): Single<T> {
    return flatMap { result ->
        getCompletable(result).andThen(Single.just(result))
    }
}

/**
 * Items failing the condition pass through unchanged. Because flatMap merges inner publishers,
 * emission order may differ from input order.
 */
fun <T> Flowable<T>.flatMapIf(
        condition: (T) -> Boolean,
        mapper: (T) -> Publisher<T>
): Flowable<T> {
    return flatMap {
        if (condition(it)) mapper(it)
        else Flowable.just(it)
    }
}
