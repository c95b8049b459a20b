/*
 * Holds the camera's human shape detection settings as public int fields, all zero until filled or
 * set.
 */
package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * Human shape detection settings (commands 32043/32041).
 */
public class PedestrianDetectConfig implements Serializable {

    public int isEnable;
    public int linkage;
    public int snapInterval;
    public int triggerInterval;
    public int sensitivity;
    public int isTrackEnable;
}
