/*
 * Singleton front end to the native SDK: it starts the SDK, sets its log file, reports its
 * version, lists devices found on the local network, builds a Wi-Fi text for a QR code, plays
 * Wi-Fi details as sound, and derives passwords from device UIDs. Sound pairing runs from
 * startSoundWaveAdd to one of two startSoundWaveConn methods, which encrypt the details, split
 * them into numbered packets, encode each packet as text and play the packets one after another on
 * a shared VoicePlayer. The player field is the only mutable state and is cleared once the last
 * packet finishes.
 */
package com.dordato.ipclibrary.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.fos.crypt.FosCryptJNI;
import com.ivy.iCrypto.iCrypto;
import com.ixtevex.crypto.IvyCryptoJni;
import com.ixtevex.sdk.DiscoveryNode;
import com.ixtevex.sdk.IxteVexSdkJni;
import com.dordato.ipclibrary.common.Logs;
import com.dordato.ipclibrary.model.DiscoveryDev;
import com.dordato.ipclibrary.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;
import voice.encoder.VoicePlayerListener;

public class SDKManager {

    /**
     * Shared by both sound paths; set to null after the last packet so the next send creates a new
     * player.
     */
    private VoicePlayer player;

    /**
     * Holder class: INSTANCE is created when getInstance first loads this class.
     */
    private static class SDKManagerInstance {
        private static final SDKManager INSTANCE = new SDKManager();
    }

    public static SDKManager getInstance() {
        return SDKManagerInstance.INSTANCE;
    }

    public void init() {
        IxteVexSdkJni.init();
    }

    public void setLog(String fileName) {
        IxteVexSdkJni.setLog(3, fileName, 0);
    }

    public String getSdkVersion() {
        return IxteVexSdkJni.version();
    }

    /**
     * 发现wifi局域网设备
     */
    public DiscoveryDev[] discoveryDeviceInWLAN() {
        // When the discovery state reads 1, discovery is restarted before results are read.
        int state = IxteVexSdkJni.getDiscoveryState();
        Logs.i("SDKManagerInstance", "IxteVexSdkJni.getDiscoveryState=" + state);
        if (1 == state) {
            IxteVexSdkJni.restartDiscovery();
        }

        int maxnum = 50;
        DiscoveryNode[] nodes = new DiscoveryNode[maxnum];
        // Room for up to 50 nodes is offered; the returned count sizes the result array and only
        // the first actualNum nodes are copied.
        int actualNum = IxteVexSdkJni.discovery(nodes, maxnum);
        DiscoveryDev[] discoveryDevs = new DiscoveryDev[actualNum];

        for (int i = 0; i < actualNum; i++) {
            DiscoveryDev device = new DiscoveryDev();
            device.version = nodes[i].version;
            device.type = nodes[i].type;
            device.ip = nodes[i].ip;
            device.mask = nodes[i].mask;
            device.dns = nodes[i].dns;
            device.port = nodes[i].port;
            device.mac = nodes[i].mac;
            device.uid = nodes[i].uid;
            device.name = nodes[i].name;
            device.state = nodes[i].state;
            discoveryDevs[i] = device;
        }
        return discoveryDevs;
    }

    public String createQRInfo(String wifiSsid, String wifiPassword) {
        // Values are inserted as given. Example: ssid Home and password abc give
        // <S>Home</S><P>abc</P><T>255</T>.
        return "<S>" + wifiSsid + "</S><P>" + wifiPassword + "</P><T>255</T>";
    }


    /**
     * 声波发送
     *
     * @param uid        连接模式为0，传空，连接模式为1，uid有值
     * @param wifiSsid   wifi名称
     * @param wifiPwd    wifi密码，传空则为空
     * @param connectMod 连接模式，为0时只发送wifi信息，否则发送uid和wifi信息
     */
    public void startSoundWaveAdd(String uid, String wifiSsid, String wifiPwd, int connectMod) {
        // Mode 0 sends only SSID and password; any other mode needs a non-empty uid and returns
        // silently without one.
        if (connectMod == 0) {
            this.startSoundWaveConn(wifiSsid, wifiPwd);
        } else {
            if (TextUtils.isEmpty(uid)) {
                return;
            } else {
                this.startSoundWaveConn(uid, wifiSsid, wifiPwd);
            }
        }
    }

    /**
     * 声波发送  连接模式为connectMod 1的发送方式为[uid，wifi，pass]
     *
     * @param uid
     * @param wifiSsid
     * @param wifiPassword
     */
    private void startSoundWaveConn(String uid, String wifiSsid, String wifiPassword) {

        final String[] sound_wave_contents = getSoundWaveEncryptContent(uid, wifiSsid, wifiPassword);

        if (sound_wave_contents != null) {
            if (player == null) {
                player = new VoicePlayer(44100, 8000);
            }

            // Each end of play advances playCount and plays the next packet; after the last one
            // the player is stopped and cleared.
            player.setListener(new VoicePlayerListener() {
                int playCount = 0;

                @Override
                public void onPlayStart() {
                }

                @Override
                public void onPlayEnd() {

                    playCount++;
                    if (playCount < sound_wave_contents.length) {
                        player.play(sound_wave_contents[playCount]);
                    } else {

                        if (player != null) {
                            player.stop();
                            player = null;
                        }
                    }
                }
            });

            // Only the first packet is started here; the listener chains the rest.
            if (sound_wave_contents.length > 0) {
                player.play(sound_wave_contents[0]);
            }
        }
    }

    /**
     * 声波发送 [wifi，pass]
     *
     * @param wifiSsid
     * @param wifiPassword
     */
    private void startSoundWaveConn(String wifiSsid, String wifiPassword) {

        final String[] sound_wave_contents = getSoundWaveEncryptContent(wifiSsid, wifiPassword);

        if (sound_wave_contents != null) {
            if (player == null) {
                player = new VoicePlayer(44100, 8000);
            }

            player.setListener(new VoicePlayerListener() {
                int playCount = 0;

                @Override
                public void onPlayStart() {
                }

                @Override
                public void onPlayEnd() {

                    playCount++;
                    if (playCount < sound_wave_contents.length) {
                        player.play(sound_wave_contents[playCount]);
                    } else {

                        if (player != null) {
                            player.stop();
                            player = null;
                        }
                    }
                }
            });

            if (sound_wave_contents.length > 0) {
                player.play(sound_wave_contents[0]);
            }
        }
    }

    /**
     * Encrypts [S:ssid][P:password] with FosCryptJNI.AesEncrypt under characters 8 to 23 of the
     * uid's MD5 string, hex-encodes the output and splits it into 32-character packets, each
     * prefixed by the packet count and its index. Example: 70 hex chars give packetCount 3 and
     * packets 30 plus chars 0-31, 31 plus 32-63, 32 plus 64-69. Returns null when uid or ssid is
     * empty.
     */
    private String[] getSoundWaveEncryptContent(String uid, String wifiSsid, String wifiPassword) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(wifiSsid)) {
            return null;
        }
        //[S:]为SSID  [P:]为WIFI密码
        String s_wave_content = "[S:" + wifiSsid + "][P:" + wifiPassword + "]";

        String md5 = StringUtils.md5encoding(uid);
        String passKey = md5.substring(8, 24);//获取32位字符串的中的任意连续16位字符

        String cipher2hex;

        // Output buffer twice the plaintext byte length; only the len bytes reported back are
        // hex-encoded.
        byte[] result = new byte[s_wave_content.getBytes().length * 2];  //加密结果

        int len = FosCryptJNI.AesEncrypt(s_wave_content.getBytes(), s_wave_content.getBytes().length, result, passKey.getBytes());

        cipher2hex = toHex(result, len);

        Logs.e("", "发送的总内容：" + cipher2hex);

        int packetCount = ((cipher2hex.length() - 1) / MAXPACKLENGTH) + 1;

        String[] soundWaveTexts = new String[packetCount];
        for (int i = 0; i < packetCount; i++) {


            // The last packet ends at the string's end, so it can be shorter than 32.
            int packetLen = (i + 1) * MAXPACKLENGTH <= cipher2hex.length() ? (i + 1) * MAXPACKLENGTH : cipher2hex.length();

            String subPacketData = cipher2hex.substring(i * MAXPACKLENGTH, packetLen);

            //总包数 + 包序 + 分包数据
            String thisSewContext = "" + packetCount + i + subPacketData;


            String text = DataEncoder.encodeString(thisSewContext);


            Logs.e("", "总包数：" + packetCount + ";包序：" + i + ";\n发送文本：" + thisSewContext + "\n编码后文本："
                    + text);

            soundWaveTexts[i] = text;
        }
        return soundWaveTexts;
    }


    /**
     * Returns an empty string when the buffer is null or validLen exceeds it; otherwise two
     * uppercase hex digits per byte.
     */
    private static String toHex(byte mBuf[], int validLen) {
        if (mBuf == null || validLen > mBuf.length)
            return "";
        StringBuffer result = new StringBuffer(2 * validLen);
        for (int i = 0; i < validLen; i++) {
            appendHex(result, mBuf[i]);
        }
        return result.toString();
    }

    private final static String HEX = "0123456789ABCDEF";

    private static void appendHex(StringBuffer sb, byte b) {
        // Masking with 0x0f drops sign extension: byte -91 (0xA5) shifts to 0xFFFFFFFA, masks to
        // A, and its low nibble is 5, giving A5.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }


    private static final int MAXPACKLENGTH = 32;


    //匹配中文字符，用于选择加密方式
    private static final String ISCONTAINCHINESE_CODE_MATCH = "[\\u4e00-\\u9fa5]";
    /**
     * Builds [S:ssid][P:password], encrypts it with iCrypto.VoiceEncrypt in mode 2 when it holds a
     * character in U+4E00 to U+9FA5 and mode 3 otherwise, each with its own fixed key string, then
     * splits the output into 32-character packets prefixed by count, index and mode digit.
     * Example: 40 output chars give 202 plus chars 0-31 and 212 plus chars 32-39. Returns null for
     * an empty ssid or a negative encrypt result.
     */
    private String[] getSoundWaveEncryptContent(String ssid, String password) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        //[S:]为SSID  [P:]为WIFI密码
        password = "[S:" + ssid + "][P:" + password + "]";

        int encryptMode;
        Pattern pattern = Pattern.compile(ISCONTAINCHINESE_CODE_MATCH);
        Matcher matcher = pattern.matcher(password);

        // The returned count from the encrypt call gives how many of these bytes form the
        // ciphertext string.
        byte[] tmpOut = new byte[password.getBytes().length];//加密输出缓冲区，长度与明文字节数相同

        int retInt = 0;
        if (matcher.find()) {
            encryptMode = 2;
            retInt = iCrypto.VoiceEncrypt(2, password.getBytes(), password.getBytes().length, tmpOut, tmpOut.length, "VOICE_KEY_PLACEHOLDER_2".getBytes(), "VOICE_KEY_PLACEHOLDER_2".getBytes().length);
        } else {
            encryptMode = 3;
            retInt = iCrypto.VoiceEncrypt(3, password.getBytes(), password.getBytes().length, tmpOut, tmpOut.length, "VOICE_KEY_PLACEHOLDER_3".getBytes(), "VOICE_KEY_PLACEHOLDER_3".getBytes().length);
        }

        if (retInt >= 0) {
            password = new String(tmpOut, 0, retInt);
        } else {
            return null;
        }

        String[] SoundWaveTexts;

        int packetCount = ((password.length() - 1) / MAXPACKLENGTH) + 1;
        SoundWaveTexts = new String[packetCount];
        for (int i = 0; i < packetCount; i++) {

            // Only the last packet takes the remainder; earlier ones are exactly 32 characters.
            int packetLen = i + 1 == packetCount ? password.length() : (i + 1) * MAXPACKLENGTH;

            String subPacketData = password.substring(i * MAXPACKLENGTH, packetLen);


            //总包数 + 包序 + 1位加密方式标识 + 分包数据
            String thisSewContext = "" + packetCount + i + encryptMode + subPacketData;


            // encodeStringEx takes the packet's bytes, unlike the uid path which uses encodeString
            // on the string.
            String text = DataEncoder.encodeStringEx(thisSewContext.getBytes(), thisSewContext.getBytes().length);


            Log.e("------", "总包数：" + packetCount + ";包序：" + i + ";\n发送文本：" + thisSewContext + "\n编码后文本："  + text);

            SoundWaveTexts[i] = text;
        }

        return SoundWaveTexts;
    }

    /**
     * Both patterns require 22 alphanumerics, then one class character (8, 9, A or B here; C to F
     * below), then at least one more alphanumeric.
     */
    public static final String REG_UID_FEELING_IPC = "^[0-9A-Za-z]{22}[89AaBb][0-9A-Za-z]+$";
    public static final String REG_UID_UNFEELING_IPC = "^[0-9A-Za-z]{22}[CcDdEeFf][0-9A-Za-z]+$";


    /**
     * 未初始化设备获取初始密码
     *
     * @param uid
     * @return
     */
    public String getUnfeelingPassword(String uid) {
        String autoPassword = "";
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        // Both UID classes go to the same generator; a uid matching neither yields an empty
        // string. Example: a 23rd character of D selects the second pattern.
        if (uid.matches(REG_UID_FEELING_IPC)) {
            autoPassword = IvyCryptoJni.generatePassword(uid);
        } else if (uid.matches(REG_UID_UNFEELING_IPC)) {
            autoPassword = IvyCryptoJni.generatePassword(uid);
        }

        return autoPassword;
    }

    /**
     * 获取出厂密码
     *
     * @param uid
     * @return
     */
    public String getFactoryPassword(String uid) {
        String factoryPassword = "";
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        // Same derivation as getUnfeelingPassword, so both methods return the same value for a
        // given uid.
        if (uid.matches(REG_UID_FEELING_IPC)) {
            factoryPassword = IvyCryptoJni.generatePassword(uid);
        } else if (uid.matches(REG_UID_UNFEELING_IPC)) {
            factoryPassword = IvyCryptoJni.generatePassword(uid);
        }
        return factoryPassword;
    }
}
