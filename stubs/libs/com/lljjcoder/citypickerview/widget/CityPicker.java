// Small stand-in for CityPicker (com.lljjcoder.citypickerview): a Dialog with three NumberPicker wheels.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Views carry tags for tests: the wheels {@link #TAG_PROVINCE}, {@link #TAG_CITY}, {@link #TAG_DISTRICT};
 * the buttons {@link #TAG_CANCEL} ("取消") and {@link #TAG_CONFIRM} ("确定").
 * Data: /citypicker/cities.json on the class path.
 */
public class CityPicker {
    public static final String TAG_PROVINCE = "citypicker_province", TAG_CITY = "citypicker_city",
            TAG_DISTRICT = "citypicker_district", TAG_CANCEL = "citypicker_cancel", TAG_CONFIRM = "citypicker_confirm";

    public interface OnCityItemClickListener {
        /** province, city, district ("" if hidden), and the district's code (the city's if hidden). */
        void onSelected(String... citySelected);
    }

    /** A province, city or district: name, administrative code, children. */
    private static final class Area {
        final String name, code;
        final List<Area> children = new ArrayList<>();
        Area(String name, String code) { this.name = name; this.code = code; }
    }

    private final Builder b;
    private final List<Area> provinces;
    private final Dialog dialog;
    private final NumberPicker provinceWheel, cityWheel, districtWheel;
    private OnCityItemClickListener listener;

    private CityPicker(Builder b) {
        this.b = b;
        this.provinces = load();
        Context ctx = b.context;
        // The wheels are shown in a Dialog of stock NumberPicker widgets, unlike the library's
        // CityPicker, which builds its own wheel views inside a PopupWindow.
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleRow = new LinearLayout(ctx);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.setBackgroundColor(color(b.titleBackgroundColor, Color.WHITE));
        TextView cancel = button("取消", color(b.cancelTextColor, Color.DKGRAY), TAG_CANCEL);
        TextView title = new TextView(ctx);
        title.setText(b.title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        TextView confirm = button("确定", color(b.confirmTextColor, Color.DKGRAY), TAG_CONFIRM);
        titleRow.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleRow.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(ctx);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = wheel(wheels, TAG_PROVINCE);
        cityWheel = wheel(wheels, TAG_CITY);
        districtWheel = wheel(wheels, TAG_DISTRICT);
        if (b.onlyShowProvinceAndCity) districtWheel.setVisibility(View.GONE);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        fill(provinceWheel, provinces, b.provinceCyclic, b.province);
        loadCities(b.city, b.district);
        provinceWheel.setOnValueChangedListener((p, oldVal, newVal) -> loadCities(null, null));
        cityWheel.setOnValueChangedListener((p, oldVal, newVal) -> loadDistricts(null));
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> confirm());
    }

    public void show() { dialog.show(); }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) { this.listener = listener; }

    private void confirm() {
        Area p = pick(provinces, provinceWheel), c = pick(p.children, cityWheel), d = pick(c.children, districtWheel);
        String[] out = b.onlyShowProvinceAndCity
                ? new String[]{p.name, c.name, "", c.code}
                : new String[]{p.name, c.name, d.name, d.code};
        dialog.dismiss();
        if (listener != null) listener.onSelected(out);
    }

    private void loadCities(String city, String district) {
        fill(cityWheel, pick(provinces, provinceWheel).children, b.cityCyclic, city);
        loadDistricts(district);
    }

    private void loadDistricts(String district) {
        Area c = pick(pick(provinces, provinceWheel).children, cityWheel);
        fill(districtWheel, c.children, b.districtCyclic, district);
    }

    private static Area pick(List<Area> list, NumberPicker wheel) {
        int i = wheel.getValue();
        return i >= 0 && i < list.size() ? list.get(i) : new Area("", "");
    }

    /** Shows the names of list on the wheel, selecting the entry called selected (else the first). */
    private static void fill(NumberPicker wheel, List<Area> list, boolean cyclic, String selected) {
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).name;
            if (names[i].equals(selected)) index = i;
        }
        wheel.setDisplayedValues(null); // before shrinking the range
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private NumberPicker wheel(LinearLayout parent, String tag) {
        NumberPicker w = new NumberPicker(b.context);
        w.setTag(tag);
        w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS); // no keyboard
        // The text size and colour reach the wheels only on API 29 and up, where NumberPicker
        // gained these setters; on older versions both Builder settings are dropped, unlike the
        // library's wheels, which take them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            w.setTextColor(b.textColor);
            w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.textSize,
                    b.context.getResources().getDisplayMetrics()));
        }
        parent.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    private TextView button(String text, int color, String tag) {
        TextView t = new TextView(b.context);
        t.setText(text);
        t.setTag(tag);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, b.context.getResources().getDisplayMetrics());
        t.setPadding(pad, pad, pad, pad);
        t.setClickable(true);
        return t;
    }

    private static int color(String s, int fallback) {
        try {
            return s == null ? fallback : Color.parseColor(s);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** Reads /citypicker/cities.json: {provinces: [{name, code, cities: [{name, code, districts: [[name, code]]}]}]}. */
    private static List<Area> load() {
        List<Area> out = new ArrayList<>();
        try (InputStream in = CityPicker.class.getResourceAsStream("/citypicker/cities.json")) {
            if (in == null) throw new IllegalStateException("/citypicker/cities.json is not on the class path");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) bytes.write(buf, 0, n);
            JSONArray ps = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("provinces");
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                Area province = new Area(p.getString("name"), p.getString("code"));
                JSONArray cs = p.getJSONArray("cities");
                for (int j = 0; j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    Area city = new Area(c.getString("name"), c.getString("code"));
                    JSONArray ds = c.getJSONArray("districts");
                    for (int k = 0; k < ds.length(); k++) {
                        city.children.add(new Area(ds.getJSONArray(k).getString(0), ds.getJSONArray(k).getString(1)));
                    }
                    province.children.add(city);
                }
                out.add(province);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read city data", e);
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18, textColor = Color.BLACK;
        private String title = "选择地区", titleBackgroundColor = "#FFFFFF",
                confirmTextColor = "#0000FF", cancelTextColor = "#000000";
        private String province, city, district;
        private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true, onlyShowProvinceAndCity;

        public Builder(Context context) { this.context = context; }

        /** Wheel text size in sp (applied on API 29+). */
        public Builder textSize(int sp) { textSize = sp; return this; }

        public Builder title(String title) { this.title = title; return this; }

        public Builder titleBackgroundColor(String color) { titleBackgroundColor = color; return this; }

        public Builder confirTextColor(String color) { confirmTextColor = color; return this; }

        public Builder cancelTextColor(String color) { cancelTextColor = color; return this; }

        public Builder province(String province) { this.province = province; return this; }

        public Builder city(String city) { this.city = city; return this; }

        public Builder district(String district) { this.district = district; return this; }

        /** Wheel text colour (applied on API 29+). */
        public Builder textColor(int color) { textColor = color; return this; }

        public Builder provinceCyclic(boolean cyclic) { provinceCyclic = cyclic; return this; }

        public Builder cityCyclic(boolean cyclic) { cityCyclic = cyclic; return this; }

        public Builder districtCyclic(boolean cyclic) { districtCyclic = cyclic; return this; }

        /** Ignored: NumberPicker always shows three rows. */
        public Builder visibleItemsCount(int count) { return this; }

        /** Ignored: NumberPicker has no item spacing. */
        public Builder itemPadding(int padding) { return this; }

        public Builder onlyShowProvinceAndCity(boolean only) { onlyShowProvinceAndCity = only; return this; }

        public CityPicker build() { return new CityPicker(this); }
    }
}
