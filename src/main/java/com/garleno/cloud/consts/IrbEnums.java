/*
 * Turns IR blaster wizard responses into lists for the remote setup steps. Region names lose the
 * global region. Remote types are limited to the supported AC and TV ids and get localized names
 * and icons. Brands are copied as they come. The supported-type list is built once when the class
 * loads and is read by getTypes.
 */
package com.garleno.cloud.consts;

import android.content.Context;

import com.garleno.cloud.R;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.network.dto.IrbRegionResponseDto;
import com.garleno.cloud.network.dto.IrbWizardResponseDto;
import com.garleno.cloud.util.IconResourcesUtil;

import java.util.ArrayList;
import java.util.List;

public class IrbEnums {

    public static final int AC_ID = 0;
    public static final int TV_ID = 1;
    public static final String REMOTEBLE = "REMOTEBLE";
    /**
     * Built once at class load from AC_ID and TV_ID, giving [0, 1]; both are compile-time
     * constants, so they are set before this runs.
     */
    public static final List<Integer> supportedDevicesTypes = getSupportedDevicesTypes();
    public static final String LEARNING = "LEARNING";
    public static final String GLOBAL_REGION = "GLOBAL";

    /**
     * Keeps region names in response order and drops any equal to GLOBAL ignoring case, so
     * "global" is dropped as well. A null region throws NullPointerException from toLowerCase.
     */
    public static List<String> getRegions(List<IrbRegionResponseDto> dtos) {
        List<String> regions = new ArrayList<>();

        for (IrbRegionResponseDto dto : dtos) {
            if (!dto.getRegion().toLowerCase().equals(GLOBAL_REGION.toLowerCase())) {
                regions.add(dto.getRegion());
            }
        }

        return regions;
    }

    public static List<IrbRemoteWizardModel> getTypes(Context context, List<IrbWizardResponseDto> dtos) {
        List<IrbRemoteWizardModel> types = new ArrayList<>();

        for (IrbWizardResponseDto dto : dtos) {
            // Only ids 0 and 1 pass; any other remote type is left out. As a result,
            // getLocalizationName never reaches its empty-string default from here.
            if (supportedDevicesTypes.contains(dto.getId())) {
                types.add(
                        new IrbRemoteWizardModel(dto.getId(), getLocalizationName(
                                context, dto.getId()), IconResourcesUtil.getIrBlasterIconByRemoteTypeId(dto.getId())
                        )
                );
            }
        }

        return types;
    }

    /**
     * Copies every brand's id and name with no filtering and no icon.
     */
    public static List<IrbRemoteWizardModel> getBrands(List<IrbWizardResponseDto> dtos) {
        List<IrbRemoteWizardModel> brands = new ArrayList<>();
        for (IrbWizardResponseDto dto : dtos) {
            brands.add(new IrbRemoteWizardModel(dto.getId(), dto.getName()));
        }

        return brands;
    }

    private static String getLocalizationName(Context context, int id) {
        switch (id) {
            case AC_ID:
                return context.getString(R.string.irb_remote_detail_title_ac);
            case TV_ID:
                return context.getString(R.string.irb_remote_detail_title_av);
            default:
                return "";
        }
    }

    private static List<Integer> getSupportedDevicesTypes() {
        List<Integer> supportedDevicesTypes = new ArrayList<>();
        supportedDevicesTypes.add(AC_ID);
        supportedDevicesTypes.add(TV_ID);

        return  supportedDevicesTypes;
    }
}
