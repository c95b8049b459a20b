/*
 * Wraps the native SDK's command calls and turns their text replies into JSON. The two sendCmd
 * overloads differ only in timeout and parse the reply directly as JSON, while sendCGICommand
 * sends a CGI string and converts an XML reply into a flat JSON object through analyseResult. Each
 * returns an SDKResponse holding the native result code and the parsed object.
 */
package com.dordato.ipclibrary.sdk;

import android.text.TextUtils;
import android.util.Xml;

import com.ixtevex.sdk.IxteVexSdkJni;
import com.ixtevex.sdk.Response;
import com.dordato.ipclibrary.common.Logs;

import java.io.StringReader;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class CmdHelper {

    private static final String TAG = "CmdHelper";
    /**
     * Default timeout passed to the native calls when none is given.
     */
    private static final int CGI_TIMEOUT = 30000;

    public static SDKResponse sendCmd(int cameraHandle, int cmd, String cmdData) {
        SDKResponse sdkResponse = new SDKResponse();
        JSONObject jsonObj = null;
        Response response = new Response();
        Logs.d(TAG, "IxteVexSdkJni.sendCommand start.");
        int result = IxteVexSdkJni.sendCommand(cameraHandle, cmd,
                cmdData, response, CGI_TIMEOUT);
        Logs.d(TAG, "IxteVexSdkJni.sendCommand end.  result=" + result
                + ",handler=" + cameraHandle + ",cmd=" + cmd + ",cmdData="
                + cmdData + ",response=" + response.resp);

        // JSON is parsed only for a zero result with a non-empty reply; otherwise, or if parsing
        // throws, json stays null while result keeps the native code, so callers should check
        // both.
        if (0 == result && !TextUtils.isEmpty(response.resp)) {
            try {
                jsonObj = new JSONObject(response.resp);
            } catch (JSONException e) {
                e.printStackTrace();
                Logs.e(TAG, "IxteVexSdkJni.sendCommand error, response format error.");
            }
        }
        sdkResponse.result = result;
        sdkResponse.json = jsonObj;
        return sdkResponse;
    }

    /**
     * Same as the three-argument sendCmd but with a caller-chosen timeout.
     */
    public static SDKResponse sendCmd(int cameraHandle, int cmd, String cmdData, int timeout) {
        SDKResponse sdkResponse = new SDKResponse();
        JSONObject jsonObj = null;
        Response response = new Response();
        Logs.d(TAG, "IxteVexSdkJni.sendCommand start.");
        int result = IxteVexSdkJni.sendCommand(cameraHandle, cmd,
                cmdData, response, timeout);
        Logs.d(TAG, "IxteVexSdkJni.sendCommand end.  result=" + result
                + ",handler=" + cameraHandle + ",cmd=" + cmd + ",cmdData="
                + cmdData + ",response=" + response.resp);

        if (0 == result && !TextUtils.isEmpty(response.resp)) {
            try {
                jsonObj = new JSONObject(response.resp);
            } catch (JSONException e) {
                e.printStackTrace();
                Logs.e(TAG, "IxteVexSdkJni.sendCommand error, response format error.");
            }
        }
        sdkResponse.result = result;
        sdkResponse.json = jsonObj;
        return sdkResponse;
    }


    public static SDKResponse sendCGICommand(int cameraHandle, String strCGICommand) {
        SDKResponse sdkResponse = new SDKResponse();
        JSONObject jsonObj = null;
        Response response = new Response();
        Logs.d(TAG, "IxteVexSdkJni.doCGI start.");
        int result = IxteVexSdkJni.doCGI(cameraHandle, strCGICommand,
                response, CGI_TIMEOUT);
        Logs.d(TAG, "IxteVexSdkJni.doCGI end.  result=" + result
                + ",handler=" + cameraHandle + ",cgi=" + strCGICommand
                + ",response=" + response.resp);

        if (0 == result && !TextUtils.isEmpty(response.resp)) {
            jsonObj = analyseResult(response.resp);
        }

        sdkResponse.result = result;
        sdkResponse.json = jsonObj;
        return sdkResponse;
    }

    /**
     * Turns a CGI XML reply into a JSON object of tag name to decoded text. Example:
     * <CGI_Result><result>0</result><devName>My+Cam%21</devName></CGI_Result> gives result 0 and
     * devName My Cam!. On any exception the entries collected so far are returned, so the result
     * is never null.
     */
    private static JSONObject analyseResult(String responseStr) {
        JSONObject obj = new JSONObject();

        try {
            XmlPullParser xmlPull = Xml.newPullParser();
            xmlPull.setInput(new StringReader(responseStr));

            int event = xmlPull.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:

                        // The CGI_Result wrapper is skipped; every other start tag is read as a
                        // text-only element, and one with child elements makes nextText throw.
                        if (xmlPull.getName() != null &&
                                !xmlPull.getName().equals("CGI_Result")) {
                            String value = xmlPull.nextText().replace('+', ' ');
                            value = URLDecoder.decode(value, "UTF-8");
                            // After nextText the parser sits on the matching end tag, whose
                            // getName is the same tag name.
                            obj.put(xmlPull.getName(), value);
                        }
                        break;
                }
                event = xmlPull.next();
            }

        } catch (Exception e) {
            Logs.e(TAG, "analyseResult exception,response=" + responseStr);
            e.printStackTrace();
        }
        Logs.d(TAG, "analyseResult.jsonObj=" + obj);
        return obj;
    }
}
