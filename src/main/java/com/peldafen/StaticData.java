package com.peldafen;

import android.graphics.PointF;
import android.util.Log;

import com.arcsoft.facerecognition.AFR_FSDKFace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StaticData {
    public static AFR_FSDKFace faceData;
    public static boolean eye_close;
    public static boolean face_change;
    public static String face_direct = "middle";
    public static float eye53, eye56, eye59, eye62, eye73, eye74, eye76, eye77;
    public static PointF leftEye, rightEye, nose, mouth_up, mouth_down;
    public static String sex = "", age = "";
    public static String imgPath = "";
    public static boolean isShowPreImg;
    public static List<String> ageList = new ArrayList<>();

    public static int picNum = 5;//照片获取数量
    public static int timeNum = 100;//翻转时间
    public static int eyeCloseNum = 16;//闭眼阈值
    public static int faceDirectNum = 15;//面朝方向阈值

    public static String getAge() {
        if (ageList.size() > 0) {
            // Median of the samples. For an even count it takes the upper middle, so four samples
            // give index 2. An empty list gives "0".
            int index = ageList.size() / 2;
            return "" + Integer.parseInt(ageList.get(index));
        }
        return "0";
    }

    /**
     * Keeps at most five ascending samples. Once full, a value below the median overwrites the
     * smallest (index 0) and one above overwrites the largest (index 4). A value equal to the
     * median is dropped. This relies on the list already being sorted.
     */
    public static void setAge(String ageStr) {
        if (ageList.size() < 5) {
            ageList.add(ageStr);
        } else {
            if (ageList.size() >= 5) {
                int tempAge = Integer.parseInt(ageStr);
                int minAge = Integer.parseInt(ageList.get(0));
                int centerAge = Integer.parseInt(ageList.get(2));
                int maxAge = Integer.parseInt(ageList.get(4));
                if (tempAge < minAge) {
                    ageList.set(0, ageStr);
                } else if (tempAge > maxAge) {
                    ageList.set(4, ageStr);
                } else if (tempAge < centerAge) {
                    ageList.set(0, ageStr);
                } else if (tempAge > centerAge) {
                    ageList.set(4, ageStr);
                }
            }
        }

        Collections.sort(ageList, new Comparator<String>() {
            @Override
            public int compare(String age1, String age2) {
                int k1 = Integer.parseInt(age1);
                int k2 = Integer.parseInt(age2);
                return (k1 > k2) ? 1 : (k1 == k2) ? 0 : -1;
            }
        });
    }

    public static boolean isEye_close() {
        float eye1 = Math.abs(eye74 - eye73);
        float eye2 = Math.abs(eye77 - eye76);
        Log.d("StaticData", "run: ===v=isEye_close==" + eye1 + ":" + eye2);
        // Reports closed only when both gaps are below the threshold.
        if (eye1 < eyeCloseNum && eye2 < eyeCloseNum) {
            return true;
        }
        return false;
    }

    public static String getFace_direct() {
        float eye11 = Math.abs(eye56 - eye53);
        float eye22 = Math.abs(eye62 - eye59);
        // Positive when the 59/62 gap is wider than the 53/56 gap. For example, 30 - 10 = 20,
        // which exceeds 15 and gives "right".
        float eyeDiff = eye22 - eye11;
        Log.d("StaticData", "run: =getFace_direct=====" + eyeDiff);
        if (eyeDiff > faceDirectNum) {
            return "right";
        } else if (eyeDiff < -faceDirectNum) {
            return "left";
        }
        return "middle";
    }
}
