/*
 * Carries the camera's feature set as public fields: one boolean per capability, three int fields
 * among them and the model number. A decoder writes the fields and callers read them directly,
 * with no checks or defaults beyond Java's. It implements Serializable with no declared
 * serialVersionUID, so adding, removing or retyping a field changes the computed id, and copies
 * serialized before such a change no longer read back.
 */
package com.dordato.ipclibrary.model;

import java.io.Serializable;

/**
 * What the camera can do, decoded from its ability flag words (command 22029) by
 * IvyCamera.analyzeAbility, plus its model number.
 */
public class DevAbility implements Serializable {

    /**
     * Every flag starts false, so a capability the decoder never sets reads as unsupported.
     */
    public boolean enableSD;
    public boolean enableOutdoor;
    public boolean enablePT;
    public boolean enableZoom;
    public boolean enableRS485;
    public boolean enableIOAlarm;
    public boolean enableOnvif;
    public boolean enableP2P;
    public boolean enableWPS;
    public boolean enableAudio;
    public boolean enableTalk;
    public boolean enableDuplexVoice;
    public boolean enableNetworkAdapter;
    public boolean enableStreamMode;
    public boolean enableMotionArea;
    public boolean enableOneKeyCall;
    public boolean enableNightVisionSchedule;
    public boolean enablePictureDownload;

    public boolean enableDropboxStorage;
    public boolean enableBaiduPush;
    public boolean enableFoscamPush;
    public boolean enableFoscamStorage;
    public boolean enableFoscamRichPush;
    public boolean enableAlexa;
    public boolean enable24HStorage;
    public boolean enableRecordTimeSet;
    public boolean enablePresetCruise;
    public boolean enableSmartHome;

    public boolean enableOutSideDetect;
    public boolean enableAudioDetect;
    public boolean enableTemperatureDetect;
    public boolean enableHumidityDetect;
    public boolean enablePIRDetect;
    public boolean enableIVDetect;
    public boolean enableHumanDetect_aiwinn;
    public boolean enableHumanDetect_sanko;

    public boolean enableBabyMusic;
    public boolean enableChipEncrypt;
    public boolean enableSoftAP;
    public boolean enableEZLink;
    public boolean enablePPPoE;
    public boolean enableNightIRCut;

    public boolean enableDistortion;
    public boolean enableRecord;
    public boolean enableReboot;
    public boolean enableDefend;
    public boolean enableLEDLight;
    public boolean enableNightLight;
    public boolean enableVolume;
    public boolean enableHDR;
    public boolean enableWDR;
    public boolean enableVoiceTip;

    /**
     * This is an int, unlike the flags around it, and it is zero unless the decoder stores a
     * value.
     */
    public int reserveFlag1;

    public boolean enable2MotorsAutoFocus;
    public boolean enablePTCruise;

    /**
     * These two are also kept as whole numbers rather than flags, and each is zero until set.
     */
    public int reserveFlag3;
    public int reserveFlag4;

    /**
     * Model number from the SDK; CommonUtil reads the platform from it.
     */
    public int model;
}
