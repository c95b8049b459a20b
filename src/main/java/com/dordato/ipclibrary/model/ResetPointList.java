package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * Names of the PTZ preset points stored in the camera.
 */
public class ResetPointList implements Serializable {

    public int pointCnt;
    public String[] pointName = new String[0];
}
