package com.garleno.cloud.com.dsr.cloud.util.state

/**
 * Marks a field that StateStore saves into the instance state and restores from it. The field's
 * value must be Serializable or Parcelable (or a primitive).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SaveState
