/*
 * Copies device and SIM identifiers from TelephonyManager, and the model and OS version from
 * Build, into private fields. Nothing is filled until init runs, and init reads PhoneTool.ctx,
 * which must be non-null by then.
 */
package cn.sj.soft.model;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import cn.sj.soft.PhoneTool;

public class PhoneInfo {
    private String MEID;//设备唯一标示
    private String number;//电话号码
    private String simSerialNumber;//SIM卡序列号
    private String imsi;//IMSI卡号
    private String model; //手机的型号
    private String sdkName; //手机sdk版本名称
    private int sdkCode; //手机sdk版本号

    public void init() {
        // These TelephonyManager reads need the phone-state permission and can return null, e.g.
        // with no SIM present.
        TelephonyManager tManager = (TelephonyManager) PhoneTool.ctx.getSystemService(Context.TELEPHONY_SERVICE);
        MEID = tManager.getDeviceId();//获取设备唯一标示
        number = tManager.getLine1Number();//获取手机号
        simSerialNumber = tManager.getSimSerialNumber();//获取SIM卡序列号
        imsi = tManager.getSubscriberId();//IMSI-国际移动用户识别码，在GSM网络中唯一标识一个终端用户

        model = Build.MODEL;//手机的型号
        sdkName = Build.VERSION.RELEASE;//手机sdk版本名称
        sdkCode = Build.VERSION.SDK_INT;//手机的 sdk版本号
    }
}
