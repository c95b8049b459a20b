/*
 * Gives the app one call per cloud operation. Apart from the static convertException and
 * pingGoogle, each public method builds fresh SpringAndroidSpiceRequest objects from its arguments
 * and passes them to execute, returning what they load from the network. execute checks
 * connectivity, attaches the shared CloudRestTemplate and runs the request, then compares the
 * server's apiVersion header with the local setting through checkApiVersion. convertException
 * turns failures into CloudException, pulling out the HTTP status and the server's result code and
 * message. Version mismatches and failed login requests are thrown straight back, while other
 * failures go to SessionManager for a relogin attempt. State shared across calls lives in
 * singletons: the rest template, AppSettingsRepository, the header map exposed by
 * CloudClientHttpRequestInterceptor, and ApplicationModel, which the login methods update.
 */
package com.garleno.cloud.network.manager;

import android.content.Context;
import android.text.TextUtils;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.network.dto.MatterPairDto;
import com.garleno.cloud.com.dsr.cloud.network.request.CleanAllInstallCodesRequest;
import com.garleno.cloud.com.dsr.cloud.network.request.DeleteInstallCodeRequest;
import com.garleno.cloud.com.dsr.cloud.network.request.DeleteUserRequest;
import com.garleno.cloud.com.dsr.cloud.network.request.MatterPairRequest;
import com.garleno.cloud.com.dsr.cloud.network.request.SendInstallCodeRequest;
import com.garleno.cloud.com.dsr.cloud.network.session.SessionManager;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.exception.ApiVersionException;
import com.garleno.cloud.model.ApplicationModel;
import com.garleno.cloud.network.dto.ACSearchStatus;
import com.garleno.cloud.network.dto.ChangesDto;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.CreateGatewayDto;
import com.garleno.cloud.network.dto.CreateLocationDto;
import com.garleno.cloud.network.dto.CreateLocationNoAddressDto;
import com.garleno.cloud.network.dto.CreateRoomDto;
import com.garleno.cloud.network.dto.CreateUserDto;
import com.garleno.cloud.network.dto.CreateWidgetDto;
import com.garleno.cloud.network.dto.HistoryResponseDto;
import com.garleno.cloud.network.dto.IrBlasterCreateProfileDto;
import com.garleno.cloud.network.dto.IrBlasterProfileDto;
import com.garleno.cloud.network.dto.IrBlasterUpdateProfileDto;
import com.garleno.cloud.network.dto.IrbCommandExecuteDto;
import com.garleno.cloud.network.dto.IrbExecuteDto;
import com.garleno.cloud.network.dto.IrbLearnKeyDto;
import com.garleno.cloud.network.dto.IrbRegionResponseDto;
import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.network.dto.IrbSaveKeyDto;
import com.garleno.cloud.network.dto.IrbSupportedKeysDto;
import com.garleno.cloud.network.dto.IrbWizardResponseDto;
import com.garleno.cloud.network.dto.LoginResponseDto;
import com.garleno.cloud.network.dto.LogsDto;
import com.garleno.cloud.network.dto.NotificationEntryDto;
import com.garleno.cloud.network.dto.SceneUpdateOrderDto;
import com.garleno.cloud.network.dto.ScheduleConfigDto;
import com.garleno.cloud.network.dto.ScheduleSmartDayDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.dto.ShortTimeTokenDto;
import com.garleno.cloud.network.dto.ThermostatPresetsDto;
import com.garleno.cloud.network.dto.ThermostatScheduleRequestDto;
import com.garleno.cloud.network.dto.UpdateCameraDto;
import com.garleno.cloud.network.dto.UpdateDeviceDto;
import com.garleno.cloud.network.dto.UpdatePrivacyPolicyVersionDto;
import com.garleno.cloud.network.dto.UpdatePushInfoDto;
import com.garleno.cloud.network.dto.UpdateRuleDto;
import com.garleno.cloud.network.dto.UpdateSceneDto;
import com.garleno.cloud.network.dto.UpdateScheduleIntervalDto;
import com.garleno.cloud.network.dto.UpdateUserDto;
import com.garleno.cloud.network.dto.UserDto;
import com.garleno.cloud.network.dto.UserTokenDto;
import com.garleno.cloud.network.dto.WidgetDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.exception.ParserUtil;
import com.garleno.cloud.network.exception.ServerErrorResponse;
import com.garleno.cloud.network.request.ChangeFanModeRequest;
import com.garleno.cloud.network.request.ChangeGatewayRequest;
import com.garleno.cloud.network.request.ChangeLouverPositionRequest;
import com.garleno.cloud.network.request.ChangeSirenStateRequest;
import com.garleno.cloud.network.request.ChangeSystemModeRequest;
import com.garleno.cloud.network.request.ChangeTemperatureRequest;
import com.garleno.cloud.network.request.CheckACSearchStatusRequest;
import com.garleno.cloud.network.request.CheckCameraStatusRequest;
import com.garleno.cloud.network.request.CheckCommandStatusRequest;
import com.garleno.cloud.network.request.CheckGatewayStatusRequest;
import com.garleno.cloud.network.request.ConfigureACControllerRequest;
import com.garleno.cloud.network.request.ConfigureFoscamCameraRequest;
import com.garleno.cloud.network.request.ConfirmResetPasswordRequest;
import com.garleno.cloud.network.request.CreateCameraRequest;
import com.garleno.cloud.network.request.CreateIrbProfileRequest;
import com.garleno.cloud.network.request.CreateLocationRequest;
import com.garleno.cloud.network.request.CreateRoomInLocationRequest;
import com.garleno.cloud.network.request.CreateRuleRequest;
import com.garleno.cloud.network.request.CreateSceneRequest;
import com.garleno.cloud.network.request.CreateScheduleIntervalRequest;
import com.garleno.cloud.network.request.CreateUserRequest;
import com.garleno.cloud.network.request.CreateWidgetRequest;
import com.garleno.cloud.network.request.DeleteDeviceRequest;
import com.garleno.cloud.network.request.DeleteIrbProfileRequest;
import com.garleno.cloud.network.request.DeleteLocationRequest;
import com.garleno.cloud.network.request.DeleteRoomRequest;
import com.garleno.cloud.network.request.DeleteRuleRequest;
import com.garleno.cloud.network.request.DeleteSceneRequest;
import com.garleno.cloud.network.request.DeleteScheduleIntervalRequest;
import com.garleno.cloud.network.request.DeleteUserTokenRequest;
import com.garleno.cloud.network.request.DeleteVideoRequest;
import com.garleno.cloud.network.request.DeleteWidgetRequest;
import com.garleno.cloud.network.request.EnableSceneRequest;
import com.garleno.cloud.network.request.ExitACSearchRequest;
import com.garleno.cloud.network.request.GenerateShortTimeTokenRequest;
import com.garleno.cloud.network.request.GetACControllerBrandsRequest;
import com.garleno.cloud.network.request.GetACControllerRemotesRequest;
import com.garleno.cloud.network.request.GetChangesRequest;
import com.garleno.cloud.network.request.GetCodesRequest;
import com.garleno.cloud.network.request.GetDeviceHistoryByLimitRequest;
import com.garleno.cloud.network.request.GetIrbBrandsRequest;
import com.garleno.cloud.network.request.GetIrbRegionRequest;
import com.garleno.cloud.network.request.GetIrbTypesRequest;
import com.garleno.cloud.network.request.GetModelsBySignatureRequest;
import com.garleno.cloud.network.request.GetModelsRequest;
import com.garleno.cloud.network.request.GetNotificationRequest;
import com.garleno.cloud.network.request.GetParameterHistoryRequest;
import com.garleno.cloud.network.request.GetSupportedKeysRequest;
import com.garleno.cloud.network.request.GetUserRequest;
import com.garleno.cloud.network.request.GetUserTokensRequest;
import com.garleno.cloud.network.request.IdentifyDeviceRequest;
import com.garleno.cloud.network.request.IrbCommandExecuteRequest;
import com.garleno.cloud.network.request.IrbDownloadDataRequest;
import com.garleno.cloud.network.request.IrbExecuteRequest;
import com.garleno.cloud.network.request.IrbLearnKeyRequest;
import com.garleno.cloud.network.request.IrbSaveSignalRequest;
import com.garleno.cloud.network.request.IrbTestSignalRequest;
import com.garleno.cloud.network.request.LedBulbSetColorTemperatureLevelRequest;
import com.garleno.cloud.network.request.LedBulbSetCurrentLevelRequest;
import com.garleno.cloud.network.request.LedBulbSetHueSaturationRequest;
import com.garleno.cloud.network.request.LedBulbSwitchLightRequest;
import com.garleno.cloud.network.request.LoginRequest;
import com.garleno.cloud.network.request.LoginWithTwoFARequest;
import com.garleno.cloud.network.request.LogoutRequest;
import com.garleno.cloud.network.request.PauseACSearchRequest;
import com.garleno.cloud.network.request.PingGoogleRequest;
import com.garleno.cloud.network.request.RefreshDeviceHistoryRequest;
import com.garleno.cloud.network.request.RefreshNotificationsRequest;
import com.garleno.cloud.network.request.RegisterNewGatewayRequest;
import com.garleno.cloud.network.request.ReplaceDevicesRequest;
import com.garleno.cloud.network.request.ResumeACSearchRequest;
import com.garleno.cloud.network.request.SaveAndFinishACSearchRequest;
import com.garleno.cloud.network.request.SendChangeWaterValveControllerStateRequest;
import com.garleno.cloud.network.request.SendGetMeasurementsRequest;
import com.garleno.cloud.network.request.SendLogsRequest;
import com.garleno.cloud.network.request.SendPermitJoinRequest;
import com.garleno.cloud.network.request.SendPushInfoToCloudRequest;
import com.garleno.cloud.network.request.SendSetDoorLockStateRequest;
import com.garleno.cloud.network.request.SendSetPowerMeterOnOffRequest;
import com.garleno.cloud.network.request.SendSetSmartPlugOnOffRequest;
import com.garleno.cloud.network.request.SendSetThermostatScheduleOnOffRequest;
import com.garleno.cloud.network.request.SendSetThermostatScheduleRequest;
import com.garleno.cloud.network.request.SendSetThermostatTemperaturePresetsRequest;
import com.garleno.cloud.network.request.ShutterSetCurrentLiftLevelRequest;
import com.garleno.cloud.network.request.ShutterSetCurrentTiltLevelRequest;
import com.garleno.cloud.network.request.StartACSearchRequest;
import com.garleno.cloud.network.request.StartScanIrbRemoteRequest;
import com.garleno.cloud.network.request.UpdateCurrentUserRequest;
import com.garleno.cloud.network.request.UpdateDeviceRequest;
import com.garleno.cloud.network.request.UpdateDeviceScheduleRequest;
import com.garleno.cloud.network.request.UpdateDeviceScheduleSmartConfigRequest;
import com.garleno.cloud.network.request.UpdateFoscamCameraRequest;
import com.garleno.cloud.network.request.UpdateIrbProfileRequest;
import com.garleno.cloud.network.request.UpdateLocationNoAddressRequest;
import com.garleno.cloud.network.request.UpdateLocationRequest;
import com.garleno.cloud.network.request.UpdatePrivacyPolicyVersionRequest;
import com.garleno.cloud.network.request.UpdateRoomRequest;
import com.garleno.cloud.network.request.UpdateRuleRequest;
import com.garleno.cloud.network.request.UpdateSceneOrderRequest;
import com.garleno.cloud.network.request.UpdateSceneRequest;
import com.garleno.cloud.network.request.UpdateScheduleIntervalRequest;
import com.garleno.cloud.network.request.UpdateWidgetListRequest;
import com.garleno.cloud.network.request.UpdateWidgetRequest;
import com.garleno.cloud.network.request.changes.ChangesForDeviceRequest;
import com.garleno.cloud.network.request.changes.ChangesForLocationRequest;
import com.garleno.cloud.network.request.changes.ChangesForNotificationRequest;
import com.garleno.cloud.network.request.changes.ChangesForRoomRequest;
import com.garleno.cloud.network.request.changes.ChangesForRuleRequest;
import com.garleno.cloud.network.request.changes.ChangesForSceneRequest;
import com.garleno.cloud.network.request.changes.ChangesForScheduleRequest;
import com.garleno.cloud.network.request.changes.ChangesForWidgetRequest;
import com.garleno.cloud.network.utils.CloudClientHttpRequestInterceptor;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil;
import com.garleno.cloud.util.notification.PushNotificationUtil;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;

/**
 * Keeps no per-call state of its own, so one instance can serve many calls. Instances differ only
 * in the context they hold.
 */
public class CloudRestClient {
    private static final String TAG = "CloudRestClient";
    /**
     * Used for the connectivity check, the login requests, the localized API version message,
     * relogin and push registration.
     */
    private final Context context;
    /**
     * Read only by checkApiVersion, for the local API version and the flag that allows a newer
     * server version.
     */
    private final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;

    /**
     * Obtained once from CloudRestTemplate.getInstance() and attached to every request before it
     * loads.
     */
    private final CloudRestTemplate restTemplate = CloudRestTemplate.getInstance();

    public CloudRestClient(Context context) {
        this.context = context;
    }

    /**
     * Maps any failure to a CloudException built from the throwable's direct cause, or from the
     * throwable itself when it has no cause. Only the HTTP code, result code and cloud message set
     * below come from the failure. A cause that matches neither branch returns with none of them
     * assigned here.
     */
    public static CloudException convertException(Throwable throwable) {
        // Unwraps exactly one level. A wrapper whose cause is an HttpClientErrorException is
        // examined as that exception, but an error nested two levels deep is not reached.
        final Throwable cause = throwable.getCause() != null ? throwable.getCause() : throwable;
        CloudException cloudException = new CloudException(cause);

        // Spring raises HttpClientErrorException for 4xx responses only. A 5xx reply arrives as
        // HttpServerErrorException and falls through to the timeout test below. For a 409 reply,
        // for example, the code becomes 409 and the body is parsed for the server's result code.
        if (cause instanceof HttpClientErrorException) {
            HttpClientErrorException httpException = (HttpClientErrorException) cause;
            cloudException.setHttpCode(httpException.getStatusCode().value());

            ServerErrorResponse serverError = ParserUtil.parseError(httpException.getResponseBodyAsString());
            cloudException.setResultCode(serverError.getResultCode());

            // An empty or null message in the error body is not copied, so only real server text
            // is stored as the cloud message.
            if (!TextUtils.isEmpty(serverError.getMessage())) {
                cloudException.setCloudMessage(serverError.getMessage());
            }
        } else if (cause instanceof RestClientException && cause.getCause() instanceof SocketTimeoutException ||
                throwable.getMessage() != null && throwable.getMessage().contains("I/O error") ||
                cause.getMessage() != null && cause.getMessage().contains("I/O error")) {
            // Reports 408 in three cases, since && binds tighter than ||: the cause is a
            // RestClientException wrapping a SocketTimeoutException, or the throwable's message
            // contains "I/O error", or the cause's message does. For example, a
            // ResourceAccessException with a message starting "I/O error on GET request" that
            // wraps a SocketTimeoutException unwraps to the timeout exception. That fails the
            // first test but matches on the outer message, so it gets 408.
            cloudException.setHttpCode(HttpStatus.REQUEST_TIMEOUT.value());
        }
        // Any other failure, such as one whose messages lack "I/O error", returns without an HTTP
        // code assigned by this method.
        return cloudException;
    }

    /**
     * On success the response is stored in the ApplicationModel singleton before it is returned.
     * execute hands back LoginRequest failures already converted and without a relogin attempt,
     * which lets the 402 test below see the server's status.
     */
    public LoginResponseDto login(String login, String password, String twoStepVerificationCode) throws CloudException {
        LoginRequest loginRequest = new LoginRequest(context, login, password, twoStepVerificationCode);
        try {
            LoginResponseDto loginResponseDto = execute(loginRequest);

            ApplicationModel.Companion.getInstance().setLoginResponseDto(loginResponseDto);

            return loginResponseDto;
        } catch (CloudException ex) {
            // A 402 reply becomes a result instead of an error. The current user is fetched, and a
            // minimal response holding only that user's id and the unpaid flag is returned.
            // ApplicationModel is not updated in this case.
            if (ex.getHttpCode() == HttpStatus.PAYMENT_REQUIRED.value()) {
                // GetUserRequest runs through execute like any other call, so its own failure may
                // be handed to SessionManager or leave this method as a CloudException.
                UserDto userDto = execute(new GetUserRequest());

                LoginResponseDto loginResponseDto = new LoginResponseDto();
                loginResponseDto.setId(userDto.getId());
                loginResponseDto.setUnpaid(true);
                return loginResponseDto;
            }
            // Every status other than 402 is rethrown as the same converted CloudException.
            throw ex;
        }
    }

    /**
     * Passes null as the verification code to LoginRequest, then follows the same 402 handling.
     */
    public LoginResponseDto login(String login, String password) throws CloudException {
        return login(login, password, null);
    }

    /**
     * Follows the same flow as login, but authenticates with an email and a two-factor token. On
     * success it also persists the response's autoLoginToken through SharedPreferencesWrapper.
     */
    public LoginResponseDto loginWithTwoFA(String email, String token) throws CloudException {
        LoginWithTwoFARequest loginWithTwoFARequest = new LoginWithTwoFARequest(context, email, token);
        try {
            LoginResponseDto loginResponseDto = execute(loginWithTwoFARequest);

            // Runs even when the response is null. The null check below guards only the token
            // write.
            ApplicationModel.Companion.getInstance().setLoginResponseDto(loginResponseDto);

            if (loginResponseDto != null) {
                SharedPreferencesWrapper.setToken(StringUtilCoreKt.takeOrEmpty(loginResponseDto.getAutoLoginToken()));
            }

            return loginResponseDto;
        } catch (CloudException ex) {
            // Same 402 handling as login: the unpaid result is built from GetUserRequest, and no
            // token is saved.
            if (ex.getHttpCode() == HttpStatus.PAYMENT_REQUIRED.value()) {
                UserDto userDto = execute(new GetUserRequest());

                LoginResponseDto loginResponseDto = new LoginResponseDto();
                loginResponseDto.setId(userDto.getId());
                loginResponseDto.setUnpaid(true);
                return loginResponseDto;
            }
            throw ex;
        }
    }

    /**
     * LogoutRequest is not one of the request types that execute excludes from relogin, so a
     * failed logout is also handed to SessionManager.
     */
    public void logout() throws CloudException {
        execute(new LogoutRequest());
    }

    /**
     * Each changesFor* method below posts one ChangesDto through the request type for its entity
     * kind: location, device, room, scene, rule, widget, notification or schedule. Whatever the
     * request returns is discarded.
     */
    public void changesForLocation(ChangesDto change) throws CloudException {
        execute(new ChangesForLocationRequest(change));
    }

    public void changesForDevice(ChangesDto change) throws CloudException {
        execute(new ChangesForDeviceRequest(change));
    }

    public void changesForRoom(ChangesDto change) throws CloudException {
        execute(new ChangesForRoomRequest(change));
    }

    public void changesForScene(ChangesDto change) throws CloudException {
        execute(new ChangesForSceneRequest(change));
    }

    public void changesForRule(ChangesDto change) throws CloudException {
        execute(new ChangesForRuleRequest(change));
    }

    public void changesForWidget(ChangesDto change) throws CloudException {
        execute(new ChangesForWidgetRequest(change));
    }

    public void changesForNotification(ChangesDto change) throws CloudException {
        execute(new ChangesForNotificationRequest(change));
    }

    public void changesForScheduleInterval(ChangesDto change) throws CloudException {
        execute(new ChangesForScheduleRequest(change));
    }

    /**
     * Returns the String the server sends for the new room. updateRoom and deleteRoom below
     * address a room by both its location id and its room id.
     */
    public String createNewRoom(String locationId, CreateRoomDto room) throws CloudException {
        return execute(new CreateRoomInLocationRequest(locationId, room));
    }

    public Boolean updateRoom(String locationId, String roomId, CreateRoomDto createRoomDto) throws CloudException {
        return execute(new UpdateRoomRequest(locationId, roomId, createRoomDto));
    }

    public Boolean deleteRoom(String locationId, String roomId) throws CloudException {
        return execute(new DeleteRoomRequest(locationId, roomId));
    }

    /**
     * Goes through execute, so even this password-reset call gets the connectivity check, the
     * version check and, on failure, a relogin attempt.
     */
    public Boolean recoveryPassword(String login) throws CloudException {
        return execute(new ConfirmResetPasswordRequest(login));
    }

    /**
     * Returns the String that RegisterNewGatewayRequest loads for the gateway described by the
     * DTO.
     */
    public String registerNewGateway(CreateGatewayDto createGatewayDto) throws CloudException {
        return execute(new RegisterNewGatewayRequest(createGatewayDto));
    }

    /**
     * This and the following device-command methods wrap a device id and the command arguments
     * into one request, and return the server's SendCommandResponseDto unchanged. No ranges are
     * checked here, so any bounds on levels or modes are left to the request classes and the
     * server.
     */
    public SendCommandResponseDto identifyDeviceCommand(String deviceId) throws CloudException {
        return execute(new IdentifyDeviceRequest(deviceId));
    }

    public SendCommandResponseDto sendGetMeasurementCommand(String deviceId) throws CloudException {
        return execute(new SendGetMeasurementsRequest(deviceId));
    }

    public SendCommandResponseDto changeLedBulbBrightnessLevel(String deviceId, int brightnessLevel) throws CloudException {
        return execute(new LedBulbSetCurrentLevelRequest(deviceId, brightnessLevel));
    }

    /**
     * The timeout argument is forwarded unchanged. The hue and the shutter lift and tilt calls
     * below pass theirs the same way.
     */
    public SendCommandResponseDto changeLedBulbColorTemperatureLevel(String deviceId, int colorTemperatureLevel, int timeout) throws CloudException {
        return execute(new LedBulbSetColorTemperatureLevelRequest(deviceId, colorTemperatureLevel, timeout));
    }

    public SendCommandResponseDto changeLedBulbLightState(String deviceId, boolean isOn) throws CloudException {
        return execute(new LedBulbSwitchLightRequest(deviceId, isOn));
    }

    public SendCommandResponseDto changeHueSaturation(String deviceId, int hueValue, float saturationValue, int timeout) throws CloudException {
        return execute(new LedBulbSetHueSaturationRequest(deviceId, hueValue, saturationValue, timeout));
    }

    public SendCommandResponseDto changeShutterLiftLevel(String deviceId, int liftLevel, int timeout) throws CloudException {
        return execute(new ShutterSetCurrentLiftLevelRequest(deviceId, liftLevel, timeout));
    }

    public SendCommandResponseDto changeShutterTiltLevel(String deviceId, int tiltLevel, int timeout) throws CloudException {
        return execute(new ShutterSetCurrentTiltLevelRequest(deviceId, tiltLevel, timeout));
    }

    public SendCommandResponseDto changeSystemMode(String deviceId, int systemMode) throws CloudException {
        return execute(new ChangeSystemModeRequest(deviceId, systemMode));
    }

    public SendCommandResponseDto changeFanMode(String deviceId, int fanMode) throws CloudException {
        return execute(new ChangeFanModeRequest(deviceId, fanMode));
    }

    public SendCommandResponseDto changeLouverPosition(String deviceId, int position) throws CloudException {
        return execute(new ChangeLouverPositionRequest(deviceId, position));
    }

    public SendCommandResponseDto changeTemperature(String deviceId, int setPointMode, float temperature) throws CloudException {
        return execute(new ChangeTemperatureRequest(deviceId, setPointMode, temperature));
    }

    /**
     * Overload without a set-point mode. It passes -1 in its place, leaving
     * ChangeTemperatureRequest to decide how that value is sent.
     */
    public SendCommandResponseDto changeTemperature(String deviceId, float temperature) throws CloudException {
        return execute(new ChangeTemperatureRequest(deviceId, -1, temperature));
    }

    /**
     * Every siren setting after the device id is a boxed type, so any of them may be null and is
     * forwarded as null to ChangeSirenStateRequest.
     */
    public SendCommandResponseDto changeSirenState(final String deviceId, final Integer sirenState,
                                                   final Boolean strobeEnabled, final Integer duration,
                                                   final Integer sirenLevel, final Integer strobeDutyCycle,
                                                   final Integer strobeLevel) throws CloudException {
        return execute(new ChangeSirenStateRequest(deviceId, sirenState, strobeEnabled, duration,
                sirenLevel, strobeDutyCycle, strobeLevel));
    }

    /**
     * Forwards the boolean as given. The thermostat schedule and power meter toggles below take
     * the same device id and flag.
     */
    public SendCommandResponseDto sendSetSmartPlugOnOffRequest(String deviceId, boolean onOff) throws CloudException {
        return execute(new SendSetSmartPlugOnOffRequest(deviceId, onOff));
    }

    public SendCommandResponseDto sendSetThermostatScheduleOnOffRequest(String deviceId, boolean onOff) throws CloudException {
        return execute(new SendSetThermostatScheduleOnOffRequest(deviceId, onOff));
    }

    /**
     * The presets and schedule DTOs are sent as the caller built them, with no validation here.
     */
    public SendCommandResponseDto sendSetThermostatTemperaturePresetsRequest(String deviceId, ThermostatPresetsDto presets) throws CloudException {
        return execute(new SendSetThermostatTemperaturePresetsRequest(deviceId, presets));
    }

    public SendCommandResponseDto sendSetThermostatScheduleRequest(String deviceId, ThermostatScheduleRequestDto schedule) throws CloudException {
        return execute(new SendSetThermostatScheduleRequest(deviceId, schedule));
    }

    public SendCommandResponseDto sendSetPowerMeterOnOffRequest(String deviceId, boolean onOff) throws CloudException {
        return execute(new SendSetPowerMeterOnOffRequest(deviceId, onOff));
    }

    /**
     * Install codes are addressed by gateway id plus the device's IEEE string.
     * cleanAllInstallCodes takes only the gateway id, whereas deleteGatewayInstallCode also names
     * the IEEE.
     */
    public Boolean sendGatewayInstallCode(String gatewayId, String IEEE, String installCodeValue) throws CloudException {
        return execute(new SendInstallCodeRequest(gatewayId, IEEE, installCodeValue));
    }

    public Boolean cleanAllInstallCodes(String gatewayId) throws CloudException {
        return execute(new CleanAllInstallCodesRequest(gatewayId));
    }

    public Boolean deleteGatewayInstallCode(String gatewayId, String IEEE) throws CloudException {
        return execute(new DeleteInstallCodeRequest(gatewayId, IEEE));
    }

    /**
     * The request yields kotlin.Unit, so callers get no data back, only success or a thrown
     * CloudException.
     */
    public Unit deleteUser() throws CloudException {
        return execute(new DeleteUserRequest());
    }

    /**
     * Pairs a Matter device through the given gateway and returns the Boolean the request loads.
     */
    public Boolean sendPairMatterDeviceCommand(String gatewayId, MatterPairDto matterPairDto) throws CloudException {
        return execute(new MatterPairRequest(gatewayId, matterPairDto));
    }

    /**
     * Both states use SendPermitJoinRequest, and the on flag alone selects which one is sent.
     */
    public SendCommandResponseDto sendGatewayPermitJoiningCommand(String gatewayId, boolean on) throws CloudException {
        return execute(new SendPermitJoinRequest(gatewayId, on));
    }

    /**
     * A java.lang.Void result can only be null, so success is signalled only by not throwing. The
     * schedule and log calls below that return Void behave the same way.
     */
    public Void deleteVideo(String deviceId, String fileId) throws CloudException {
        return execute(new DeleteVideoRequest(deviceId, fileId));
    }

    /**
     * The device being replaced comes first and the replacement second, matching the argument
     * order of ReplaceDevicesRequest.
     */
    public Boolean sendReplaceDevicesCommand(String oldDeviceId, String replacingDeviceId) throws CloudException {
        return execute(new ReplaceDevicesRequest(oldDeviceId, replacingDeviceId));
    }

    public Boolean deleteDevice(String deviceId) throws CloudException {
        return execute(new DeleteDeviceRequest(deviceId));
    }

    /**
     * Schedule updates pair the device id with a type string. The smart-config variant below sends
     * a ScheduleSmartDayDto instead of a ScheduleConfigDto through its own request type.
     */
    public Void updateDeviceSchedule(String deviceId, String type, ScheduleConfigDto scheduleEditDto) throws CloudException {
        return execute(new UpdateDeviceScheduleRequest(deviceId, type, scheduleEditDto));
    }

    public Void updateDeviceScheduleSmartConfig(String deviceId, String type, ScheduleSmartDayDto scheduleEditDto) throws CloudException {
        return execute(new UpdateDeviceScheduleSmartConfigRequest(deviceId, type, scheduleEditDto));
    }

    /**
     * Creation takes only the DTO and returns the request's String. The update and delete calls
     * below address an interval by an id string.
     */
    public String createDeviceScheduleInterval(UpdateScheduleIntervalDto scheduleIntervalEditDto) throws CloudException {
        return execute(new CreateScheduleIntervalRequest(scheduleIntervalEditDto));
    }

    public Void updateDeviceScheduleInterval(String id, UpdateScheduleIntervalDto scheduleIntervalEditDto) throws CloudException {
        return execute(new UpdateScheduleIntervalRequest(id, scheduleIntervalEditDto));
    }

    public Void deleteDeviceScheduleInterval(String id) throws CloudException {
        return execute(new DeleteScheduleIntervalRequest(id));
    }

    /**
     * Log upload goes through execute, so it needs a connection and is subject to the same API
     * version check as data calls.
     */
    public Void sendLogsToServer(LogsDto logsDto) throws CloudException {
        return execute(new SendLogsRequest(logsDto));
    }

    public String createNewWidget(String locationId, CreateWidgetDto createWidgetDto) throws CloudException {
        return execute(new CreateWidgetRequest(locationId, createWidgetDto));
    }

    /**
     * Relies on the request yielding a non-null Boolean, because the value is unboxed to a
     * primitive and null would raise NullPointerException. updateCurrentUser,
     * updateCurrentUserPrivacyPolicyVersion and refreshUpDeviceHistory unbox the same way.
     */
    public boolean deleteWidget(String widgetId) throws CloudException {
        return execute(new DeleteWidgetRequest(widgetId));
    }

    /**
     * Looks up a command by its id and returns the CommandStatusResponseDto the server sends for
     * it.
     */
    public CommandStatusResponseDto checkCommandStatus(String commandId) throws CloudException {
        return execute(new CheckCommandStatusRequest(commandId));
    }

    public Boolean updateDevice(String deviceId, UpdateDeviceDto updateDeviceDto) throws CloudException {
        return execute(new UpdateDeviceRequest(deviceId, updateDeviceDto));
    }

    /**
     * UpdateWidgetRequest takes the location id before the widget id, so the two arguments are
     * passed in the reverse of this method's parameter order. Keep both orders in mind when
     * changing either signature.
     */
    public String updateWidget(String widgetId, String locationId, CreateWidgetDto createWidgetDto) throws CloudException {
        return execute(new UpdateWidgetRequest(locationId, widgetId, createWidgetDto));
    }

    /**
     * The DTO comes before the user id here, matching the argument order of
     * UpdateCurrentUserRequest.
     */
    public boolean updateCurrentUser(UpdateUserDto updateUserDto, String userId) throws CloudException {
        return execute(new UpdateCurrentUserRequest(updateUserDto, userId));
    }

    public boolean updateCurrentUserPrivacyPolicyVersion(UpdatePrivacyPolicyVersionDto updatePrivacyPolicyVersionDto) throws CloudException {
        return execute(new UpdatePrivacyPolicyVersionRequest(updatePrivacyPolicyVersionDto));
    }

    public boolean refreshUpDeviceHistory(final String deviceId) throws CloudException {
        return execute(new RefreshDeviceHistoryRequest(deviceId));
    }

    /**
     * Forwards startDate, limit and offset as given. No bounds are checked here.
     */
    public HistoryResponseDto getDeviceHistoryByLimit(String deviceId, Date startDate, int limit, int offset) throws CloudException {
        return execute(new GetDeviceHistoryByLimitRequest(deviceId, startDate, limit, offset));
    }

    /**
     * Sends the whole widget list for one location in a single request.
     */
    public Boolean updateWidgetList(String locationId, List<WidgetDto> widgets) throws CloudException {
        return execute(new UpdateWidgetListRequest(locationId, widgets));
    }

    /**
     * Bypasses execute, so there is no API version check, no exception conversion and no relogin.
     * Callers receive the raw exception, hence the broad throws clause.
     */
    public Boolean pingGoogle() throws Exception {
        return executeWithoutRelogin(new PingGoogleRequest());
    }

    /**
     * The whole ordering list goes in one request, and the response is discarded.
     */
    public void updateScenesOrder(List<SceneUpdateOrderDto> sceneUpdateOrderDtos) throws CloudException {
        execute(new UpdateSceneOrderRequest(sceneUpdateOrderDtos));
    }

    /**
     * createLocation and updateLocation take CreateLocationDto. updateLocationNoAddress below
     * sends a CreateLocationNoAddressDto through its own request type.
     */
    public String createLocation(CreateLocationDto createLocationDto) throws CloudException {
        return execute(new CreateLocationRequest(createLocationDto));
    }

    public Boolean updateLocation(String locationId, CreateLocationDto createLocationDto) throws CloudException {
        return execute(new UpdateLocationRequest(locationId, createLocationDto));
    }

    public Boolean updateLocationNoAddress(String locationId, CreateLocationNoAddressDto locationDto) throws CloudException {
        return execute(new UpdateLocationNoAddressRequest(locationId, locationDto));
    }

    /**
     * The response is discarded, so only a thrown CloudException reports a failed delete.
     */
    public void deleteLocationById(String locationId) throws CloudException {
        execute(new DeleteLocationRequest(locationId));
    }

    /**
     * Scenes are created and updated from the same UpdateSceneDto type. Only creation returns a
     * value, the String from CreateSceneRequest.
     */
    public String createScene(UpdateSceneDto createSceneDto) throws CloudException {
        return execute(new CreateSceneRequest(createSceneDto));
    }

    public void updateScene(String sceneId, UpdateSceneDto sceneEditDto) throws CloudException {
        execute(new UpdateSceneRequest(sceneId, sceneEditDto));
    }

    public void deleteScene(String sceneId) throws CloudException {
        execute(new DeleteSceneRequest(sceneId));
    }

    /**
     * Switches a scene with a single flag instead of sending a full UpdateSceneDto.
     */
    public void enableScene(String sceneId, boolean enabled) throws CloudException {
        execute(new EnableSceneRequest(sceneId, enabled));
    }

    /**
     * Rules mirror scenes: UpdateRuleDto is used for both create and update, and only creation
     * returns a String.
     */
    public String createRule(UpdateRuleDto createRuleDto) throws CloudException {
        return execute(new CreateRuleRequest(createRuleDto));
    }

    public void updateRule(String ruleId, UpdateRuleDto ruleEditDto) throws CloudException {
        execute(new UpdateRuleRequest(ruleId, ruleEditDto));
    }

    public void deleteRule(String ruleId) throws CloudException {
        execute(new DeleteRuleRequest(ruleId));
    }

    /**
     * The debug line is written before the call, so a refresh shows in the logs even when the
     * request then fails.
     */
    public void refreshNotifications() throws CloudException {
        SLog.d("PushNotification", "refreshNotifications");
        execute(new RefreshNotificationsRequest());
    }

    public NotificationEntryDto getNotification(String notificationId) throws CloudException {
        return execute(new GetNotificationRequest(notificationId));
    }

    /**
     * Returns the ChangesDto list the server sends. This is the same DTO type that the changesFor*
     * methods post.
     */
    public List<ChangesDto> getChanges() throws CloudException {
        return execute(new GetChangesRequest());
    }

    /**
     * Configuring a camera returns a SendCommandResponseDto, while creating and updating one
     * return the String and Boolean their requests load.
     */
    public SendCommandResponseDto configureFoscamCamera(String deviceId) throws CloudException {
        return execute(new ConfigureFoscamCameraRequest(deviceId));
    }

    public String createFoscamCamera(UpdateCameraDto updateCameraDto) throws CloudException {
        return execute(new CreateCameraRequest(updateCameraDto));
    }

    public Boolean updateFoscamCamera(String onvifCameraId, UpdateCameraDto onvifCamera) throws CloudException {
        return execute(new UpdateFoscamCameraRequest(onvifCameraId, onvifCamera));
    }

    /**
     * The brand strings returned here are what getACControllerRemotes and the AC configuration
     * call take as their brand argument.
     */
    public List<String> getACControllerBrands() throws CloudException {
        return execute(new GetACControllerBrandsRequest());
    }

    public List<String> getACControllerRemotes(String brand) throws CloudException {
        return execute(new GetACControllerRemotesRequest(brand));
    }

    /**
     * The AC search calls below all address the controller by device id. Only the start call also
     * names a brand, and this one returns an ACSearchStatus.
     */
    public ACSearchStatus checkACSearchStatus(String deviceId) throws CloudException {
        return execute(new CheckACSearchStatusRequest(deviceId));
    }

    public SendCommandResponseDto sendStartACSearchCommand(String deviceId, String brand) throws CloudException {
        return execute(new StartACSearchRequest(deviceId, brand));
    }

    public SendCommandResponseDto sendResumeACSearchCommand(String deviceId) throws CloudException {
        return execute(new ResumeACSearchRequest(deviceId));
    }

    public SendCommandResponseDto sendPauseACSearchCommand(String deviceId) throws CloudException {
        return execute(new PauseACSearchRequest(deviceId));
    }

    public SendCommandResponseDto sendExitACSearchCommand(String deviceId) throws CloudException {
        return execute(new ExitACSearchRequest(deviceId));
    }

    /**
     * Takes a brand and a remote name, the same strings that getACControllerBrands and
     * getACControllerRemotes return.
     */
    public SendCommandResponseDto sendConfigureACControllerCommand(String deviceId, String brand, String remote) throws CloudException {
        return execute(new ConfigureACControllerRequest(deviceId, brand, remote));
    }

    public SendCommandResponseDto sendSaveAndFinishACSearchCommand(String deviceId) throws CloudException {
        return execute(new SaveAndFinishACSearchRequest(deviceId));
    }

    /**
     * The water valve and the door lock each take a single boolean target state.
     */
    public SendCommandResponseDto sendChangeWaterValveControllerStateRequest(String deviceId, boolean newState) throws CloudException {
        return execute(new SendChangeWaterValveControllerStateRequest(deviceId, newState));
    }

    public SendCommandResponseDto sendChangeDoorLockStateRequest(String deviceId, boolean newState) throws CloudException {
        return execute(new SendSetDoorLockStateRequest(deviceId, newState));
    }

    /**
     * Runs through execute, so a failure creating an account is also offered to SessionManager for
     * relogin.
     */
    public Boolean createUser(final CreateUserDto createUserDto) throws CloudException {
        return execute(new CreateUserRequest(createUserDto));
    }

    /**
     * Updates a gateway with the same UpdateDeviceDto type that updateDevice sends, but through
     * ChangeGatewayRequest.
     */
    public Boolean changeGatewayInfo(final String gatewayId, final UpdateDeviceDto updateDeviceDto) throws CloudException {
        return execute(new ChangeGatewayRequest(gatewayId, updateDeviceDto));
    }

    /**
     * As their parameters show, the IR blaster lookups narrow step by step. They go from regions,
     * to types for a region, brands for a region and type, models or codes for a brand, and
     * supported keys for a code number.
     */
    public List<IrbRegionResponseDto> getIrbRegion(final String irBlasterDeviceId) throws CloudException {
        return execute(new GetIrbRegionRequest(irBlasterDeviceId));
    }

    public List<IrbWizardResponseDto> getIrbTypes(final String irBlasterDeviceId, final String region) throws CloudException {
        return execute(new GetIrbTypesRequest(irBlasterDeviceId, region));
    }

    public List<IrbWizardResponseDto> getIrbBrands(final String irBlasterDeviceId, final String region, final int type) throws CloudException {
        return execute(new GetIrbBrandsRequest(irBlasterDeviceId, region, type));
    }

    /**
     * Starts a remote scan on the blaster. getModelsBySignature below adds a signature and key id
     * to the region, type and brand filters.
     */
    public SendCommandResponseDto startSearchCommand(final String irBlasterDeviceId) throws CloudException {
        return execute(new StartScanIrbRemoteRequest(irBlasterDeviceId));
    }

    public List<IrbRemoteModels> getModelsBySignature(final String irBlasterDeviceId, final String region,
                                                      final int type, final int brand,
                                                      final String signature, final int keyId) throws CloudException {
        return execute(new GetModelsBySignatureRequest(irBlasterDeviceId, region, type, brand, signature, keyId));
    }

    public List<IrbRemoteModels> getModels(final String irBlasterDeviceId, final String region,
                                           final int type, final int brand) throws CloudException {
        return execute(new GetModelsRequest(irBlasterDeviceId, region, type, brand));
    }

    /**
     * Narrows the models for a brand further by device and remote model number strings.
     */
    public List<IrbRemoteModels> getCodes(final String irBlasterDeviceId, final String region,
                                          final int type, final int brand, final String devModelNum, final String remoteModelNum) throws CloudException {
        return execute(new GetCodesRequest(irBlasterDeviceId, region, type, brand, devModelNum, remoteModelNum));
    }

    public List<IrbSupportedKeysDto> getSupportedKeys(final String irBlasterDeviceId, final String region,
                                                      final int type, final int codeNumber) throws CloudException {
        return execute(new GetSupportedKeysRequest(irBlasterDeviceId, region, type, codeNumber));
    }

    public SendCommandResponseDto irbExecuteCommand(final String irBlasterDeviceId, final IrbExecuteDto irbExecuteDto) throws CloudException {
        return execute(new IrbExecuteRequest(irBlasterDeviceId, irbExecuteDto));
    }

    /**
     * Creating a profile returns the full IrBlasterProfileDto. The delete and update calls return
     * Boolean.
     */
    public IrBlasterProfileDto createIrbProfile(final String irBlasterDeviceId, final IrBlasterCreateProfileDto createProfileDto) throws CloudException {
        return execute(new CreateIrbProfileRequest(irBlasterDeviceId, createProfileDto));
    }

    public Boolean deleteIrbProfile(final String irBlasterDeviceId, final String profileId) throws CloudException {
        return execute(new DeleteIrbProfileRequest(irBlasterDeviceId, profileId));
    }

    /**
     * The profile number is passed as a String, unlike the int type, brand and code values used by
     * the lookups above.
     */
    public SendCommandResponseDto irbDownloadDataExecuteCommand(final String irBlasterDeviceId, final String profileNumber) throws CloudException {
        return execute(new IrbDownloadDataRequest(irBlasterDeviceId, profileNumber));
    }

    public Boolean updateIrbProfile(final String irBlasterDeviceId, final String profileId,
                                    final IrBlasterUpdateProfileDto updateDto) throws CloudException {
        return execute(new UpdateIrbProfileRequest(irBlasterDeviceId, profileId, updateDto));
    }

    /**
     * Learn takes a key DTO, test takes only the blaster id, and save takes a profile id plus the
     * key to store. Each returns the command response.
     */
    public SendCommandResponseDto irbLearnKeyCommand(final String irBlasterDeviceId, final IrbLearnKeyDto learnKeyDto) throws CloudException {
        return execute(new IrbLearnKeyRequest(irBlasterDeviceId, learnKeyDto));
    }

    public SendCommandResponseDto irbTestSignalKeyCommand(final String irBlasterDeviceId) throws CloudException {
        return execute(new IrbTestSignalRequest(irBlasterDeviceId));
    }

    public SendCommandResponseDto irbSaveSignalKeyCommand(final String irBlasterDeviceId, final String profileId, final IrbSaveKeyDto irbSaveKeyDto) throws CloudException {
        return execute(new IrbSaveSignalRequest(irBlasterDeviceId, profileId, irbSaveKeyDto));
    }

    /**
     * Overload for a stored profile. It adds a profile id and sends IrbCommandExecuteRequest
     * instead of IrbExecuteRequest.
     */
    public SendCommandResponseDto irbExecuteCommand(final String irBlasterDeviceId, final String profileId, final IrbCommandExecuteDto irbCommandExecuteDto) throws CloudException {
        return execute(new IrbCommandExecuteRequest(irBlasterDeviceId, profileId, irbCommandExecuteDto));
    }

    /**
     * Execute request with auto relogin
     *
     * @param request request
     * @return response DTO
     * @throws CloudException
     */
    private <T> T execute(SpringAndroidSpiceRequest<T> request) throws CloudException {
        // Called before the try block, so whatever it throws for a missing connection reaches the
        // caller directly, without conversion or relogin.
        InternetConnectionStatusUtil.throwExceptionIfConnectionNotAvailable(context);
        // Callers create each request fresh, so the shared template must be attached here before
        // the request loads.
        request.setRestTemplate(restTemplate);
        try {
            T data = request.loadDataFromNetwork();
            // Runs after a successful load, so the data already received is discarded if the
            // server reports a newer API version.
            checkApiVersion(null);
            return data;
        } catch (Exception e) {
            // An ApiVersionException from the check above also lands in this catch. It is
            // converted and thrown at once, so no relogin is attempted.
            if (e instanceof ApiVersionException) {
                throw convertException(e);
            }
            try {
                // Checks the failure itself. A 409 with API_VERSION_EXCEPTION, or a newer server
                // version in the stored headers, ends the call here without relogin.
                checkApiVersion(e);
            } catch (ApiVersionException ex) {
                throw convertException(ex);
            }
            // Login failures are never retried through relogin. Converting them lets login and
            // loginWithTwoFA read the HTTP code, for example 402.
            if (request instanceof LoginRequest || request instanceof LoginWithTwoFARequest) {
                throw convertException(e);
            }
            // Every other failure is handed to SessionManager together with the request. Its
            // return value becomes this call's result, and whatever it throws propagates.
            return SessionManager.INSTANCE.tryToRelogin(context, request, e);
        }
    }

    /**
     * Throws ApiVersionException in two cases. Either the given failure is a 409 with result code
     * API_VERSION_EXCEPTION, or the server's apiVersion header is newer than the local setting
     * while using the server version is not allowed. With null, only the second test runs.
     */
    private void checkApiVersion(Exception ex) throws ApiVersionException {
        if (ex != null) {
            CloudException exception = convertException(ex);
            CloudResultCode resultCode = CloudResultCode.getByCode(exception.getResultCode());
            if ((exception.getHttpCode() == HttpStatus.CONFLICT.value()) && (resultCode == CloudResultCode.API_VERSION_EXCEPTION)) {
                throw new ApiVersionException(context.getString(R.string.common_error_api_version));
            }
        }
        // Both settings are stored as strings. parseInt requires the API version setting to be
        // numeric, and parseBoolean treats anything other than "true" as false.
        int currentApiVersion = Integer.parseInt(settings.getApiVersion());
        boolean useServerApiVersion = Boolean.parseBoolean(settings.getUseServerApiVersion());
        // Reads the header from the static map exposed by CloudClientHttpRequestInterceptor, so
        // the value is whatever that interceptor holds when this runs.
        String serverApiVersion = CloudClientHttpRequestInterceptor.getHeaders().get("apiVersion");

        // A missing or unparsable header leaves serverVersion at 0, which turns off the comparison
        // below.
        int serverVersion = 0;
        if (serverApiVersion != null) {
            serverVersion = ConvertUtil.parseInt(serverApiVersion, 0);
        }

        // Example: local version 3, header 4 and use-server-version false throws. Header 3, no
        // header, or use-server-version true all pass.
        if ((serverVersion > 0) && (serverVersion > currentApiVersion) && !useServerApiVersion) {
            throw new ApiVersionException(context.getString(R.string.common_error_api_version));
        }
    }

    /**
     * Execute request without re-login
     *
     * @param request
     * @return response DTO
     * @throws Exception
     */
    private <T> T executeWithoutRelogin(SpringAndroidSpiceRequest<T> request) throws Exception {
        // Same connectivity precondition as execute, checked before anything is sent.
        InternetConnectionStatusUtil.throwExceptionIfConnectionNotAvailable(context);
        SLog.d(TAG, "PASSED NETWORK CONNECTED");
        request.setRestTemplate(restTemplate);
        // Exceptions from the load propagate as thrown, without conversion.
        return request.loadDataFromNetwork();
    }

    /**
     * Logs and converts the failure. Only a 401 triggers a relogin through
     * CloudSpiceManager.CloudOnReloginCallback followed by one repeat of the request, and an error
     * from either step is converted and thrown. Any other status is thrown as the converted
     * exception.
     */
    private <T> T tryToRelogin(SpringAndroidSpiceRequest<T> request, Exception ex) throws CloudException {
        SLog.e(TAG, "Exception occurred: " + ex.getMessage(), ex);
        final CloudException cloudException = convertException(ex);
        if (cloudException.getHttpCode() == HttpStatus.UNAUTHORIZED.value()) {
            // unauthorized, trying to relogin
            SLog.w(TAG, "Unauthorized, trying to relogin");
            try {
                new CloudSpiceManager.CloudOnReloginCallback(context).relogin();

                //now repeat request
                return request.loadDataFromNetwork();
            } catch (Exception reloginOrRequest) {
                throw convertException(reloginOrRequest);
            }
        } else {
            throw cloudException;
        }
    }

    /**
     * Sends the push registration to the cloud only when an id was obtained. It returns false when
     * there is no id, and true once the cloud request has completed without throwing.
     */
    @Deprecated
    public Boolean pushTurnOn() throws CloudException {
        String registrationId = PushNotificationUtil.registerAndReturnRegistrationId(context);
        if (TextUtils.isEmpty(registrationId)) {
            return false;
        }

        // The debug line prints the DTO's mobile device id, not the registration id.
        final UpdatePushInfoDto pushInfoDto = UpdatePushInfoDto.getUpdatePushInfoDto(registrationId);
        SLog.d("TryPush", "pushInfoDto deviceId " + pushInfoDto.getMobileDeviceId());

        execute(new SendPushInfoToCloudRequest(pushInfoDto));
        return true;
    }

    /**
     * Clears push info by sending the empty DTO through the same request type that pushTurnOn
     * uses.
     */
    @Deprecated
    public void pushTurnOff() throws CloudException {
        execute(new SendPushInfoToCloudRequest(UpdatePushInfoDto.getEmptyUpdatePushInfoDto()));
    }

    /**
     * Lists the user's tokens. deleteUserToken below removes one of them by its global id.
     */
    public List<UserTokenDto> getUserTokens() throws CloudException {
        return execute(new GetUserTokensRequest());
    }

    public Boolean deleteUserToken(String globalUserTokenId) throws CloudException {
        return execute(new DeleteUserTokenRequest(globalUserTokenId));
    }

    /**
     * Returns nothing, so only a thrown CloudException reports a problem. checkCameraStatus below
     * works the same way with a camera uid.
     */
    public void checkGatewayStatus(String gatewaySerial) throws CloudException {
        execute(new CheckGatewayStatusRequest(gatewaySerial));
    }

    public void checkCameraStatus(String cameraUid) throws CloudException {
        execute(new CheckCameraStatusRequest(cameraUid));
    }

    /**
     * Fetches a ShortTimeTokenDto through the usual execute path, with its version check and
     * relogin handling.
     */
    public ShortTimeTokenDto generateShortTimeToken() throws CloudException {
        return execute(new GenerateShortTimeTokenRequest());
    }

    /**
     * Unlike getDeviceHistoryByLimit, this narrows the history to one parameter and also takes an
     * end date. limit and offset are forwarded unchecked.
     */
    public HistoryResponseDto getParameterHistory(String deviceId, String parameterId, Date startDate, Date endDate, int limit, int offset) throws CloudException {
        return execute(new GetParameterHistoryRequest(deviceId, parameterId, startDate, endDate, limit, offset));
    }
}
