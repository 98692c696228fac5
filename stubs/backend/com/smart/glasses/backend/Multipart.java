// 厂商 REST 后端替身（内存、回环端口）的一部分：自己解析 multipart/form-data 请求体。
package com.smart.glasses.backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** 极简 multipart/form-data 解析：按 boundary 切分，返回 表单字段名 -> 内容。 */
final class Multipart {

    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    private Multipart() {
    }

    static Map<String, Part> parse(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        String boundary = contentType == null || !contentType.toLowerCase().startsWith("multipart/")
                ? null : param(contentType, "boundary");
        if (boundary == null || boundary.isEmpty()) {
            return parts;
        }
        // ISO-8859-1 让字节与字符一一对应，便于查找分隔符
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = s.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (s.startsWith("--", start)) {
                break; // 结束分隔符
            }
            int headerEnd = s.indexOf("\r\n\r\n", start);
            if (headerEnd < 0) {
                break;
            }
            int next = s.indexOf("\r\n" + delimiter, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(s.substring(Math.min(start + 2, headerEnd), headerEnd)
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    String name = param(line, "name");
                    String filename = param(line, "filename");
                    if (name != null) {
                        parts.put(name, new Part(baseName(filename),
                                Arrays.copyOfRange(body, headerEnd + 4, next)));
                    }
                }
            }
            pos = next + 2;
        }
        return parts;
    }

    /** 从形如 `a/b; key=value; k2="v2"` 的头部取参数值。 */
    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            int eq = piece.indexOf('=');
            if (eq > 0 && piece.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = piece.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static String baseName(String filename) {
        if (filename == null || filename.isEmpty()) {
            return "file";
        }
        String n = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
        return n.isEmpty() ? "file" : n;
    }
}
