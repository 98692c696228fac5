// 厂商 REST 后端替身（内存、回环端口）的一部分：由已提交的视觉健康档案推导出“佩戴数据”摘要。
package com.smart.glasses.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.List;

/** /api/visualHealthRecordData 的数据。没有来源的字段不出现（wearStart、wearTime、wearAvgTime 永远没有）。 */
final class Summary {

    private Summary() {
    }

    static JsonObject of(List<JsonObject> archives) {
        JsonObject data = new JsonObject();
        JsonObject latest = BackendServer.latest(archives);
        if (latest != null) {
            putIfPresent(data, "userName", text(latest, "name"));
            putIfPresent(data, "age", text(latest, "age"));
            String state = text(latest, "visionState");
            try {
                if (state != null) {
                    data.add("visionState", new JsonPrimitive(new BigDecimal(state.trim()))); // "1" -> 1
                }
            } catch (NumberFormatException notANumber) {
                // 不是数字就不给
            }
        }
        firstAndLast(data, archives, "nakedLeftEyeDegree", "firstNakedLeft", "lastNakedLeft");
        firstAndLast(data, archives, "nakedRightEyeDegree", "firstNakedRight", "lastNakedRight");
        firstAndLast(data, archives, "glassLeftDiopter", "firstGlassLeft", "lastGlassLeft");
        firstAndLast(data, archives, "glassRightDiopter", "firstGlassRight", "lastGlassRight");
        return data;
    }

    /** 第一份和最近一份带有该字段的档案里的值（按存储的字符串原样返回）。 */
    private static void firstAndLast(JsonObject data, List<JsonObject> archives, String field,
                                     String firstKey, String lastKey) {
        String first = null;
        String last = null;
        for (JsonObject a : archives) {
            String v = text(a, field);
            if (v != null) {
                first = first == null ? v : first;
                last = v;
            }
        }
        putIfPresent(data, firstKey, first);
        putIfPresent(data, lastKey, last);
    }

    private static void putIfPresent(JsonObject data, String key, String value) {
        if (value != null) {
            data.addProperty(key, value);
        }
    }

    /** 字段的字符串值；缺失、null、非基本类型或空串都算“没有”。 */
    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        String s = e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        return s == null || s.trim().isEmpty() ? null : s;
    }
}
