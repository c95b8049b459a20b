package com.dordato.ipclibrary.model;

/**
 * Resolution choices offered for a kind of camera, best first. The index of a choice is what is
 * sent as the stream mode (or, on stream mode cameras, selects main stream 0 or sub stream 1).
 */
public enum EDefinitionItem {

    /**
     * Most cameras: three picture sizes of the main stream.
     */
    NORMAL(EResolutionMode.FHD, EResolutionMode.HD, EResolutionMode.SD),
    /**
     * Stream mode cameras: the main stream plus the lowest, the sub stream.
     */
    LOWEST(EResolutionMode.HD, EResolutionMode.SD),
    MSTAR_313E(EResolutionMode.FHD, EResolutionMode.HD),
    /**
     * 4 MP cameras on the 315DM platform.
     */
    MSTAR_400W(EResolutionMode.QHD, EResolutionMode.FHD, EResolutionMode.HD);

    public enum EResolutionMode {
        QHD,
        FHD,
        HD,
        SD
    }

    private final EResolutionMode[] resolutionItem;

    EDefinitionItem(EResolutionMode... resolutionItem) {
        this.resolutionItem = resolutionItem;
    }

    /**
     * A copy, so callers may change it.
     */
    public EResolutionMode[] getResolutionItem() {
        return resolutionItem.clone();
    }
}
