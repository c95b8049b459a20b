package com.garleno.cloud.model

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * One choice of the IR remote wizard (a remote type or a brand). drawableId is 0 when the choice
 * has no icon.
 */
class IrbRemoteWizardModel @JvmOverloads constructor(
    val id: Int,
    val name: String?,
    @DrawableRes val drawableId: Int = 0
) : Serializable
