/*
 * Callback that receives the position of a newly selected item.
 */
package com.garleno.cloud.util.recycler;

public interface OnItemSelectedListener {
    void onSelected(int position);
}
