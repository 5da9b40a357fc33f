/*
 * Static helpers that build strings by concatenation, add camera SurfaceConfig entries to
 * SurfaceCombination objects, begin fragment transactions, set text colors and fetch list elements
 * counted from the end. Several string helpers take their arguments in a different order from the
 * output, so the parameter names alone do not show the result. Methods that take a StringBuilder
 * append to the caller's builder, which keeps the added text, and return its full contents.
 */
package app.sleep;

import android.view.View;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvetra.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class TextHelper {
    /**
     * Multiplies before dividing in int arithmetic, so the quotient is truncated and a * b can
     * overflow; c of 0 throws ArithmeticException. For example, (7, 3, 2, 1) gives 21 / 2 + 1 =
     * 11.
     */
    public static int scaleAndOffset(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static void addTwoSurfaceConfigs(SurfaceConfig.ConfigType type1, SurfaceConfig.ConfigSize size1, SurfaceCombination surfaceCombination, SurfaceConfig.ConfigType type2, SurfaceConfig.ConfigSize size2) {
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(type1, size1));
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(type2, size2));
    }

    /**
     * manager.getClass() throws NullPointerException when manager is null; the transaction itself
     * comes from parent.
     */
    public static androidx.fragment.app.FragmentTransaction wrapFragmentManager(FragmentManager manager, FragmentManager parent) {
        manager.getClass();
        return parent.beginTransaction();
    }

    /**
     * Output is b followed by a; for example, (5, "x") gives "x5".
     */
    public static String concatIntString(int a, String b) {
        return new StringBuilder(b).append(a).toString();
    }

    /**
     * Output order is a, b, d, c, e; for example, ("w", 1, 2, "-", "h") gives "w1-2h".
     */
    public static String concatMixed(String a, int b, int c, String d, String e) {
        return new StringBuilder(a).append(b).append(d).append(c).append(e).toString();
    }

    public static String appendIntString(StringBuilder sb, int a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Output order is b, a, c; for example, (3, "[", "]") gives "[3]".
     */
    public static String concatIntStrings(int a, String b, String c) {
        return new StringBuilder(b).append(a).append(c).toString();
    }

    /**
     * Appends the long before the string, the reverse of the parameter order.
     */
    public static String appendStringLong(StringBuilder sb, String a, long b) {
        sb.append(b);
        sb.append(a);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Output is b followed by a.
     */
    public static String concatObjectString(Object a, String b) {
        return new StringBuilder(b).append(a).toString();
    }

    /**
     * Output is b followed by the number a.
     */
    public static String concatLongString(long a, String b) {
        return new StringBuilder(b).append(a).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String appendObjectString(StringBuilder sb, Object a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Same order as concatIntStrings, but returns the builder so more can be appended.
     */
    public static StringBuilder newBuilderIntStrings(int a, String b, String c) {
        return new StringBuilder(b).append(a).append(c);
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String concatFragment(String a, Fragment fragment, String b) {
        return new StringBuilder(a).append(fragment).append(b).toString();
    }

    public static void setTextColorFromResource(View view, int a, CustomTextView textView) {
        textView.setTextColor(view.getResources().getColor(a));
    }

    public static StringBuilder newBuilderString(String a) {
        return new StringBuilder().append(a);
    }

    /**
     * Same order as concatMixed: a, b, d, c, e.
     */
    public static StringBuilder newBuilderMixed(String a, int b, int c, String d, String e) {
        return new StringBuilder(a).append(b).append(d).append(c).append(e);
    }

    public static StringBuilder newBuilderLongString(String a, long b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Adds the new config to surfaceCombination but puts surfaceCombination2 into the list, then
     * returns a fresh empty combination for the caller to fill next.
     */
    public static SurfaceCombination addConfigAndCombination(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, SurfaceCombination surfaceCombination, ArrayList arrayList, SurfaceCombination surfaceCombination2) {
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(type, size));
        arrayList.add(surfaceCombination2);
        return new SurfaceCombination();
    }

    /**
     * a counts from the end starting at 1, so a = 1 gives the last element; a of 0 or greater than
     * the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEndList(int a, List list) {
        return list.get(list.size() - a);
    }

    /**
     * Returns a new empty combination so the caller can start building the next one.
     */
    public static SurfaceCombination addToListAndCreate(ArrayList list, SurfaceCombination surfaceCombination) {
        list.add(surfaceCombination);
        return new SurfaceCombination();
    }

    /**
     * Same as getFromEndList with the arguments in the other order.
     */
    public static Object getFromEndArrayList(ArrayList list, int a) {
        return list.get(list.size() - a);
    }
}
