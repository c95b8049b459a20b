/*
 * Callback for a click on a list item, with its position.
 */
package com.garleno.cloud.util.recycler;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view, int position);
}
