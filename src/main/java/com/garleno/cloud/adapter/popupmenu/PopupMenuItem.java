package com.garleno.cloud.adapter.popupmenu;

/**
 * Item shown in PopupMenuAdapter, which turns the returned resource id into its label text.
 */
public interface PopupMenuItem {

  int getHumanReadableNameResId();

}
