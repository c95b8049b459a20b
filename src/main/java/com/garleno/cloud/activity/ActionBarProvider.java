/*
 * Contract for screens that hand their ToolbarWrapper to other code.
 */
package com.garleno.cloud.activity;

import com.garleno.cloud.widget.ToolbarWrapper;

public interface ActionBarProvider {
  ToolbarWrapper getToolbarWrapper();
}
