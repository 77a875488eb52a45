package org.cocos2dx.javascript;

import android.view.Gravity;

/**
 * The app's settings. Not final, so that a test or the start can change them before the screens
 * read them.
 */
public class Constants {
    public static boolean bDebug = true;//打印日志
    public static boolean adProj = true;//广告开关
    /**
     * With bKg set, the tests expect the reward off while nStatus is 0, and no scene ads while
     * nStatus is not 1.
     */
    public static boolean bKg = false;
    public static boolean bReward = true;

    public static int nStatus = 1;
    public static int nPlan = 1;//1 定时原生, 2 定时banner
    public static int nAge = 18;
    public static int hotSplash = 1;//2 横屏开屏, 其它竖屏
    public static int bannerPos = Gravity.BOTTOM;
    public static int adShowTime = 30;//定时广告间隔(秒), 不能为0

    public static String sChannel = "vivo";
    public static String yinsiurl = "https://www.example.com/privacy.html";//隐私政策

    // 广告位id
    public static String splashID = "splashID";
    /**
     * The tests set an id to empty to make that ad fail to load and so reach its fallback.
     */
    public static String bannerID = "bannerID";
    public static String nativeIconID = "nativeIconID";
    public static String insertID = "insertID";
    public static String nativeID = "nativeID";
    public static String nativeID2 = "nativeID2";
    public static String videoID = "videoID";
}
