/*
 * Contract for screens that can refresh a shown notifications count on request.
 */
package com.garleno.cloud.activity;

public interface IHasNotificationsCount {
  void updateNotificationsCount();
}
