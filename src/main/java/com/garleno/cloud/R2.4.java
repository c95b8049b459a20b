package com.garleno.cloud;

/**
 * Every field in this class is a compile-time constant, so Java copies the value into each class
 * that reads it. Changing a value here does nothing for a referencing class until that class is
 * recompiled too.
 */
public final class R2 {

	/**
	 * The fields are int identifiers, not text, even though the nested class is named string. Each
	 * name maps to one value, and no two names in the table share a value.
	 */
	public static final class string {
		/**
		 * The values run from 0x1809 up, one apart, in the same order as the names sorted as text.
		 * A field added or moved in the middle would need every later value shifted to keep that
		 * pattern. A field added without shifting would leave the table unsorted, or repeat a
		 * value already in use.
		 */
		public static final int server_command_template_variable_10031_ha_addBind_srcDev = 0x1809;
		public static final int server_command_template_variable_10031_ha_addToGroup_dstDev = 0x180a;
		public static final int server_command_template_variable_10031_ic_add_deviceIeee = 0x180b;
		public static final int server_command_template_variable_10031_setParameter_parameterName = 0x180c;
		public static final int server_command_template_variable_10031_setTime_time = 0x180d;
		public static final int server_command_template_variable_10031_ssdpDiscover_searchTarget = 0x180e;
		public static final int server_command_template_variable_10031_upgrade_url = 0x180f;
		public static final int server_command_template_variable_10035_parameterValue = 0x1810;
		public static final int server_command_template_variable_10036_ccc_colorLoop_turnOn = 0x1811;
		public static final int server_command_template_variable_10036_ccc_moveToColorTemperature_colorTemperature = 0x1812;
		public static final int server_command_template_variable_10036_ccc_moveToColor_currentX = 0x1813;
		public static final int server_command_template_variable_10036_ccc_moveToColor_currentY = 0x1814;
		public static final int server_command_template_variable_10036_ccc_moveToHueSaturation_hue = 0x1815;
		public static final int server_command_template_variable_10036_parameterValue = 0x1816;
		public static final int server_command_template_variable_10036_setLevel_currentLevel = 0x1817;
		public static final int server_command_template_variable_10040_identify_slaveDeviceId = 0x1818;
		public static final int server_command_template_variable_10040_setEtFlagsBit_manualMode = 0x1819;
		public static final int server_command_template_variable_10040_setEtSchedule_etSchedule = 0x181a;
		public static final int server_command_template_variable_10040_setEtSchedule_schedule = 0x181b;
		public static final int server_command_template_variable_10041_parameterValue = 0x181c;
		public static final int server_command_template_variable_10042_wcc_goToLiftPercentage_liftPercentage = 0x181d;
		public static final int server_command_template_variable_10042_wcc_goToTiltPercentage_tiltPercentage = 0x181e;
		public static final int server_command_template_variable_10046_wdc_squawk_wdSquawkMode = 0x181f;
		public static final int server_command_template_variable_10046_wdc_startWarning_wdMode = 0x1820;
		public static final int server_command_template_variable_10048_parameterValue = 0x1821;
		public static final int server_command_template_variable_10048_setDinrailStartupState_startupState = 0x1822;
		public static final int server_command_template_variable_10049_setLevel_currentLevel = 0x1823;
		public static final int server_command_template_variable_10050_setLockState_lockState = 0x1824;
		public static final int server_command_template_variable_10054_irrc_enterLearningMode_group = 0x1825;
		public static final int server_command_template_variable_10054_irrc_searchPairingCode_searchParam = 0x1826;
		public static final int server_command_template_variable_10054_irrc_writePairingCode_code = 0x1827;
		public static final int server_command_template_variable_10054_thermostat_setLouverPosition_pos = 0x1828;
		public static final int server_command_template_variable_70002_setFtpConfig_ftpAddr = 0x1829;
		public static final int server_command_template_variable_70002_setMotionDetectConfig_isEnable = 0x182a;
		public static final int server_command_template_variable_70002_setRecordPath_path = 0x182b;
		public static final int server_command_template_variable_70002_setSnapConfig_snapQuality = 0x182c;
		/**
		 * Entries with a numeric group in the name sort before the plain ones, because digits come
		 * before letters. So server_command_template_variable_alias follows every 10031 to 70002
		 * entry. The plain entries are separate fields with their own values. For example, the
		 * bare parameterValue is 0x1848, while the 10035 one is 0x1810. A lookup by the wrong form
		 * gets a different value.
		 */
		public static final int server_command_template_variable_alias = 0x182d;
		public static final int server_command_template_variable_away = 0x182e;
		public static final int server_command_template_variable_childProtection = 0x182f;
		public static final int server_command_template_variable_colorTemperature = 0x1830;
		public static final int server_command_template_variable_cooltemp = 0x1831;
		public static final int server_command_template_variable_currentLevel = 0x1832;
		public static final int server_command_template_variable_currentX = 0x1833;
		public static final int server_command_template_variable_currentY = 0x1834;
		public static final int server_command_template_variable_dbg_readAttribute_endpointId = 0x1835;
		public static final int server_command_template_variable_delete_slaveDeviceId = 0x1836;
		public static final int server_command_template_variable_dstDev = 0x1837;
		public static final int server_command_template_variable_dstGroup = 0x1838;
		public static final int server_command_template_variable_enable = 0x1839;
		public static final int server_command_template_variable_etSchedule = 0x183a;
		public static final int server_command_template_variable_eventSource = 0x183b;
		public static final int server_command_template_variable_fan = 0x183c;
		public static final int server_command_template_variable_groupId = 0x183d;
		public static final int server_command_template_variable_heattemp = 0x183e;
		public static final int server_command_template_variable_hue = 0x183f;
		public static final int server_command_template_variable_id = 0x1840;
		public static final int server_command_template_variable_ignoreInterval = 0x1841;
		public static final int server_command_template_variable_isEnable = 0x1842;
		public static final int server_command_template_variable_localTemperature = 0x1843;
		public static final int server_command_template_variable_lockState = 0x1844;
		public static final int server_command_template_variable_manualMode = 0x1845;
		public static final int server_command_template_variable_mode = 0x1846;
		public static final int server_command_template_variable_parameterName = 0x1847;
		public static final int server_command_template_variable_parameterValue = 0x1848;
		public static final int server_command_template_variable_period = 0x1849;
		public static final int server_command_template_variable_pin = 0x184a;
		public static final int server_command_template_variable_pos = 0x184b;
		public static final int server_command_template_variable_postAlarm = 0x184c;
		public static final int server_command_template_variable_preAlarm = 0x184d;
		public static final int server_command_template_variable_saturation = 0x184e;
		public static final int server_command_template_variable_schedule = 0x184f;
		public static final int server_command_template_variable_srcDev = 0x1850;
		public static final int server_command_template_variable_tempunits = 0x1851;
		public static final int server_command_template_variable_timeout = 0x1852;
		public static final int server_command_template_variable_turnOn = 0x1853;
		public static final int server_command_template_variable_type = 0x1854;
		public static final int server_command_template_variable_uploadImage = 0x1855;
		public static final int server_command_template_variable_wdDuration = 0x1856;
		public static final int server_command_template_variable_wdLevel = 0x1857;
		public static final int server_command_template_variable_wdMode = 0x1858;
		public static final int server_command_template_variable_wdSirenLevel = 0x1859;
		public static final int server_command_template_variable_wdSquawkMode = 0x185a;
		public static final int server_command_template_variable_wdStrobe = 0x185b;
		public static final int server_command_template_variable_wdStrobeDutyCycle = 0x185c;
		public static final int server_command_template_variable_wdStrobeLevel = 0x185d;
		public static final int server_command_template_variable_windowOpenReductionActive = 0x185e;
		public static final int server_command_template_variable_windowOpenTrigger = 0x185f;
		/**
		 * The server_ct_param_ entries fill 0x1860 to 0x1899, which is 58 values. The trailing
		 * number on a name is only part of the name. control_fan_0 holds 0x1860, not 0.
		 */
		public static final int server_ct_param_control_fan_0 = 0x1860;
		public static final int server_ct_param_control_fan_1 = 0x1861;
		public static final int server_ct_param_control_mode_0 = 0x1862;
		public static final int server_ct_param_control_mode_1 = 0x1863;
		public static final int server_ct_param_control_mode_2 = 0x1864;
		public static final int server_ct_param_control_mode_3 = 0x1865;
		public static final int server_ct_param_eventEnable_eventSource_IRMotionSensor = 0x1866;
		public static final int server_ct_param_eventEnable_eventSource_MotionDetect_0 = 0x1867;
		public static final int server_ct_param_fanMode_mode_0 = 0x1868;
		public static final int server_ct_param_fanMode_mode_1 = 0x1869;
		public static final int server_ct_param_fanMode_mode_2 = 0x186a;
		public static final int server_ct_param_fanMode_mode_3 = 0x186b;
		public static final int server_ct_param_fanMode_mode_4 = 0x186c;
		public static final int server_ct_param_fanMode_mode_5 = 0x186d;
		public static final int server_ct_param_fanMode_mode_6 = 0x186e;
		/**
		 * The trailing numbers here skip 2, 5 and 6, so there are only six setPoint_mode fields.
		 * Code that builds a field name from a number finds nothing for the skipped ones.
		 */
		public static final int server_ct_param_setPoint_mode_0 = 0x186f;
		public static final int server_ct_param_setPoint_mode_1 = 0x1870;
		public static final int server_ct_param_setPoint_mode_3 = 0x1871;
		public static final int server_ct_param_setPoint_mode_4 = 0x1872;
		public static final int server_ct_param_setPoint_mode_7 = 0x1873;
		public static final int server_ct_param_setPoint_mode_8 = 0x1874;
		public static final int server_ct_param_settings_away_0 = 0x1875;
		public static final int server_ct_param_settings_away_1 = 0x1876;
		public static final int server_ct_param_settings_tempunits_0 = 0x1877;
		public static final int server_ct_param_settings_tempunits_1 = 0x1878;
		/**
		 * This group has no mode_2, so the values go straight from mode_1 at 0x187a to mode_3 at
		 * 0x187b.
		 */
		public static final int server_ct_param_systemMode_mode_0 = 0x1879;
		public static final int server_ct_param_systemMode_mode_1 = 0x187a;
		public static final int server_ct_param_systemMode_mode_3 = 0x187b;
		public static final int server_ct_param_systemMode_mode_4 = 0x187c;
		public static final int server_ct_param_systemMode_mode_5 = 0x187d;
		public static final int server_ct_param_systemMode_mode_6 = 0x187e;
		public static final int server_ct_param_systemMode_mode_7 = 0x187f;
		public static final int server_ct_param_systemMode_mode_8 = 0x1880;
		public static final int server_ct_param_systemMode_mode_9 = 0x1881;
		/**
		 * These names sort as text, not as numbers. pos_240 (0x1884) sits between pos_2 (0x1883)
		 * and pos_3 (0x1885). The values therefore do not rise with the number in the name.
		 */
		public static final int server_ct_param_thermostat_setLouverPosition_pos_1 = 0x1882;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_2 = 0x1883;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_240 = 0x1884;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_3 = 0x1885;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_4 = 0x1886;
		public static final int server_ct_param_thermostat_setLouverPosition_pos_5 = 0x1887;
		/**
		 * The wdc_ entries keep the name order too. The squawk fields come before the startWarning
		 * ones, and inside startWarning the order is wdMode, then wdSirenLevel, then
		 * wdStrobeLevel, each numbered 0 to 3.
		 */
		public static final int server_ct_param_wdc_squawk_wdLevel_0 = 0x1888;
		public static final int server_ct_param_wdc_squawk_wdLevel_1 = 0x1889;
		public static final int server_ct_param_wdc_squawk_wdLevel_2 = 0x188a;
		public static final int server_ct_param_wdc_squawk_wdLevel_3 = 0x188b;
		public static final int server_ct_param_wdc_squawk_wdSquawkMode_0 = 0x188c;
		public static final int server_ct_param_wdc_squawk_wdSquawkMode_1 = 0x188d;
		public static final int server_ct_param_wdc_startWarning_wdMode_0 = 0x188e;
		public static final int server_ct_param_wdc_startWarning_wdMode_1 = 0x188f;
		public static final int server_ct_param_wdc_startWarning_wdMode_2 = 0x1890;
		public static final int server_ct_param_wdc_startWarning_wdMode_3 = 0x1891;
		public static final int server_ct_param_wdc_startWarning_wdSirenLevel_0 = 0x1892;
		public static final int server_ct_param_wdc_startWarning_wdSirenLevel_1 = 0x1893;
		public static final int server_ct_param_wdc_startWarning_wdSirenLevel_2 = 0x1894;
		public static final int server_ct_param_wdc_startWarning_wdSirenLevel_3 = 0x1895;
		public static final int server_ct_param_wdc_startWarning_wdStrobeLevel_0 = 0x1896;
		public static final int server_ct_param_wdc_startWarning_wdStrobeLevel_1 = 0x1897;
		public static final int server_ct_param_wdc_startWarning_wdStrobeLevel_2 = 0x1898;
		public static final int server_ct_param_wdc_startWarning_wdStrobeLevel_3 = 0x1899;
		/**
		 * The server_device_param_ entries start here at 0x189a. The numbered groups, from 10014
		 * through 70002, run up to 0x190a, and the plain names follow from 0x190b.
		 */
		public static final int server_device_param_10014_batteryLevel = 0x189a;
		public static final int server_device_param_10014_batteryLevelInternal = 0x189b;
		public static final int server_device_param_10014_batteryLow = 0x189c;
		public static final int server_device_param_10014_batteryVoltage = 0x189d;
		public static final int server_device_param_10014_degC = 0x189e;
		public static final int server_device_param_10014_doorStatus = 0x189f;
		public static final int server_device_param_10014_ias_acMains = 0x18a0;
		public static final int server_device_param_10014_ias_batteryDefect = 0x18a1;
		public static final int server_device_param_10014_ias_tamper = 0x18a2;
		public static final int server_device_param_10014_ias_trouble = 0x18a3;
		public static final int server_device_param_10016_motionStatus = 0x18a4;
		public static final int server_device_param_10017_waterLeak = 0x18a5;
		public static final int server_device_param_10018_illuminance = 0x18a6;
		public static final int server_device_param_10018_luxRawValue = 0x18a7;
		public static final int server_device_param_10019_movementStatus = 0x18a8;
		public static final int server_device_param_10019_vibrationStatus = 0x18a9;
		public static final int server_device_param_10031_chanMask = 0x18aa;
		public static final int server_device_param_10031_dbgData = 0x18ab;
		public static final int server_device_param_10031_ethMacAddr = 0x18ac;
		public static final int server_device_param_10031_extPanId = 0x18ad;
		public static final int server_device_param_10031_ipAddress = 0x18ae;
		public static final int server_device_param_10031_numberOfChildren = 0x18af;
		public static final int server_device_param_10031_nwkKey = 0x18b0;
		public static final int server_device_param_10031_permitJoining = 0x18b1;
		public static final int server_device_param_10031_shortPanId = 0x18b2;
		public static final int server_device_param_10031_status = 0x18b3;
		public static final int server_device_param_10031_zbChannel = 0x18b4;
		public static final int server_device_param_10032_relativeHumidity = 0x18b5;
		/**
		 * Capitalised names sort ahead of lowercase ones within the same group. That is why
		 * CurrentSummationDelivered, InstantaneousDemand, RMSCurrent, SummationDivisor and
		 * SummationMultiplier come before current5MinConsumptionDelivered.
		 */
		public static final int server_device_param_10035_CurrentSummationDelivered = 0x18b6;
		public static final int server_device_param_10035_InstantaneousDemand = 0x18b7;
		public static final int server_device_param_10035_RMSCurrent = 0x18b8;
		public static final int server_device_param_10035_SummationDivisor = 0x18b9;
		public static final int server_device_param_10035_SummationMultiplier = 0x18ba;
		public static final int server_device_param_10035_current5MinConsumptionDelivered = 0x18bb;
		public static final int server_device_param_10035_currentDayConsumptionDelivered = 0x18bc;
		public static final int server_device_param_10035_currentDayConsumptionDelivered5MinSnapshot = 0x18bd;
		public static final int server_device_param_10035_currentDayConsumptionDeliveredHourSnapshot = 0x18be;
		public static final int server_device_param_10035_currentHourConsumptionDelivered = 0x18bf;
		public static final int server_device_param_10035_currentMonthConsumptionDelivered = 0x18c0;
		public static final int server_device_param_10035_currentMonthConsumptionDeliveredMidnight = 0x18c1;
		public static final int server_device_param_10035_currentSummationDeliveredInternal = 0x18c2;
		public static final int server_device_param_10035_currentSummationDeliveredMidnight = 0x18c3;
		public static final int server_device_param_10035_currentWeekConsumptionDelivered = 0x18c4;
		public static final int server_device_param_10035_currentWeekConsumptionDeliveredMidnight = 0x18c5;
		public static final int server_device_param_10035_loadCurrent = 0x18c6;
		public static final int server_device_param_10035_powerDiv = 0x18c7;
		public static final int server_device_param_10035_powerMult = 0x18c8;
		public static final int server_device_param_10035_powerUnit = 0x18c9;
		public static final int server_device_param_10035_previous5MinConsumptionDelivered = 0x18ca;
		public static final int server_device_param_10035_previousDayConsumptionDelivered = 0x18cb;
		public static final int server_device_param_10035_previousHourConsumptionDelivered = 0x18cc;
		public static final int server_device_param_10035_previousMonthConsumptionDelivered = 0x18cd;
		public static final int server_device_param_10035_previousWeekConsumptionDelivered = 0x18ce;
		public static final int server_device_param_10035_rmsCurrentDiv = 0x18cf;
		public static final int server_device_param_10035_rmsCurrentMult = 0x18d0;
		public static final int server_device_param_10035_rmsCurrentUnit = 0x18d1;
		public static final int server_device_param_10035_state = 0x18d2;
		public static final int server_device_param_10035_sumPowerDiv = 0x18d3;
		public static final int server_device_param_10035_sumPowerMult = 0x18d4;
		public static final int server_device_param_10035_sumPowerUnit = 0x18d5;
		public static final int server_device_param_10035_voltage = 0x18d6;
		public static final int server_device_param_10036_colorTempPhyMax = 0x18d7;
		public static final int server_device_param_10036_colorTempPhyMin = 0x18d8;
		public static final int server_device_param_10036_colorTemperature = 0x18d9;
		public static final int server_device_param_10036_currentLevel = 0x18da;
		public static final int server_device_param_10036_hue = 0x18db;
		public static final int server_device_param_10036_saturation = 0x18dc;
		public static final int server_device_param_10036_state = 0x18dd;
		public static final int server_device_param_10037_controlSequenceOfOperation = 0x18de;
		public static final int server_device_param_10037_fanMode = 0x18df;
		public static final int server_device_param_10037_fanModeSequence = 0x18e0;
		public static final int server_device_param_10037_occupiedCoolingSetpoint = 0x18e1;
		public static final int server_device_param_10037_occupiedHeatingSetpoint = 0x18e2;
		public static final int server_device_param_10037_systemMode = 0x18e3;
		public static final int server_device_param_10037_unoccupiedCoolingSetpoint = 0x18e4;
		public static final int server_device_param_10037_unoccupiedHeatingSetpoint = 0x18e5;
		public static final int server_device_param_10038_noMotionBuffer = 0x18e6;
		public static final int server_device_param_10040_currentTemperatureSetpoint = 0x18e7;
		public static final int server_device_param_10040_etFlags = 0x18e8;
		public static final int server_device_param_10040_etSchedule = 0x18e9;
		public static final int server_device_param_10040_localTemperature = 0x18ea;
		public static final int server_device_param_10040_localTemperatureCalibration = 0x18eb;
		public static final int server_device_param_10041_state = 0x18ec;
		public static final int server_device_param_10042_curPosLiftPercentage = 0x18ed;
		public static final int server_device_param_10042_curPosTiltPercentage = 0x18ee;
		public static final int server_device_param_10042_winCoverType = 0x18ef;
		public static final int server_device_param_10043_sceneId = 0x18f0;
		/**
		 * Groups 10044, 10045 and 10047 each have their own alarmStatus1 and alarmStatus2, and all
		 * six values differ. The plain alarmStatus1 and alarmStatus2 further down are two more
		 * separate values.
		 */
		public static final int server_device_param_10044_alarmStatus1 = 0x18f1;
		public static final int server_device_param_10044_alarmStatus2 = 0x18f2;
		public static final int server_device_param_10045_alarmStatus1 = 0x18f3;
		public static final int server_device_param_10045_alarmStatus2 = 0x18f4;
		public static final int server_device_param_10047_alarmStatus1 = 0x18f5;
		public static final int server_device_param_10047_alarmStatus2 = 0x18f6;
		public static final int server_device_param_10048_state = 0x18f7;
		public static final int server_device_param_10050_lockState = 0x18f8;
		public static final int server_device_param_10053_alarmStatus1 = 0x18f9;
		public static final int server_device_param_10054_irrc_learnGroup = 0x18fa;
		public static final int server_device_param_10054_irrc_learnStatus = 0x18fb;
		public static final int server_device_param_10054_irrc_searchStatus = 0x18fc;
		public static final int server_device_param_10054_louver = 0x18fd;
		public static final int server_device_param_10057_ace_arm = 0x18fe;
		public static final int server_device_param_10057_ace_emergency = 0x18ff;
		public static final int server_device_param_10057_ace_fire = 0x1900;
		public static final int server_device_param_10057_ace_panic = 0x1901;
		public static final int server_device_param_40001_flags = 0x1902;
		public static final int server_device_param_40001_hc_diastolicPressure = 0x1903;
		public static final int server_device_param_40001_hc_heartRate = 0x1904;
		public static final int server_device_param_40001_hc_irregularHeartbeat = 0x1905;
		public static final int server_device_param_40001_hc_meanPressure = 0x1906;
		public static final int server_device_param_40001_hc_systolicPressure = 0x1907;
		public static final int server_device_param_40001_validity = 0x1908;
		public static final int server_device_param_70002_lastUploadedImage = 0x1909;
		public static final int server_device_param_70002_lastUploadedVideo = 0x190a;
		/**
		 * Upper-case names again come first among the plain device entries, so
		 * CurrentSummationDelivered (0x190b) precedes ace_arm (0x190e).
		 */
		public static final int server_device_param_CurrentSummationDelivered = 0x190b;
		public static final int server_device_param_InstantaneousDemand = 0x190c;
		public static final int server_device_param_RMSCurrent = 0x190d;
		public static final int server_device_param_ace_arm = 0x190e;
		public static final int server_device_param_activeInternetSource = 0x190f;
		public static final int server_device_param_air_filter = 0x1910;
		public static final int server_device_param_alarmStatus1 = 0x1911;
		public static final int server_device_param_alarmStatus2 = 0x1912;
		public static final int server_device_param_availablemodes = 0x1913;
		public static final int server_device_param_away = 0x1914;
		public static final int server_device_param_batteryLevel = 0x1915;
		public static final int server_device_param_batteryLevelInternal = 0x1916;
		public static final int server_device_param_batteryLow = 0x1917;
		public static final int server_device_param_batteryVoltage = 0x1918;
		public static final int server_device_param_colorTempPhyMax = 0x1919;
		public static final int server_device_param_colorTempPhyMin = 0x191a;
		public static final int server_device_param_colorTemperature = 0x191b;
		public static final int server_device_param_controlSequenceOfOperation = 0x191c;
		public static final int server_device_param_cooltemp = 0x191d;
		public static final int server_device_param_cooltempmax = 0x191e;
		public static final int server_device_param_cooltempmin = 0x191f;
		public static final int server_device_param_curPosLiftPercentage = 0x1920;
		public static final int server_device_param_curPosTiltPercentage = 0x1921;
		public static final int server_device_param_current5MinConsumptionDelivered = 0x1922;
		public static final int server_device_param_currentDayConsumptionDelivered = 0x1923;
		public static final int server_device_param_currentHourConsumptionDelivered = 0x1924;
		public static final int server_device_param_currentLevel = 0x1925;
		public static final int server_device_param_currentMonthConsumptionDelivered = 0x1926;
		public static final int server_device_param_currentTemperatureSetpoint = 0x1927;
		public static final int server_device_param_currentWeekConsumptionDelivered = 0x1928;
		public static final int server_device_param_degC = 0x1929;
		public static final int server_device_param_deviceStatus = 0x192a;
		public static final int server_device_param_deviceVersion = 0x192b;
		public static final int server_device_param_doorStatus = 0x192c;
		public static final int server_device_param_doorbellStatus = 0x192d;
		public static final int server_device_param_etFlags = 0x192e;
		public static final int server_device_param_etSchedule = 0x192f;
		public static final int server_device_param_faceDetectionStatus = 0x1930;
		public static final int server_device_param_fan = 0x1931;
		public static final int server_device_param_fanMode = 0x1932;
		public static final int server_device_param_fanModeSequence = 0x1933;
		public static final int server_device_param_fanstate = 0x1934;
		public static final int server_device_param_firmware = 0x1935;
		public static final int server_device_param_flags = 0x1936;
		public static final int server_device_param_forceunocc = 0x1937;
		public static final int server_device_param_hc_diastolicPressure = 0x1938;
		public static final int server_device_param_hc_heartRate = 0x1939;
		public static final int server_device_param_hc_irregularHeartbeat = 0x193a;
		public static final int server_device_param_hc_meanPressure = 0x193b;
		public static final int server_device_param_hc_systolicPressure = 0x193c;
		public static final int server_device_param_heattemp = 0x193d;
		public static final int server_device_param_heattempmax = 0x193e;
		public static final int server_device_param_heattempmin = 0x193f;
		public static final int server_device_param_holiday = 0x1940;
		public static final int server_device_param_hue = 0x1941;
		public static final int server_device_param_ias_acMains = 0x1942;
		public static final int server_device_param_ias_batteryDefect = 0x1943;
		public static final int server_device_param_ias_tamper = 0x1944;
		public static final int server_device_param_ias_trouble = 0x1945;
		public static final int server_device_param_iceCandidates = 0x1946;
		public static final int server_device_param_illuminance = 0x1947;
		public static final int server_device_param_imageMotionStatus = 0x1948;
		public static final int server_device_param_ipAddress = 0x1949;
		public static final int server_device_param_lastUploadedImage = 0x194a;
		public static final int server_device_param_lastUploadedVideo = 0x194b;
		public static final int server_device_param_loadCurrent = 0x194c;
		public static final int server_device_param_localTemperature = 0x194d;
		public static final int server_device_param_localTemperatureCalibration = 0x194e;
		public static final int server_device_param_lockState = 0x194f;
		/**
		 * This is the highest value in the table. The table starts at 0x1809 and ends at 0x1950,
		 * so its 328 fields (0x1950 - 0x1809 + 1 = 0x148) cover that range with no gap and no
		 * repeat.
		 */
		public static final int server_device_param_louver = 0x1950;
	}
}
