package com.garleno.cloud.consts

/**
 * Upper bound on how many colors one gradient may use.
 */
const val MAX_COLORS_FOR_GRADIENT = 7
