/*
 * One-method callback for a toolbar action, which RoomsFragment implements to start room creation.
 */
package com.garleno.cloud.fragment;

public interface IToolbarActionHandler {

    void toolbarActionHandle();
}
